package com.valdafen.xloan.module.users.fragment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.PopupWindow;

import com.valdafen.xloan.AppDriver;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.module.users.activity.UserInfoActivity;
import com.valdafen.xloan.util.UserInfoManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** User info from the account tab: the account and the gesture toggle shown; a picture from the album, cropped, becomes the saved head image. */
@RunWith(RobolectricTestRunner.class)
public class UserHeadImageTest
{
	@Test
	public void albumPictureBecomesHeadImage() throws Exception
	{
		MainActivity main = AppDriver.launch();
		AppDriver.backend.seedUser("13800138000", "abc12345");
		AppDriver.logIn("13800138000", "abc12345");
		AppDriver.tab(main, MainActivity.TAB_ACCOUNT);
		AppDriver.click(main, R.id.iv_usericon);
		UserInfoActivity screen = AppDriver.next(UserInfoActivity.class);
		assertTrue(AppDriver.texts(screen).contains("13800138000"));
		assertTrue(screen.findViewById(R.id.tb_gesture).isShown());

		AppDriver.click(screen, R.id.rl_avatar_manager);
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.getContentView().findViewById(R.id.btn_search_album).performClick());
		ShadowActivity shadow = shadowOf(screen);
		ShadowActivity.IntentForResult album = shadow.getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, album.intent.getAction());
		assertEquals(10, album.requestCode & 0xffff); // the fragment's own request code under FragmentActivity's index
		Uri picture = Uri.parse("content://media/external/images/media/7");
		shadow.receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(picture));

		ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
		assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
		assertEquals(11, crop.requestCode & 0xffff);
		assertEquals(picture, crop.intent.getData());
		shadow.receiveResult(crop.intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
		assertEquals("", UserInfoManager.loadUser().getHeadUrl());
		AppDriver.waitUntil(() -> UserInfoManager.loadUser().getHeadUrl().startsWith(AppDriver.backend.baseUrl() + "/"));
		assertFalse(popup.isShowing());
	}
}
