package com.valdafen.xloan.liveness;

import com.cytalin.face.idcardcaptorsdk.capture.CaptureEventHandler;
import com.cytalin.face.idcardcaptorsdk.capture.ImageResult;
import com.cytalin.face.idcardcaptorsdk.capture.buffer.GuidanceMessages;

/**
 * 身份证采集结果: 未拍好时显示提示, 拍好后交给 LivenessHelper
 */
class IdCardCaptureHandler implements CaptureEventHandler {

	final IdCardCaptureActivity activity;

	IdCardCaptureHandler(IdCardCaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ImageResult imageResult) {
		if (activity.captor == null) {
			return;
		}
		activity.stopCapture();
		LivenessHelper.onCaptured(activity, activity.reserveBean, activity.front, imageResult.data);
	}

	@Override
	public void onError(int errorCode) {
		activity.hintView.setText(GuidanceMessages.getMessage(errorCode));
	}
}
