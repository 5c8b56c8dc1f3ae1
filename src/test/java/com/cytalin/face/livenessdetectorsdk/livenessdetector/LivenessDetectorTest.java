package com.cytalin.face.livenessdetectorsdk.livenessdetector;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.cytalin.face.livenessdetectorsdk.detector.datatype.ModelBlobs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LivenessDetectorTest
{
	final List<Integer> actions = new ArrayList<>();
	ModelBlobs blobs;

	@Test
	public void previewFramesPassTheActionsAndPackTheImages() throws Exception
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		LivenessDetector detector = new LivenessDetector();
		detector.init(activity, new Handler(Looper.getMainLooper()), new LivenessResultListener()
		{
			public void onFrameResult(int actionType, int actionResult, int stateFlag, int remainingTimeoutMs) { }
			public void onActionSuccess(ModelBlobs modelBlobs) { blobs = modelBlobs; }
			public void onActionFail(int errState, ModelBlobs modelBlobs) { fail("session state " + errState); }
			public void onActionChanged(int lastActionType, int lastActionResult, int actionType, int actionIndex) { actions.add(actionType); }
		}, null, null, 0);
		byte[] nv21 = new byte[640 * 480 * 3 / 2];
		// what Camera.PreviewCallback.onPreviewFrame hands on
		for (int i = 0; i < 100 && blobs == null; i++)
		{
			detector.doDetection(nv21, 640, 480);
			Thread.sleep(30);
			shadowOf(Looper.getMainLooper()).idle();
		}
		detector.uninit();
		assertEquals(Arrays.asList(53, 60, 1), actions);
		assertNotNull(blobs);
		JSONObject lastFramePack = new JSONObject(new String(blobs.keyBytes));
		byte[] jpeg = Base64.decode(lastFramePack.getJSONObject("selected").getJSONArray("jpeg_list").getString(0), Base64.NO_WRAP);
		assertEquals((byte) 0xFF, jpeg[0]);
		assertEquals((byte) 0xD8, jpeg[1]);
	}
}
