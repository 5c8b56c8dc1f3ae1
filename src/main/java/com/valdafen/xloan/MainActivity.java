/*
 * Hosts four main tabs under a bottom bar. It keeps one fragment instance per tab and switches
 * with hide and show transactions, so a tab's fragment is never recreated. On creation it asks the
 * server for the latest version, with a callback that can open an optional or a forced update
 * dialog, then builds the bottom bar and selects the home tab. Leaving the app takes two back
 * presses within two seconds. On resume, the "where" extra of the stored intent, combined with
 * sDefaultTab and MaskUtil, may switch tabs.
 */
package com.valdafen.xloan;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Display;
import android.view.KeyEvent;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.ui.base.AbsBaseFragment;
import cn.com.taldelio.view.bottombar.ButtomBar;
import cn.com.libutils.utils.AppInfoUtil;

import com.valdafen.xloan.bean.AppVersionInfoBean;
import com.valdafen.xloan.module.other.fragment.HomeFragment;
import com.valdafen.xloan.module.other.fragment.MyAccountFragment;
import com.valdafen.xloan.module.other.fragment.MyBillFragment;
import com.valdafen.xloan.module.other.fragment.RaidersFragment;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.ui.base.BaseActivity;
import com.valdafen.xloan.util.MaskUtil;

import java.io.File;
import java.util.List;

/**
 * 首页面
 */
public class MainActivity extends BaseActivity
{

	private static final String TAG2 = MainActivity.class.getSimpleName();

	/**
	 * 最后点击返回键的时间
	 */
	private long lastBackPressTime;

	public static boolean fragmentsReady = false;

	/**
	 * tab计数器
	 */
	private static int tabCounter = -1;

	/**
	 * 无效的tab
	 */
	public static final int TAB_INVALID = tabCounter++;

	/**
	 * 首页tab
	 */
	public static final int TAB_HOME = tabCounter++;

	/**
	 * 我的账单tab
	 */
	public static final int TAB_BILL = tabCounter++;

	/**
	 * 借款攻略tab
	 */
	public static final int TAB_GUIDE = tabCounter++;

	/**
	 * 我的账户tab
	 */
	public static final int TAB_ACCOUNT = tabCounter++;

	/**
	 * TAB的个数
	 */
	public static final int TAB_COUNT = tabCounter;

	/**
	 * 当前的页签
	 */
	private int currentTab = TAB_INVALID;

	private static MainActivity instance;

	/**
	 * Shown fragment; null until the first selectTab, which then adds rather than hides and shows.
	 */
	private Fragment currentFragment = null;

	/**
	 * 底部导航栏
	 */
	private ButtomBar bottomBar = null;

	/**
	 * fragment集合
	 */
	private AbsBaseFragment[] fragments = new AbsBaseFragment[]
			{
					new HomeFragment(),
					new MyBillFragment(),
					new RaidersFragment(),
					new MyAccountFragment()
			};

	/**
	 * Tab code taken from the intent's "where" extra in refreshOnResume; 0 when there is no intent
	 * or extra.
	 */
	private int where;

	AppVersionInfoBean versionInfo;
	String versionName;
	String versionCode;
	String versionDesc;

	private final int timeoutMillis = 5000;
	private File cacheFile = null;

	private boolean backgrounded;
	/**
	 * True from onCreate until markInactive, which runs on a double-back exit and in onDestroy.
	 */
	public static boolean sActive = false;

	private void bindInstance()
	{
		// Only the first MainActivity becomes the static instance; a later one does not replace
		// it.
		if (instance == null)
		{
			instance = this;
		}
		setGestureEnabled(false);
	}

	/**
	 * 点击回退键两次退出
	 */
	public void handleBackPress()
	{
		// lastBackPressTime starts at 0, so the first press always shows the hint and records the
		// time; a second press within 2000 ms marks the activity inactive, finishes it and has the
		// application kill the app.
		if (System.currentTimeMillis() - lastBackPressTime > 2000L)
		{
			ProgressToast.showText("再按一次退出程序");
			lastBackPressTime = System.currentTimeMillis();
		} else
		{
			markInactive();
			finish();
			ApplicationMy.getInstance().killApp();
		}
	}

	private AlertDialog.Builder dialogBuilder;

	/**
	 * Compared with the "where" extra in refreshOnResume; starts at 1.
	 */
	public static int sDefaultTab = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// 不恢复系统保存的fragment：各tab由本页面重新创建
		super.onCreate(null);
		bindInstance();
		setContentView(R.layout.activity_main);

