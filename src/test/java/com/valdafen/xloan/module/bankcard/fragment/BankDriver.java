package com.valdafen.xloan.module.bankcard.fragment;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valdafen.xloan.AppConfig;
import com.valdafen.xloan.AppDriver;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.module.bankcard.activity.BindBankCardListActivity;

import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** Bank-card tests' helpers: the user and a loan put in the states a test starts from, through the backend's own API (the calls the app's other screens make) and LoanFlow's test moves; the card entry; clicks and toasts. */
final class BankDriver
{
	static final String MOBILE = "13800138000", PASSWORD = "abc12345", CARD = "6225880000000001";
	private static String token;

	private BankDriver()
	{
	}

	/** The user, known to the backend (not yet logged in to the app); realName: with the name verified. */
	static void user(boolean realName) throws Exception
	{
		AppDriver.backend.seedUser(MOBILE, PASSWORD);
		token = post("/common/appLogin", "{mobile:'" + MOBILE + "',password:'" + PASSWORD + "'}").get("userToken").getAsString();
		if (realName)
		{
			post("/account/validateRealName", "{idCard:'11010519491231002X',realName:'张三'}");
		}
	}

	/** A 12-month credit-card loan of 10000 applied for, approved and confirmed, with a card bound; signed: repaying. Returns its applyId. */
	static String loan(boolean signed) throws Exception
	{
		AppDriver.backend.flow().seedCarrier(MOBILE, "123456", "");
		AppDriver.backend.flow().seedMailbox("zs@qq.com", "mail123", false);
		String id = post("/reserveloan/saveReserveLoan", "{loansFlag:'0',applyAmount:'10000',applyPeriod:'12'}").get("applyId").getAsString();
		post("/identity/validateIdCard", "{realName:'张三',address:'北京市东城区'}");
		post("/loanMaterial/saveLoanMaterial", "{type:'BASEINFO',basicInfo:{marriageState:'UNMARRIED',degree:'0102',incomeRange:'0203',financialSituation:'0404'}}");
		post("/loanMaterial/saveLoanMaterial", "{type:'ADDRESS',address:{province:'110000',city:'110100',area:'110101',detailAddress:'东四大街1号'}}");
		post("/loanMaterial/saveLoanMaterial", "{type:'WORKINFO',workInfo:{industry:'0501',type:'0602',workYear:'0702',companyName:'某公司',workPhone:'010-12345678'}}");
		post("/loanMaterial/saveLoanMaterial", "{type:'CONTACT',contactInfo:{name:'李四',mobile:'13900139000',relationship:'0305'}}");
		post("/mobileOperator/validate", "{account:'" + MOBILE + "',password:'123456'}");
		post("/creditAuth/emailLogin", "{loginName:'zs@qq.com',password:'mail123'}");
		post("/credit/submitLoan", "{}");
		AppDriver.backend.flow().approveLoan(id, 10000);
		post("/loan/confirmLoan", "{applyId:'" + id + "',applyAmount:'10000',applyPeriod:'12'}");
		post("/smsCode/getSmsCode", "{mobile:'" + MOBILE + "',type:'BINDBANK'}");
		post("/bankCard/bindCard", "{cardNo:'" + CARD + "',provinceId:'110000',cityId:'110100',phoneNo:'" + MOBILE
				+ "',validateCode:'" + AppDriver.backend.lastSmsCode(MOBILE, "BINDBANK") + "'}");
		if (signed)
		{
			post("/loan/signSsqian?applyId=" + id, "{}");
		}
		return id;
	}

	/** The text of the app's latest toast (ProgressToast shows it in its own view), "" before any. */
	static String toast()
	{
		return ShadowToast.getLatestToast() == null ? ""
				: ((TextView) ShadowToast.getLatestToast().getView().findViewById(cn.com.dravirex.R.id.message)).getText().toString();
	}

	static String text(Activity activity, int id)
	{
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/** Clicks at a user's pace: the app's click listeners ignore a second click within half a second. */
	static void tap(Activity activity, int id) throws Exception
	{
		AppDriver.settle();
		AppDriver.click(activity, id);
	}

	/** Opens "my bank cards" from the account tab. */
	static BindBankCardListActivity myCards(MainActivity main) throws Exception
	{
		((ViewGroup) main.findViewById(R.id.buttom_bar)).getChildAt(MainActivity.TAB_ACCOUNT).performClick();
		AppDriver.settle();
		AppDriver.click(main, R.id.fl_b_card);
		BindBankCardListActivity list = AppDriver.next(BindBankCardListActivity.class);
		AppDriver.settle();
		return list;
	}

	private static JsonObject post(String path, String json) throws Exception
	{
		HttpURLConnection http = (HttpURLConnection) new URL(AppConfig.baseUrl + AppConfig.deviceId + path).openConnection();
		http.setDoOutput(true);
		http.setRequestProperty("x-auth-token", token == null ? "" : token);
		try (OutputStream out = http.getOutputStream())
		{
			out.write(JsonParser.parseString(json).toString().getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = http.getInputStream())
		{
			JsonObject reply = JsonParser.parseString(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
			assertEquals(path + ": " + reply.get("message"), "0", reply.get("status").getAsString());
			return reply.getAsJsonObject("data");
		}
	}
}
