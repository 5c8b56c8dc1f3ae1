/*
 * Confirm handler for the dialog shown after too many wrong gestures. It clears the stored user
 * and opens login with where 7.
 */
package com.valdafen.xloan.module.users.activity;

import android.os.Bundle;
import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.util.UserInfoManager;

class WrongGestureConfirmListener implements View.OnClickListener{
	/**
	 * The GestureStateListener that opened the dialog. Its activity field is the gesture screen
	 * that is navigated from and closed.
	 */
	final GestureStateListener activity;
	WrongGestureConfirmListener(GestureStateListener activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		UserInfoManager.clearUser();
		Bundle b = new Bundle();
		b.putInt("where",7);
		// Where 7 makes LoginActivity's back key open main tab 4.
		ActivityNavigator.startLoginWithWhere(activity.activity, 7);
		activity.activity.finish();
	}
}
