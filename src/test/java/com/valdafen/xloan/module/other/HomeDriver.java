package com.valdafen.xloan.module.other;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valdafen.xloan.AppConfig;
import com.valdafen.xloan.AppDriver;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.backend.LoanFlow;
import com.valdafen.xloan.module.users.UserChangeUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** For the home area's job tests: the main tabs, the toast shown, and the backend's API called with the app's session (as the loan screens or another device would). */
public final class HomeDriver
{
	private HomeDriver()
	{
	}

	/** Clicks the main screen's bottom tab. */
	public static void tab(MainActivity main, int index)
	{
		assertTrue(((ViewGroup) main.findViewById(R.id.buttom_bar)).getChildAt(index).performClick());
		ShadowLooper.idleMainLooper();
	}

	/** The Intent of the screen the app started next, waited for (without building it). */
	public static Intent started() throws Exception
	{
		Intent[] started = new Intent[1];
		AppDriver.waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		return started[0];
	}

	/** The text of the latest toast (ProgressToast shows its own view). */
	public static String toast()
	{
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(cn.com.dravirex.R.id.message)).getText().toString();
	}

	/** Posts json to path with the app's x-auth-token; returns the answer's data, which must be a success. */
	public static JsonObject post(String path, String json) throws Exception
	{
		HttpURLConnection http = (HttpURLConnection) new URL(AppConfig.baseUrl + AppConfig.deviceId + path).openConnection();
		http.setDoOutput(true);
		http.setRequestProperty("x-auth-token", UserChangeUtils.getUserToken2());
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

	/** The logged-in user's fund loan of 10000 over 12 months, certified, approved, signed to a card, topped up and its first period repaid. */
	public static void repaidLoan(String mobile) throws Exception
	{
		LoanFlow flow = AppDriver.backend.flow();
		flow.seedCarrier(mobile, "123456", "");
		String id = post("/reserveloan/saveReserveLoan", "{loansFlag:'1',applyAmount:'10000',applyPeriod:'12'}").get("applyId").getAsString();
		post("/identity/validateIdCard", "{realName:'张三',address:'北京市东城区'}");
		post("/loanMaterial/saveLoanMaterial", "{type:'BASEINFO',basicInfo:{marriageState:'UNMARRIED',degree:'0102',incomeRange:'0203',financialSituation:'0404'}}");
		post("/loanMaterial/saveLoanMaterial", "{type:'ADDRESS',address:{province:'110000',city:'110100',area:'110101',detailAddress:'东四大街1号'}}");
		post("/loanMaterial/saveLoanMaterial", "{type:'WORKINFO',workInfo:{industry:'0501',type:'0602',workYear:'0702',companyName:'某公司',workPhone:'010-12345678'}}");
		post("/loanMaterial/saveLoanMaterial", "{type:'CONTACT',contactInfo:{name:'李四',mobile:'13900139000',relationship:'0305'}}");
		post("/mobileOperator/validate", "{account:'" + mobile + "',password:'123456'}");
		flow.certifyByH5(id, "houseFundStatus");
		flow.certifyByH5(id, "centralBankStatus");
		post("/credit/submitLoan", "{}");
		flow.approveLoan(id, 10000);
		post("/loan/confirmLoan", "{applyId:'" + id + "',applyAmount:'10000',applyPeriod:'12'}");
		post("/account/validateRealName", "{idCard:'11010519491231002X',realName:'张三'}");
		post("/smsCode/getSmsCode", "{mobile:'" + mobile + "',type:'BINDBANK'}");
		post("/bankCard/bindCard", "{cardNo:'6225880000000001',bankId:'CMB',provinceId:'110000',cityId:'110100',phoneNo:'" + mobile
				+ "',validateCode:'" + AppDriver.backend.lastSmsCode(mobile, "BINDBANK") + "'}");
		post("/loan/signSsqian?applyId=" + id, "{}");
		post("/recharge/rechargeAccount", "{amount:'1000'}");
		flow.repaymentDay(id);
	}
}
