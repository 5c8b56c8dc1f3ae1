package com.valdafen.xloan.module.myloans.activity;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valdafen.xloan.AppConfig;
import com.valdafen.xloan.AppDriver;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;

import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** Puts a user's loans in the states a my-loans test needs, through the backend's own API (the calls the app's loan screens make) and LoanFlow's test moves; and pulls a pull-to-refresh view. */
final class MyLoansDriver
{
	static final String MOBILE = "13800138000", PASSWORD = "abc12345";
	private static String token;

	private MyLoansDriver()
	{
	}

	/** The user, logged in to the backend (not yet to the app). */
	static void user() throws Exception
	{
		AppDriver.backend.seedUser(MOBILE, PASSWORD);
		token = post("/common/appLogin", "{mobile:'" + MOBILE + "',password:'" + PASSWORD + "'}").get("userToken").getAsString();
		AppDriver.backend.flow().seedCarrier(MOBILE, "123456", "");
		AppDriver.backend.flow().seedMailbox("zs@qq.com", "mail123", false);
	}

	/** A loan of the product (0 credit card, 1 housing fund) applied for, certified in every step and submitted for review; returns its applyId. */
	static String submitted(String product, String amount, String period) throws Exception
	{
		String id = post("/reserveloan/saveReserveLoan", "{loansFlag:'" + product + "',applyAmount:'" + amount + "',applyPeriod:'" + period + "'}")
				.get("applyId").getAsString();
		post("/identity/validateIdCard", "{realName:'张三',address:'北京市东城区'}");
		post("/loanMaterial/saveLoanMaterial", "{type:'BASEINFO',basicInfo:{marriageState:'UNMARRIED',degree:'0102',incomeRange:'0203',financialSituation:'0404'}}");
		post("/loanMaterial/saveLoanMaterial", "{type:'ADDRESS',address:{province:'110000',city:'110100',area:'110101',detailAddress:'东四大街1号'}}");
		post("/loanMaterial/saveLoanMaterial", "{type:'WORKINFO',workInfo:{industry:'0501',type:'0602',workYear:'0702',companyName:'某公司',workPhone:'010-12345678'}}");
		post("/loanMaterial/saveLoanMaterial", "{type:'CONTACT',contactInfo:{name:'李四',mobile:'13900139000',relationship:'0305'}}");
		post("/mobileOperator/validate", "{account:'" + MOBILE + "',password:'123456'}");
		if (product.equals("0"))
		{
			post("/creditAuth/emailLogin", "{loginName:'zs@qq.com',password:'mail123'}");
		}
		else
		{
			AppDriver.backend.flow().certifyByH5(id, "houseFundStatus");
			AppDriver.backend.flow().certifyByH5(id, "centralBankStatus");
		}
		post("/credit/submitLoan", "{}");
		return id;
	}

	/** An approved loan confirmed for amount over period, a card bound and the loan signed: it is repaying. */
	static void repaying(String applyId, String amount, String period) throws Exception
	{
		post("/loan/confirmLoan", "{applyId:'" + applyId + "',applyAmount:'" + amount + "',applyPeriod:'" + period + "'}");
		post("/account/validateRealName", "{idCard:'11010519491231002X',realName:'张三'}");
		post("/smsCode/getSmsCode", "{mobile:'" + MOBILE + "',type:'BINDBANK'}");
		post("/bankCard/bindCard", "{cardNo:'6225880000000001',bankId:'CMB',provinceId:'110000',cityId:'110100',phoneNo:'" + MOBILE
				+ "',validateCode:'" + AppDriver.backend.lastSmsCode(MOBILE, "BINDBANK") + "'}");
		post("/loan/signSsqian?applyId=" + applyId, "{}");
	}

	/** Logs the user in to the app, then opens my loans from the account tab. */
	static MyLoansListActivity open(MainActivity main) throws Exception
	{
		AppDriver.logIn(MOBILE, PASSWORD);
		((ViewGroup) main.findViewById(R.id.buttom_bar)).getChildAt(MainActivity.TAB_ACCOUNT).performClick();
		AppDriver.settle();
		AppDriver.click(main, R.id.fl_myloan);
		return AppDriver.next(MyLoansListActivity.class);
	}

	/** The text of the latest toast (ProgressToast shows it in its own view). */
	static String toast()
	{
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(cn.com.dravirex.R.id.message)).getText().toString();
	}

	/** A finger drags down (dy > 0) or up (dy < 0) across the view, and lets go. */
	static void pull(View view, float dy)
	{
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 40; i++)
		{
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 40, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 410, MotionEvent.ACTION_UP, x, y + dy, 0));
	}

	static JsonObject post(String path, String json) throws Exception
	{
		HttpURLConnection http = (HttpURLConnection) new URL(AppConfig.baseUrl + AppConfig.deviceId + path).openConnection();
		http.setDoOutput(true);
		if (token != null)
		{
			http.setRequestProperty("x-auth-token", token);
		}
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
