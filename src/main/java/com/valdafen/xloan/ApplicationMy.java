/*
 * Application subclass that stores itself in a static field during onCreate, then initialises
 * preferences and the service helpers in a fixed order. Overrides report the app name, the test,
 * debug and strict mode flags (debug follows AppConfig.debugMode) and a channel name. The channel
 * comes from manifest metadata and falls back to a fixed default.
 */
package com.valdafen.xloan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import cn.com.prinoto.BaseApplication;
import cn.com.libutils.utils.AppInfoUtil;
import cn.com.libutils.utils.PrefsUtil;
import com.valdafen.xloan.hotfix.HotFixHelper;
import com.valdafen.xloan.libtongdun.TongdunHelper;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.module.location.LocationHelper;
import com.valdafen.xloan.sms.SmsManager;

/**
 * 全局Application类
 */
public class ApplicationMy extends BaseApplication
{

	/**
	 * Assigned only in onCreate, so getInstance returns null until the application has been
	 * created.
	 */
	private static ApplicationMy instance;

	public static ApplicationMy getInstance()
	{
		return instance;
	}

	@Override
	protected void attachBaseContext(Context base)
	{
		super.attachBaseContext(base);
	}

	@Override
	public String getAppName()
	{
		return "LenderLoan";
	}

	@Override
	public boolean isTestMode()
	{
		return false;
	}

	@Override
	public boolean isDebugMode()
	{
		return AppConfig.debugMode;
	}

	@Override
	public boolean isStrictMode()
	{
		return false;
	}

	@Override
	public void onMainProcessStart()
	{

	}

	@Override
	public String getChannel()
	{
		String channelName = "";
		String channelPrex = "";
		if (TextUtils.isEmpty(channelPrex))
		{
			try
			{
				// If metaData is null the resulting exception is caught and printed, and the
				// prefix stays empty.
				ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
				String msg = appInfo.metaData.getString("UMENG_CHANNEL");
				channelPrex = msg;
			} catch (Exception e)
			{
				e.printStackTrace();
			}

			if (TextUtils.isEmpty(channelPrex))
			{
				channelPrex = "";
			}
		}

		channelName = channelPrex;
		// Missing or empty metadata falls back to the default channel "lender_10000".
		if (TextUtils.isEmpty(channelName))
		{
			channelName = "lender_10000";
		}

		return channelName;
	}


	/**
	 * 初始化第三方服务SDK
	 */
	public void initServices()
	{
		//重置字体和分辨率为默认配置
		Resources resources = super.getResources();
		// A new Configuration reset to defaults replaces the current one, so settings such as the
		// user's font scale no longer reach this app's resources.
		Configuration configuration = new Configuration();
		configuration.setToDefaults();
		resources.updateConfiguration(configuration, resources.getDisplayMetrics());

		// 同盾相关
		TongdunHelper.init(instance);

		// 定位相关
		LocationHelper.getInstance().init(instance);
		// 友盟相关
		UmengAnalytics.init(instance);
		HotFixHelper.initHotFix(instance, AppInfoUtil.getVersionName(instance), "YOUR_HOTFIX_APP_ID");

		SmsManager.init(instance);
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		// instance must be set before initServices, because every helper there receives instance
		// and would otherwise get null.
		instance = this;
		registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
		// Preferences are initialised before initServices, so they are usable by the time the
		// helpers start.
		PrefsUtil.init(this);
		initServices();
	}


}
