package com.valdafen.xloan.liveness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceView;

import com.valdafen.xloan.AppDriver;
import com.valdafen.xloan.R;

/** The camera under the capture screens: the preview surface comes up, then NV21 frames go to the callback the screen registered. */
public final class CameraFrames
{
	private CameraFrames()
	{
	}

	/** Shows the preview of a capture screen (IdCardCaptureActivity, SampleLivenessActivity) and hands it frames until it finishes. */
	public static void film(Activity screen) throws Exception
	{
		SurfaceView surface = (SurfaceView) screen.findViewById(R.id.sv_preview);
		CameraPreview preview = (CameraPreview) shadowOf(surface).getFakeSurfaceHolder().getCallbacks().iterator().next();
		preview.surfaceCreated(surface.getHolder());
		Camera.Size size = preview.camera.getParameters().getPreviewSize();
		byte[] nv21 = new byte[size.width * size.height * 3 / 2];
		AppDriver.waitUntil(() -> {
			if (preview.camera != null)
			{
				shadowOf(preview.camera).invokePreviewCallback(nv21);
			}
			return screen.isFinishing();
		});
	}
}
