/*
 * Handles BkgActivity's delayed message. It closes that screen, picks a user id, and opens the
 * gesture screen with the same extras when an id is found.
 */
package com.valdafen.xloan.module.users.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.bean.UserChangeBean;
import com.valdafen.xloan.util.UserInfoManager;

class BkgActivityHandler extends Handler {
	final BkgActivity	activity;
	BkgActivityHandler(BkgActivity activity) {
		this.activity = activity;
	}


	@Override
	public void handleMessage(Message msg) {

			// Calling finish first does not stop the rest of the method. The activity is still
			// used below for its intent and as the navigation context.
			activity.finish();

			Bundle b = activity.getIntent().getExtras(); // 取出bundle

		UserInfoManager.getInstance();
		UserChangeBean userChangeBean = UserInfoManager.loadUser();

		// An id in the extras under "userID" takes priority over the stored user. The stored user
		// is read only when there are no extras at all.
		if(b!=null){
			 activity.userId = (String) b.get("userID");
		}else{
			 activity.userId = userChangeBean.getUserID();
		}

			// With an empty or null id nothing is started, so the app only closes this screen.
			if(!TextUtils.isEmpty(activity.userId)){
				ActivityNavigator.startRegisterSetGesture(activity, b);
			}

	}
}
