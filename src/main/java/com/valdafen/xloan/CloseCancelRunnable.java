package com.valdafen.xloan;

class CloseCancelRunnable implements Runnable {

	final StartActivity activity;

	CloseCancelRunnable(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 没有保存的用户：直接进入首页
		ActivityNavigator.startMainActivity();
		activity.finish();
	}
}
