/*
 * Click handler for the confirm dialog raised from "forget gesture" on RegisterSetGestureActivity.
 */
package com.valdafen.xloan.module.users.activity;

import android.content.Context;
import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.util.UserInfoManager;

class ForgetGestureConfirmListener implements View.OnClickListener {
	final RegisterSetGestureActivity activity;
	ForgetGestureConfirmListener(RegisterSetGestureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// The stored user is cleared before login opens, so login starts without a user. The where
		// code 7 makes LoginActivity's back key open main tab 4.
		UserInfoManager.clearUser();
		// The static context is the RegisterSetGestureActivity that most recently ran
		// loadArguments.
		ActivityNavigator.startLoginFromContext((Context)RegisterSetGestureActivity.context, 7);
		activity.finish();

	}
}
