/*
 * Supplies and stores the gesture password for the lock view on RegisterSetGestureActivity. Reads
 * go straight to the "gesturesPwd" preference store, and writes are handed back to the activity so
 * both use the same key layout.
 */
package com.valdafen.xloan.module.users.activity;

import android.util.Log;

import cn.com.prinoto.ui.base.BaseTitleBarPageFragment;
import cn.com.libutils.utils.PrefsUtil;

import com.valdafen.xloan.widget.gestureview.LocusPassWordView;

import java.util.Map;

class AccessPasswordListener implements LocusPassWordView.OnAccessPasswordListener{
	final RegisterSetGestureActivity activity;
	AccessPasswordListener(RegisterSetGestureActivity activity) {
		this.activity = activity;

	}

	@Override
	public String getSavedPassword() {
		if(BaseTitleBarPageFragment.isDebug)Log.e(activity.logTag, "mUserId:"+RegisterSetGestureActivity.userId);
		// The whole "gesturesPwd" store is loaded, and the saved password is then picked out of it
		// by key.
		Map map = PrefsUtil.getAll("gesturesPwd");
		if(BaseTitleBarPageFragment.isDebug)Log.e(activity.logTag, "抽取密码map-->"+(map != null));
		// A null map raises a RuntimeException, so the view gets an exception here rather than a
		// null password.
		if("".equals(map) || map == null){
			throw new RuntimeException("map = null");
		}
		// The key "pass" plus the activity's static userId matches what saveGesturePassword
		// writes. For example, userId "42" reads "pass42". The value is null if that user has no
		// saved password.
		String pwd2 = (String) map.get("pass"+RegisterSetGestureActivity.userId);
		if(BaseTitleBarPageFragment.isDebug)Log.e(activity.logTag, "抽取密码pwd2:-->"+(pwd2 != null));
		return (String) map.get("pass"+RegisterSetGestureActivity.userId);
	}

	@Override
	public void savePassword(String password)
	{
		// Storage is delegated so that keys and checks stay in one place on the activity.
		activity.saveGesturePassword(password);
	}
}
