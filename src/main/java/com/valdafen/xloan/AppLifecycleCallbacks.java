package com.valdafen.xloan;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

	final ApplicationMy application;

	AppLifecycleCallbacks(ApplicationMy application) {
		this.application = application;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}
}
