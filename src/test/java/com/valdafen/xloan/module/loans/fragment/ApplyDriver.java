package com.valdafen.xloan.module.loans.fragment;

import static com.valdafen.xloan.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.LoanSeeds;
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

/** What the loan-application tests do beyond AppDriver: the way to the hub, an OCR result, icons, permission answers, option popups. */
final class ApplyDriver
{
	static final String MOBILE = "13800138000", PASSWORD = "abc123", CARRIER_PW = "654321";
	static MainActivity main;

	private ApplyDriver()
	{
	}

	/**
	 * Starts the app, logs a new user in, makes the loan's first `done` certification saves (LoanSeeds.certified),
	 * then applies on the home screen and returns the data hub it leads to, shown.
	 */
	static LoansOrganizingDataActivity hub(int done) throws Exception
	{
		main = launch();
		backend.seedUser(MOBILE, PASSWORD);
		logIn(MOBILE, PASSWORD);
		if (done > 0)
		{
			LoanSeeds.certified(MOBILE, "0", "20000", "24", done);
		}
		LoansOrganizingDataActivity hub = apply();
		waitUntil(() -> hub.findViewById(R.id.iv_1) != null);
		return hub;
	}

	/** Applies for a credit-card loan of 20000 over 24 months on the home screen: the app opens the hub's entry. */
	static LoansOrganizingDataActivity apply() throws Exception
	{
		type(main, R.id.et_apply_loan_amount, "20000");
		main.findViewById(R.id.rb_24).performClick();
		tap(main, R.id.btn_request_load);
		return next(LoansOrganizingDataActivity.class);
	}

	/** The hub the app returns to, loaded, then the step's icon clicked: the toast it answers with. */
	static String backOnHub(int step) throws Exception
	{
		LoansOrganizingDataActivity hub = next(LoansOrganizingDataActivity.class);
		waitUntil(() -> hub.findViewById(step) != null);
		tap(hub, step);
		return toast();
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

	static boolean shown(Activity activity, int id)
	{
		return activity.findViewById(id).isShown();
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

	/** Opens the option popup of a form row and picks the option with this text, as a tap on the list would. */
	static void pick(Activity form, int row, String option) throws Exception
	{
		tap(form, row);
		ListView options = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv_listView);
		for (int i = 0; i < options.getCount(); i++)
		{
			if (option.equals(options.getItemAtPosition(i)))
			{
				assertTrue(options.performItemClick(null, i, i));
				return;
			}
		}
		fail("no option " + option);
	}
}
