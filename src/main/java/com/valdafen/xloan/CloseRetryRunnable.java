package com.valdafen.xloan;

class CloseRetryRunnable implements Runnable {

	final StartActivity activity;

	CloseRetryRunnable(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 用户编号为空：直接进入首页
		ActivityNavigator.startMainActivity();
		activity.finish();
	}
}
