/*
 * Handles taps on the gesture screen's title bar.
 */
package com.valdafen.xloan.module.users.activity;

import android.view.View;

import cn.com.taldelio.view.titlebar.TitleBar;

class TitleBarActionListener implements TitleBar.OnTitleItemActionListener {
	final RegisterSetGestureActivity	activity;
	TitleBarActionListener(RegisterSetGestureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTitleItemAction(View view, String tag, String itemId, String value) {
		// Only "ID_BACK" does anything, by closing the screen. Other item ids are ignored.
		switch ( itemId) {
			case "ID_BACK":
				activity.finish();
				break;
		}
	}
}
