package cn.com.dravirex.app;

import android.app.Application;

/**
 * Application 基类
 */
public abstract class AppBase extends Application {

	private static AppBase instance;

	public static AppBase getInstance() {
		return instance;
	}

	public static AppBase getContext() {
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	public abstract String getTag();

	public abstract boolean isLogEnabled();

	public abstract boolean isDebugMode();

	public abstract boolean isStrictMode();

	public abstract String getAppName();

	public abstract boolean isTestMode();
}