		// The version request goes out before the tabs exist, and its answer arrives later through
		// versionCallback.
		requestVersionInfo();
		initScreenMetrics();

		sActive = true;
	}

	/**
	 * 请求版本信息
	 */
	private void requestVersionInfo()
	{
		versionInfo = new AppVersionInfoBean();
		// clientType
		versionInfo.setClientType("android");
		// clientVersion
		versionInfo.setClientVersion(AppInfoUtil.getVersionName(this));
		LoanRequestSender.checkAppVersion(this, versionInfo, versionCallback);
	}

	/**
	 * Field initialisers run before onCreate, so this is already set when requestVersionInfo
	 * passes it on.
	 */
	private HandlerCallback versionCallback = new VersionCheckCallback(this);

	/**
	 * 弹出升级对话框提示用户升级，只能立即更新
	 *
	 * @param context
	 * @param title
	 * @param filePath
	 * @param message
	 */
	final void showForceUpdateDialog(final Context context, String title, final String filePath, String message)
	{
		// With only a positive button and setCancelable(false), back and outside touches cannot
		// dismiss the dialog. Each call replaces dialogBuilder.
		dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder.setTitle(title + "有更新！");

		dialogBuilder.setMessage(message);
		dialogBuilder.setPositiveButton("立即更新", new UpdateInstallListener(MainActivity.this, filePath, title)).setCancelable(false).create().show();
	}


	/**
	 * [if the intent can be resolved]
	 *
	 * @param intent
	 * @return
	 */
	private boolean isIntentResolvable(Intent intent)
	{
		PackageManager pm = getPackageManager();
		// MATCH_DEFAULT_ONLY keeps only activities that accept the default category, which
		// startActivity requires for an implicit intent.
		List<ResolveInfo> apps = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		return apps.size() > 0;
	}

	/**
	 * 弹出升级对话框提示用户升级，可选择暂不更新
	 *
	 * @param context
	 * @param title
	 * @param filePath
	 * @param message
	 */
	final void showUpdateDialog(final Context context, String title, final String filePath, String message)
	{
		// Unlike the forced dialog, a negative button lets the user dismiss through
		// DismissClickListener; the positive one goes to UpdateDownloadListener.
		dialogBuilder = new AlertDialog.Builder(context);
		dialogBuilder.setTitle(title + "有更新！");
		dialogBuilder.setMessage(message);
		dialogBuilder.setPositiveButton("立即更新", new UpdateDownloadListener(this, filePath, title)).setNegativeButton("暂不更新", new DismissClickListener(this)).setCancelable(false).create().show();
	}


	private void markInactive()
	{
		sActive = false;
	}

	/**
	 * 初始化屏幕大小和底部导航栏
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	private void initScreenMetrics()
	{
		// getRealSize needs API 17, hence the TargetApi annotation.
		Display display = getWindowManager().getDefaultDisplay();
		Point outSize = new Point();
		display.getRealSize(outSize);
		// bottomBar must be found before setupTabs, which adds items to it and calls selectTab.
		bottomBar = (ButtomBar) findViewById(R.id.buttom_bar);
		setupTabs();
		// The click callback is set after setup, so the first selection of the home tab comes from
		// a direct call, not from a click.
		bottomBar.setItemClickCallback(tabClickListener);
	}

	/**
	 * 设置tabs
	 */
	private void setupTabs()
	{
		int defColor = getResources().getColor(R.color.comm_grey);
		int selColor = getResources().getColor(R.color.comm_blue1);

		// The ids passed are TAB_HOME to TAB_ACCOUNT, which are also the indices into fragments
		// that selectTab uses.
		if (fragments != null && fragments.length > 0)
		{
			bottomBar.addItem(MainActivity.this, TAB_HOME, "首页", defColor, selColor, R.drawable.main_home_def, R.drawable.main_home_sel, false);
			bottomBar.addItem(MainActivity.this, TAB_BILL, "我的账单", defColor, selColor, R.drawable.main_bill_def, R.drawable.main_bill_sel, false);
			bottomBar.addItem(MainActivity.this, TAB_GUIDE, "借款攻略", defColor, selColor, R.drawable.main_walkthrough_def, R.drawable.main_walkthrough_sel, false);
			bottomBar.addItem(MainActivity.this, TAB_ACCOUNT, "我的账户", defColor, selColor, R.drawable.main_mine_def, R.drawable.main_mine_sel, false);
			selectTab(TAB_HOME);
		}
	}

	/**
	 * 系统下载管理器是否可用
	 */
	final boolean isDownloadManagerEnabled()
	{
		boolean enabled = false;
		try
		{
			// Every state other than the three disabled ones, DEFAULT included, counts as enabled.
			// If the package does not exist the call throws, and the result stays false.
			int state = getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
			if (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
					&& state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
					&& state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED)
			{
				enabled = true;
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
		return enabled;
	}

	/**
	 * 打开系统下载管理器的应用详情设置页
	 */
	final void openDownloadManagerSettings()
	{
		Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
		settingsIntent.setData(Uri.parse(new StringBuilder().append("package:").append("com.android.providers.downloads").toString()));
		// startActivity is skipped when no activity can handle the intent.
		if (isIntentResolvable(settingsIntent))
		{
			startActivity(settingsIntent);
		}
	}

	/**
	 * 首页tab点击监听器
	 */
	private ButtomBar.ItemClickCallback tabClickListener = new TabSelectListener(this);

	/**
	 * 切换到指定tab
	 * @param index
	 */
	public void selectTab(int index)
	{
		// The tab constants come from a counter starting at -1: TAB_INVALID -1, TAB_HOME 0,
		// TAB_BILL 1, TAB_GUIDE 2, TAB_ACCOUNT 3, TAB_COUNT 4. So only indices 0 to 3 pass,
		// matching the four fragments.
		if (!(index > TAB_INVALID && index < TAB_COUNT && fragments != null && fragments.length > 0))
			return;
		this.currentTab = index;
		AbsBaseFragment newFragment = fragments[index];
		bottomBar.setSelected(index);
		FragmentTransaction mFragmentTransaction = getSupportFragmentManager().beginTransaction();

		// Every fragment is enabled and told the new index, then only the chosen one is disabled.
		// The cast needs each fragment to implement ButtomBar.OnTabChangeListener, or it throws
		// ClassCastException.
		for (int i = 0; i < TAB_COUNT; i++)
		{
			AbsBaseFragment fragment = fragments[i];
			fragment.setEnabled(true);
			((ButtomBar.OnTabChangeListener) fragment).onTabChanged(index);
		}

		newFragment.setEnabled(false);
		// The first selection commits normally; later switches use commitAllowingStateLoss, which
		// does not throw when state has already been saved.
		if (currentFragment == null)
		{
			//第一次加载
			mFragmentTransaction.add(R.id.frame_container, newFragment).commit();
		} else
		{
			// Selecting the tab already shown commits nothing; the transaction begun above is left
			// unused.
			if (currentFragment != newFragment)
			{
				// 切换Fragment
				if (!newFragment.isAdded())
				{ // 先判断是否被add过
					mFragmentTransaction.hide(currentFragment).add(R.id.frame_container, newFragment).commitAllowingStateLoss();
				} else
				{
					// 隐藏当前的fragment，显示需要显示的fragment
					mFragmentTransaction.hide(currentFragment).show(newFragment).commitAllowingStateLoss();
				}
			}
		}
		currentFragment = newFragment;
		// Clearing intent makes later refreshOnResume calls see no "where" extra and keep where at
		// 0.
		intent = null;
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		boolean result = false;
		// Back is consumed here, so the superclass back handling never runs; other keys go to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			handleBackPress();
			result = true;
		} else
		{
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@Override
	public void onStart()
	{
		super.onStart();
	}



	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		markInactive();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		// Marks that the app, not just this activity, went to the background.
		if (AppInfoUtil.isAppInBackground(this))
		{
			backgrounded = true;
		}
	}

	@Override
	protected void refreshOnResume()
	{

		where = 0;

		if (intent != null)
			where = intent.getIntExtra("where", 0);

		// Example: with sDefaultTab 1, a where of 1 gives 1, and a where of 3 also gives 1, since
		// any mismatch falls back to sDefaultTab. MaskUtil.getTabType then maps that value to a
		// tab index.
		int tab = MainActivity.sDefaultTab == where ? where : MainActivity.sDefaultTab;
		int nowTab = MaskUtil.getTabType(tab);

		// A where of 0 never switches tabs, and no switch happens when the mapped tab is already
		// current.
		if (where != 0 && nowTab != currentTab)
		{
			selectTab(nowTab);
		}
	}

}
