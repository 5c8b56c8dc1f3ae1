package com.valdafen.xloan.module.loans.fragment;

import static com.valdafen.xloan.AppDriver.*;
import static com.valdafen.xloan.module.loans.fragment.ApplyDriver.*;
import static org.junit.Assert.*;

import android.Manifest;

import com.valdafen.xloan.R;
import com.valdafen.xloan.liveness.CameraFrames;
import com.valdafen.xloan.liveness.SampleLivenessActivity;
import com.valdafen.xloan.module.loans.activity.LoansFaceRecognitionActivity;
import com.valdafen.xloan.module.loans.activity.LoansFaceRecognitionFailureActivity;
import com.valdafen.xloan.module.loans.activity.LoansFaceRecognitionSucessActivity;
import com.valdafen.xloan.module.loans.activity.LoansIDCertificationActivity;
import com.valdafen.xloan.module.loans.activity.LoansOrganizingDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: face recognition after the ID step: permissions asked in turn, a liveness run whose face pair fails, the retry that passes, back to the hub. */
@RunWith(RobolectricTestRunner.class)
public class FaceRecognitionTest
{
	@Test
	public void livenessFailsThenPassesOnRetry() throws Exception
	{
		LoansOrganizingDataActivity hub = hub(0);
		backend.flow().seedRealName(MOBILE, "张三", "11010219900307123X");
		backend.flow().seedFaceMatch(MOBILE, false);
		click(hub, R.id.iv_1);
		tap(ocrResult(next(LoansIDCertificationActivity.class), "张三", "11010219900307123X"), R.id.tv_commit);

		LoansFaceRecognitionActivity face = next(LoansFaceRecognitionActivity.class);
		click(face, R.id.tv_start);
		assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, grantRequested(face));
		assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, grantRequested(face));
		assertEquals(Manifest.permission.CAMERA, grantRequested(face));
		CameraFrames.film(next(SampleLivenessActivity.class));
		LoansFaceRecognitionFailureActivity failure = next(LoansFaceRecognitionFailureActivity.class);
		assertEquals("人脸比对未通过，请重试", toast());

		backend.flow().seedFaceMatch(MOBILE, true);
		click(failure, R.id.tv_restart);
		click(next(LoansFaceRecognitionActivity.class), R.id.tv_start);
		CameraFrames.film(next(SampleLivenessActivity.class));
		click(next(LoansFaceRecognitionSucessActivity.class), R.id.tv_finish);
		LoansOrganizingDataActivity back = next(LoansOrganizingDataActivity.class);
		waitUntil(() -> back.findViewById(R.id.iv_1) != null);
		assertEquals(R.drawable.loans_info_1_click, icon(back, R.id.iv_1));
	}
}
