package com.cytalin.face.idcardcaptorsdk.capture;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IdCardCaptorTest
{
	final List<Integer> hints = new ArrayList<>();
	ImageResult captured;

	@Test
	public void previewFramesEndInJpegCapture() throws Exception
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		IdCardCaptor captor = new IdCardCaptor();
		captor.init(activity, new Handler(Looper.getMainLooper()), new CaptureEventHandler()
		{
			public void onSuccess(ImageResult imageResult) { captured = imageResult; }
			public void onError(int errorCode) { hints.add(errorCode); }
		}, 272);
		byte[] nv21 = new byte[640 * 480 * 3 / 2];
		// what Camera.PreviewCallback.onPreviewFrame hands on
		for (int i = 0; i < 100 && captured == null; i++)
		{
			captor.processFrame(nv21, 640, 480);
			Thread.sleep(30);
			shadowOf(Looper.getMainLooper()).idle();
		}
		captor.release();
		assertTrue(hints.contains(2));
		assertNotNull(captured);
		assertEquals((byte) 0xFF, captured.data[0]);
		assertEquals((byte) 0xD8, captured.data[1]);
	}
}
