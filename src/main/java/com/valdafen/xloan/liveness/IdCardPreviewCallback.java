package com.valdafen.xloan.liveness;

import android.hardware.Camera;

/**
 * 后置摄像头的预览帧(NV21)交给 IdCardCaptor
 */
class IdCardPreviewCallback extends CameraPreview {

	final IdCardCaptureActivity activity;

	IdCardPreviewCallback(IdCardCaptureActivity activity) {
		super(Camera.CameraInfo.CAMERA_FACING_BACK);
		this.activity = activity;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		if (activity.captor == null) {
			return;
		}
		Camera.Size size = camera.getParameters().getPreviewSize();
		try {
			activity.captor.processFrame(data, size.width, size.height);
		} catch (Exception e) {
			activity.stopCapture();
		}
	}
}
