/*
 * Splash screen that restores the saved user into the shared UserChangeBean, then picks one of
 * four runnables to post one second later. The cases are: no saved user, a user without an id, a
 * user with a stored gesture password, or a user without one. Only the gesture password case
 * passes data on, as a bundle holding the password, a "gesture" value of "0" and the user id. The
 * choice is made in onCreate and carried out by StartHandler after 1000 ms.
 */
package com.valdafen.xloan;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import cn.com.libutils.utils.PrefsUtil;
import com.valdafen.xloan.bean.UserChangeBean;
import com.valdafen.xloan.util.UserInfoManager;

import java.util.Map;

public class StartActivity extends Activity
{
	private static final String TAG = StartActivity.class.getSimpleName();

	/**
	 * StartHandler receives this activity, and every delayed runnable below is posted on it.
	 */
	Handler handler = new StartHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Window window = getWindow();
		// Each setFlags call masks only its own flag, so the second call keeps FLAG_FULLSCREEN
		// set.
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// translucent navigation
		window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		setContentView(R.layout.activity_start);
		UserInfoManager mgr = UserInfoManager.getInstance();
		UserChangeBean user = mgr.loadUser();

		if (user != null)
		{
			// Each saved field is copied onto the shared instance returned by getUserChange.
			UserChangeBean userChange = UserChangeBean.getUserChange();
			userChange.setAccount(user.getAccount());
			userChange.setHeadUrlOriginal(user.getHeadUrlOriginal());
			userChange.setHeadUrl(user.getHeadUrl());
			userChange.setRealName(user.isRealName());
			userChange.setRealNames(user.getRealNames());
			userChange.setUserID(user.getUserID());
			userChange.setUserToken(user.getUserToken());
			userChange.setSex(user.getSex());

			String userId = user.getUserID();

			// A user without an id returns early, so the preference lookup below never runs with a
			// null or empty key.
			if (TextUtils.isEmpty(userId))
			{
				handler.postDelayed(new CloseRetryRunnable(this), 1000);
				return;
			}

			// Gesture passwords are kept in the "gesturesPwd" preferences under "pass" plus the
			// user id; a missing key gives null and the prompt path.
			Map spMap = PrefsUtil.getAll("gesturesPwd");
			String password = (String) spMap.get("pass" + userId);

			if (password != null)
			{
				Bundle bundle = new Bundle();
				bundle.putString("pwd", password);
				bundle.putString("gesture", "0");
				bundle.putString("userID", userId);
				handler.postDelayed(new LaunchRunnable(StartActivity.this, bundle), 1000);
			} else
			{
				handler.postDelayed(new ClosePromptRunnable(this), 1000);
			}
		} else
		{
			handler.postDelayed(new CloseCancelRunnable(this), 1000);
		}
	}


	@Override
	protected void onStart()
	{
		super.onStart();
	}
}
