package com.valdafen.xloan.module.loans.fragment;

import static com.valdafen.xloan.AppDriver.*;
import static com.valdafen.xloan.module.loans.fragment.ApplyDriver.*;
import static org.junit.Assert.*;

import android.view.View;
import android.widget.ImageView;

import com.valdafen.xloan.R;
import com.valdafen.xloan.liveness.CameraFrames;
import com.valdafen.xloan.liveness.IdCardCaptureActivity;
import com.valdafen.xloan.module.loans.activity.LoansFaceRecognitionActivity;
import com.valdafen.xloan.module.loans.activity.LoansIDCertificationActivity;
import com.valdafen.xloan.module.loans.activity.LoansOrganizingDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job: ID certification from the hub by a new applicant (the pages' tracking events reach the log host): both sides filmed, OCR fills the form from the card held up, submit
 * leads to face recognition; until the face pair passes, the hub's ID step leads back to it.
 */
@RunWith(RobolectricTestRunner.class)
public class IdCertificationTest
{
	@Test
	public void capturesBothSidesAndSubmits() throws Exception
	{
		LoansOrganizingDataActivity hub = hub(0);
		click(hub, R.id.iv_1);
		LoansIDCertificationActivity page = next(LoansIDCertificationActivity.class);
		// the log host heard the home page, the hub's user info with the apply id, and the ID page with it
		String applyId = backend.flow().currentApplyId(MOBILE);
		waitUntil(() -> backend.logged("/burialPoint").toString().contains("{\"page\":\"identifyID\",\"event\":\"start\",\"operation\":\"init\",\"id\":\"" + applyId + "\""));
		assertTrue(backend.logged("/burialPoint").toString().contains("{\"page\":\"loanINT\",\"event\":\"start\""));
		assertEquals(applyId, backend.logged("/pointEquipment").get(0).get("applyId").getAsString());
		tap(page, R.id.tv_commit);
		assertEquals("请选择身份证正面照", toast());
		click(page, R.id.iv_front);
		CameraFrames.film(next(IdCardCaptureActivity.class));
		LoansIDCertificationActivity front = next(LoansIDCertificationActivity.class);
		assertNotNull(((ImageView) front.findViewById(R.id.iv_front)).getDrawable());
		click(front, R.id.iv_back);
		CameraFrames.film(next(IdCardCaptureActivity.class));
		LoansIDCertificationActivity failed = next(LoansIDCertificationActivity.class);
		assertEquals("身份证识别失败，请手动填写", toast()); // no card before the camera
		assertFalse(shown(failed, R.id.ll_front_info));

		backend.flow().seedIdCard(MOBILE, "张三", "11010219900307123X", "男", "北京市西城区金融街1号", "北京市公安局西城分局", "2015.03.07-2035.03.07");
		click(failed, R.id.iv_front);
		CameraFrames.film(next(IdCardCaptureActivity.class));
		LoansIDCertificationActivity both = next(LoansIDCertificationActivity.class);
		assertTrue(texts(both).contains("张三\n11010219900307123X\n男\n1990-03-07\n"));
		assertEquals("北京市西城区金融街1号", text(both, R.id.etf_addr));
		assertEquals("北京市公安局西城分局 2015.03.07-2035.03.07", text(both, R.id.tv_office_name) + " " + text(both, R.id.tv_effective_time));
		assertEquals(View.VISIBLE, both.findViewById(R.id.ll_back_info).getVisibility());

		tap(both, R.id.tv_commit);
		next(LoansFaceRecognitionActivity.class).finish(); // back without the face pair
		backTo(hub);
		settle();
		assertEquals(R.drawable.loans_info_1_no_click, icon(hub, R.id.iv_1));
		tap(hub, R.id.iv_1);
		next(LoansIDCertificationActivity.class);
		next(LoansFaceRecognitionActivity.class);
	}
}
