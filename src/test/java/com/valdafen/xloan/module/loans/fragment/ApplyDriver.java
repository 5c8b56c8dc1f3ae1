package com.valdafen.xloan.module.loans.fragment;

import static com.valdafen.xloan.AppDriver.*;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansOcrIDBackInfoBean;
import com.valdafen.xloan.bean.LoansOcrIDBean;
import com.valdafen.xloan.bean.LoansOcrIDFrontInfoBean;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.module.loans.activity.LoansIDCertificationActivity;
import com.valdafen.xloan.module.loans.activity.LoansOrganizingDataActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

/** What the loan-application tests do beyond AppDriver: the way to the hub, an OCR result, icons, ProgressToast's text,
 * taps past the 500 ms click guard, permission answers, option popups. */
final class ApplyDriver
{
	static final String MOBILE = "13800138000";

	private ApplyDriver()
	{
	}

	/** Logs a new user in, applies for a credit-card loan on the home screen and returns the data hub it leads to, shown. */
	static LoansOrganizingDataActivity applyForCreditCardLoan(MainActivity main) throws Exception
	{
		backend.seedUser(MOBILE, "abc123");
		logIn(MOBILE, "abc123");
		type(main, R.id.et_apply_loan_amount, "20000");
		main.findViewById(R.id.rb_18).performClick();
		click(main, R.id.btn_request_load);
		LoansOrganizingDataActivity hub = next(LoansOrganizingDataActivity.class);
		waitUntil(() -> hub.findViewById(R.id.iv_1) != null);
		return hub;
	}

	/** Hands the ID page what the capture screen hands on after OCR (IdCertificationTest films it): the page it opens. */
	static LoansIDCertificationActivity ocrResult(LoansIDCertificationActivity page, String name, String idCard) throws Exception
	{
		LoansOcrIDBean ocr = new LoansOcrIDBean();
		ocr.setFrontInfo(new LoansOcrIDFrontInfoBean());
		ocr.getFrontInfo().setName(name);
		ocr.getFrontInfo().setIdCardNumber(idCard);
		ocr.getFrontInfo().setAddress("北京市西城区金融街1号");
		ocr.setBackInfo(new LoansOcrIDBackInfoBean());
		ActivityNavigator.startIdCertification(page, (LoansSaveReserveBean) page.getIntent().getSerializableExtra("LoansSaveReserveBean"), ocr);
		return next(LoansIDCertificationActivity.class);
	}

	/** The drawable resource an ImageView shows. */
	static int icon(Activity screen, int id)
	{
		return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	/** The text of the latest ProgressToast (a toast with its own view). */
	static String toast()
	{
		return ((TextView) ShadowToast.getLatestToast().getView().findViewById(cn.com.dravirex.R.id.message)).getText().toString();
	}

	/** Taps a view whose ViewClickListener ignores taps within 500 ms of the last one: lets that time pass first. */
	static void tap(Activity activity, int id) throws Exception
	{
		settle();
		click(activity, id);
	}

	/** Grants the permissions the screen asked for last and hands the answer back as the system does; returns the first. */
	static String grantRequested(Activity screen)
	{
		PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
		Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
				.putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[asked.requestedPermissions.length]); // 0: granted
		shadowOf(screen).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK, answer);
		return asked.requestedPermissions[0];
	}

	/** Opens the option popup of a form row and picks an entry, as a tap on the list would. */
	static void pick(Activity form, int row, int index) throws Exception
	{
		tap(form, row);
		ListView options = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_listView);
		assertTrue(options.performItemClick(null, index, index));
	}
}
