package com.valdafen.xloan.liveness;

import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;
import android.widget.TextView;

import cn.com.dravirex.util.ProgressToast;

import com.cytalin.face.idcardcaptorsdk.capture.IdCardCaptor;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.ui.base.BaseActivity;

/**
 * 身份证拍摄: 摄像头预览帧交给 IdCardCaptor, 拍好后交给 LivenessHelper
 */
public class IdCardCaptureActivity extends BaseActivity {

	LoansSaveReserveBean reserveBean;
	// true 拍正面, false 拍反面
	boolean front;
	IdCardCaptor captor;
	TextView hintView;
	IdCardPreviewCallback preview;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_liveness_capture);
		setGestureEnabled(false);
		reserveBean = (LoansSaveReserveBean) getIntent().getSerializableExtra("LoansSaveReserveBean");
		front = getIntent().getBooleanExtra("front", true);
		hintView = (TextView) findViewById(R.id.tv_hint);
		hintView.setText(front ? "请拍摄身份证正面" : "请拍摄身份证反面");
		captor = new IdCardCaptor();
		try {
			captor.init(this, new Handler(Looper.getMainLooper()), new IdCardCaptureHandler(this), front ? 272 : 0);
		} catch (Exception e) {
			ProgressToast.showText(e.getMessage());
			finish();
			return;
		}
		preview = new IdCardPreviewCallback(this);
		((SurfaceView) findViewById(R.id.sv_preview)).getHolder().addCallback(preview);
	}

	/**
	 * 停止采集
	 */
	final void stopCapture() {
		if (captor != null) {
			captor.release();
			captor = null;
		}
	}

	@Override
	protected void onDestroy() {
		stopCapture();
		super.onDestroy();
	}

	@Override
	protected void refreshOnResume() {

	}
}
