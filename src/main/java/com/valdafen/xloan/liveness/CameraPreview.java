package com.valdafen.xloan.liveness;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 预览界面就绪时打开摄像头(facing 为前置或后置), 预览帧交给 onPreviewFrame; 界面销毁时关闭
 */
abstract class CameraPreview implements SurfaceHolder.Callback, Camera.PreviewCallback {

	final int facing;
	Camera camera;

	CameraPreview(int facing) {
		this.facing = facing;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		int cameraId = 0;
		Camera.CameraInfo info = new Camera.CameraInfo();
		for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == facing) {
				cameraId = i;
			}
		}
		camera = Camera.open(cameraId);
		try {
			camera.setPreviewDisplay(holder);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		camera.setPreviewCallback(this);
		camera.startPreview();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (camera != null) {
			camera.setPreviewCallback(null);
			camera.stopPreview();
			camera.release();
			camera = null;
		}
	}
}
