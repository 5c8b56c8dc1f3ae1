package com.valdafen.xloan;

class ClosePromptRunnable implements Runnable {

	final StartActivity activity;

	ClosePromptRunnable(StartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// 没有设置手势密码：直接进入首页
		ActivityNavigator.startMainActivity();
		activity.finish();
	}
}
