package com.valdafen.xloan.libsecurepay.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.EditText;

import com.zenbevio.secure.ui.UiResources.ViewIds;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MobileSecurePayerTest
{
	int answerWhat;
	String answer;

	@Test
	public void payFormAnswersUnpaid() throws Exception
	{
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		Handler handler = new Handler(Looper.getMainLooper())
		{
			@Override
			public void handleMessage(Message msg)
			{
				answerWhat = msg.what;
				answer = (String) msg.obj;
			}
		};
		new MobileSecurePayer().payAuth("{\"no_order\":\"1\"}", handler, 1, activity, false);
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(ViewIds.resId100103)).setText("6222020200112233445");
		((EditText) dialog.findViewById(ViewIds.resId100121)).setText("123456");
		dialog.findViewById(ViewIds.resId100124).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertEquals(1, answerWhat);
		JSONObject result = new JSONObject(answer);
		assertNotEquals("0000", result.getString("ret_code"));
		assertFalse(result.getString("ret_msg").isEmpty());
	}
}
