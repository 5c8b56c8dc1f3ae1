/*
 * Shows the start layout, then posts a message that BkgActivityHandler handles 500 ms later to
 * close this screen and possibly open the gesture screen.
 */
package com.valdafen.xloan.module.users.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.valdafen.xloan.R;

public class BkgActivity extends Activity {

	/**
	 * Filled in by BkgActivityHandler from the intent extras or the stored user.
	 */
	String userId ;
	private static final String	TAG	= BkgActivity.class.getSimpleName();

	public Handler	handler	= new BkgActivityHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_start);
		Message message = Message.obtain();
		message.what = 0;
		// The 500 ms delay keeps the start layout on screen before the handler runs.
		handler.sendMessageDelayed(message,500);
	}


}
