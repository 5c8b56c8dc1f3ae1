package com.valdafen.xloan;

import android.os.Bundle;

class LaunchRunnable implements Runnable {

	final StartActivity activity;
	final Bundle bundle;

	LaunchRunnable(StartActivity activity, Bundle bundle) {
		this.activity = activity;
		this.bundle = bundle;
	}

	@Override
	public void run() {
		// 已设置手势密码：先解锁
		ActivityNavigator.startRegisterSetGesture(activity, bundle);
		activity.finish();
	}
}
