package com.valdafen.xloan.module.loans;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dravirex.message.handler.HandlerCallback;

import com.google.gson.Gson;
import com.valdafen.xloan.AppDriver;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansCreditCardAuthEmailLoginBean;
import com.valdafen.xloan.bean.LoansFillInfoCommitBean;
import com.valdafen.xloan.bean.LoansIDCertificationBean;
import com.valdafen.xloan.bean.LoansMobilePhoneCertificationBean;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.module.loans.activity.LoansOrganizingDataActivity;
import com.valdafen.xloan.net.request.LoanRequestSender;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.function.Consumer;

/** Brings a loan job test to the hub (LoansOrganizingData), logged in, its earlier steps done by the app's own requests. */
public final class LoanSteps
{
	public static final String MOBILE = "13800138000", PASSWORD = "abc123", CARRIER_PW = "654321";
	public static final String[] MATERIAL = {
			"{type:'BASEINFO',basicInfo:{marriageState:'MARRIED',degree:'0102',incomeRange:'0203',financialSituation:'0404'}}",
			"{type:'ADDRESS',address:{province:'110000',city:'110100',area:'110105',detailAddress:'建国路1号'}}",
			"{type:'WORKINFO',workInfo:{industry:'0501',companyName:'某公司',type:'0602',workPhone:'010-12345678',workYear:'0702'}}",
			"{type:'CONTACT',contactInfo:{name:'李四',mobile:'13900139000',relationship:'0301'}}"};
	static final Gson GSON = new Gson();
	public static MainActivity main;

	private LoanSteps()
	{
	}

	/**
	 * Starts the app, logs in, does by request the ID card step (steps >= 1), the first `material` fill-in
	 * saves, the carrier (steps >= 3) and the credit card (steps >= 4), then applies on the home screen.
	 */
	public static LoansOrganizingDataActivity hub(int steps, int material) throws Exception
	{
		main = AppDriver.launch();
		AppDriver.backend.seedUser(MOBILE, PASSWORD);
		AppDriver.logIn(MOBILE, PASSWORD);
		if (steps > 0)
		{
			request(cb -> LoanRequestSender.saveReserve(main, bean("{applyAmount:'20000',applyPeriod:'24',loansFlag:'0'}", LoansSaveReserveBean.class), cb));
			request(cb -> LoanRequestSender.validateIdCard(main, bean("{realName:'张三',address:'北京市朝阳区'}", LoansIDCertificationBean.class), cb));
		}
		for (int i = 0; i < material; i++)
		{
			final String json = MATERIAL[i];
			request(cb -> LoanRequestSender.saveLoanMaterial(main, bean(json, LoansFillInfoCommitBean.class), cb));
		}
		if (steps > 2)
		{
			AppDriver.backend.flow().seedCarrier(MOBILE, CARRIER_PW, "");
			request(cb -> LoanRequestSender.verifyMobilePhone(main, bean("{account:'" + MOBILE + "',password:'" + CARRIER_PW + "'}", LoansMobilePhoneCertificationBean.class), cb));
		}
		if (steps > 3)
		{
			AppDriver.backend.flow().seedMailbox("zhang@163.com", "mail123", false);
			request(cb -> LoanRequestSender.loginCreditCardAuthEmail(main, bean("{loginName:'zhang@163.com',password:'mail123'}", LoansCreditCardAuthEmailLoginBean.class), cb));
		}
		final LoansOrganizingDataActivity hub = apply();
		AppDriver.waitUntil(() -> hub.findViewById(R.id.iv_1) != null);
		return hub;
	}

	/** Applies for a credit-card loan on the home screen: the app opens the hub's entry. */
	public static LoansOrganizingDataActivity apply() throws Exception
	{
		AppDriver.type(main, R.id.et_apply_loan_amount, "20000");
		main.findViewById(R.id.rb_24).performClick();
		AppDriver.click(main, R.id.btn_request_load);
		return AppDriver.next(LoansOrganizingDataActivity.class);
	}

	public static <T> T bean(String json, Class<T> type)
	{
		return GSON.fromJson(json, type);
	}

	/** Sends one of the app's requests and waits for the backend's answer, which must be a success. */
	public static void request(Consumer<HandlerCallback> send) throws Exception
	{
		final Object[] answer = new Object[1];
		send.accept(new HandlerCallback()
		{
			public boolean shouldDeliver(Object msg)
			{
				answer[0] = "refused";
				return false;
			}

			public void onResult(Object msg)
			{
				answer[0] = msg;
			}

			public void onComplete()
			{
			}
		});
		AppDriver.waitUntil(() -> answer[0] != null);
		assertNotEquals("refused", answer[0]);
	}

	/** Clicks a view whose listener is a ViewClickListener, which drops a click within 500 ms of the one before. */
	public static void tap(Activity activity, int id) throws Exception
	{
		AppDriver.waitUntil(() -> Calendar.getInstance().getTimeInMillis() - lastTap > 500);
		AppDriver.click(activity, id);
		lastTap = Calendar.getInstance().getTimeInMillis();
	}

	private static long lastTap;

	/** The text of the last ProgressToast shown. */
	public static String toast()
	{
		Toast toast = ShadowToast.getLatestToast();
		return toast == null ? null : ((TextView) toast.getView().findViewById(cn.com.dravirex.R.id.message)).getText().toString();
	}

	/** Clicks the option with this text in the option list the screen popped up. */
	public static void pick(String text)
	{
		ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_listView);
		for (int i = 0; i < list.getCount(); i++)
		{
			if (text.equals(list.getItemAtPosition(i)))
			{
				list.performItemClick(null, i, i);
				return;
			}
		}
		fail("no option " + text);
	}

	/** The class name of the Activity the app started last (not built). */
	public static String started()
	{
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
	}

	public static boolean shown(Activity activity, int id)
	{
		return activity.findViewById(id).isShown();
	}
}
