package com.valdafen.xloan.liveness;

import android.hardware.Camera;

/**
 * 前置摄像头的预览帧(NV21)交给 LivenessDetector
 */
class LivenessPreviewCallback extends CameraPreview {

	final SampleLivenessActivity activity;

	LivenessPreviewCallback(SampleLivenessActivity activity) {
		super(Camera.CameraInfo.CAMERA_FACING_FRONT);
		this.activity = activity;
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		if (activity.detector == null) {
			return;
		}
		Camera.Size size = camera.getParameters().getPreviewSize();
		try {
			activity.detector.doDetection(data, size.width, size.height);
		} catch (Exception e) {
			activity.stopDetection();
		}
	}
}
