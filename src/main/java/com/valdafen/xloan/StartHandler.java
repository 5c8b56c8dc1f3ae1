package com.valdafen.xloan;

import android.os.Handler;
import android.os.Looper;

class StartHandler extends Handler {

	final StartActivity activity;

	StartHandler(StartActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}
}
