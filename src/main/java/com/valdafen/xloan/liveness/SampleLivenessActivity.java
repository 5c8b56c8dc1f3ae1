package com.valdafen.xloan.liveness;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.widget.TextView;

import cn.com.dravirex.util.ProgressToast;

import com.cytalin.face.livenessdetectorsdk.livenessdetector.LivenessDetector;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.ui.base.BaseActivity;

/**
 * 活体检测: 前置摄像头的预览帧交给 LivenessDetector, 通过后做人脸比对
 */
public class SampleLivenessActivity extends BaseActivity {

	LoansSaveReserveBean reserveBean;
	LivenessDetector detector;
	TextView hintView;
	LivenessPreviewCallback preview;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_liveness_capture);
		setGestureEnabled(false);
		reserveBean = (LoansSaveReserveBean) getIntent().getSerializableExtra("LoansSaveReserveBean");
		hintView = (TextView) findViewById(R.id.tv_hint);
		detector = new LivenessDetector();
		try {
			detector.init(this, new Handler(Looper.getMainLooper()), new LivenessListener(this), null, null, 0);
		} catch (Exception e) {
			ProgressToast.showText(e.getMessage());
			finish();
			return;
		}
		preview = new LivenessPreviewCallback(this);
		((SurfaceView) findViewById(R.id.sv_preview)).getHolder().addCallback(preview);
	}

	/**
	 * 停止检测
	 */
	final void stopDetection() {
		if (detector != null) {
			try {
				detector.uninit();
			} catch (Exception e) {
				// 已停止
			}
			detector = null;
		}
	}

	@Override
	protected void onDestroy() {
		stopDetection();
		super.onDestroy();
	}

	@Override
	protected void refreshOnResume() {

	}
}
