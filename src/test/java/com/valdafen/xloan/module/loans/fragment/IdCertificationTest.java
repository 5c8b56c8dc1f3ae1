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

/** Job: ID certification from the hub: both sides filmed, OCR fills the form from the real-name record, submit leads to face recognition. */
@RunWith(RobolectricTestRunner.class)
public class IdCertificationTest
{
	@Test
	public void capturesBothSidesAndSubmits() throws Exception
	{
		LoansOrganizingDataActivity hub = hub(0);
		backend.flow().seedRealName(MOBILE, "张三", "11010219900307123X");
		click(hub, R.id.iv_1);
		LoansIDCertificationActivity page = next(LoansIDCertificationActivity.class);
		tap(page, R.id.tv_commit);
		assertEquals("请选择身份证正面照", toast());

		click(page, R.id.iv_front);
		CameraFrames.film(next(IdCardCaptureActivity.class));
		LoansIDCertificationActivity front = next(LoansIDCertificationActivity.class);
		assertNotNull(((ImageView) front.findViewById(R.id.iv_front)).getDrawable());
		click(front, R.id.iv_back);
		CameraFrames.film(next(IdCardCaptureActivity.class));
		LoansIDCertificationActivity both = next(LoansIDCertificationActivity.class);
		assertTrue(texts(both).contains("张三\n11010219900307123X\n男\n1990-03-07\n"));
		assertEquals(View.VISIBLE, both.findViewById(R.id.ll_back_info).getVisibility());

		type(both, R.id.etf_addr, "北京市西城区金融街1号"); // the record holds no address for OCR to read
		tap(both, R.id.tv_commit);
		next(LoansFaceRecognitionActivity.class);
	}
}
