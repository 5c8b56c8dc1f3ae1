/*
 * Draws the gesture lock for setting, unlocking or checking a gesture password. The intent's
 * "gesture" string picks the mode: "0" and "11" unlock with the user's avatar and a forget link,
 * "12" only checks, and "3" sets or changes it. onCreate and onNewIntent both run the same four
 * setup steps in order. Helper listeners read this screen's package-level fields, and the static
 * userId and context are shared with them.
 */
package com.valdafen.xloan.module.users.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.prinoto.ui.base.BaseTitleBarPageFragment;
import cn.com.prinoto.ui.base.StatFragmentActivity;
import cn.com.taldelio.view.titlebar.TitleBar;
import cn.com.taldelio.util.DensityUtil;
import cn.com.libutils.utils.PrefsUtil;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.UserChangeBean;
import com.valdafen.xloan.util.UserInfoManager;
import com.valdafen.xloan.widget.AlertHelper;
import com.valdafen.xloan.widget.CircleHeadImageView;
import com.valdafen.xloan.widget.gestureview.LocusPassWordTitleView;
import com.valdafen.xloan.widget.gestureview.LocusPassWordView;

import java.util.HashMap;
import java.util.Map;

public class RegisterSetGestureActivity extends StatFragmentActivity implements
		View.OnClickListener
{
	private LocusPassWordView gestureView;
	TextView infoText;
	private TextView resetButton, forgetPwdText;
	private LinearLayout gestureLayout, logcLayout, gestureContainer;
	private CircleHeadImageView headImage;
	private String headUrl, headUrlOriginal, gestureName;
	/**
	 * Static, so the value set by the latest loadArguments is what AccessPasswordListener reads
	 * and what saveGesturePassword uses as its key.
	 */
	static String userId;
	/**
	 * Replaced by the new intent's extras in onNewIntent and reused when result 5 restarts this
	 * screen in mode "3".
	 */
	private Bundle extraBundle = new Bundle();
	private Map<String, String> paramsMap = new HashMap<String, String>();
	/**
	 * Mode code from the "gesture" extra. It stays unchanged when the intent has no extras.
	 */
	String gesture;
	String logTag = "RegisterSetGesture";
	public boolean unlocked = false;
	/**
	 * Set on each loadArguments. ForgetGestureConfirmListener and onVerifyResult use it.
	 */
	static Context context ;
	LocusPassWordTitleView gestureTitleView;

	protected TitleBar	titleBar;

	TitleBar.OnTitleItemActionListener	titleBarListener	= new TitleBarActionListener(this);

	/**
	 * Must run before initView, which reads headUrl and headUrlOriginal. Without extras only
	 * context is set.
	 */
	private void loadArguments()
	{
		context = this;
		Bundle bundle = getIntent().getExtras();

		// The shared user object is preferred; when it is null, the user saved by UserInfoManager
		// is loaded instead.
		UserChangeBean userChangeBean = UserChangeBean.getUserChange();
		if (bundle != null)
		{
			if(userChangeBean==null){
				UserInfoManager.getInstance();
				UserChangeBean userChangeBean1 = UserInfoManager.loadUser();
				userId = userChangeBean1.getUserID();
				headUrl = userChangeBean1.getHeadUrl();
				headUrlOriginal = userChangeBean1.getHeadUrlOriginal();
				if(BaseTitleBarPageFragment.isDebug) {
					Log.e(logTag, "getUserInfo-->" + userId);
				}
			}else {
				userId = userChangeBean.getUserID();
				headUrl = userChangeBean.getHeadUrl();
				headUrlOriginal = userChangeBean.getHeadUrlOriginal();
			}
			// A gestureName of "1" gives the "set" title in mode "3". Any other value, including
			// "2" from the catch, gives the "modify" title.
			gesture = bundle.getString("gesture");
			try{
				gestureName = bundle.getString("gestureName");
			}catch (Exception e) {
				gestureName = "2";
			}
			// For unlock modes the "userID" extra replaces the id taken from the stored user.
			if(gesture.equals("0") || gesture.equals("11")){
				userId = bundle.getString("userID");
				if(BaseTitleBarPageFragment.isDebug) Log.e(logTag, "extras-->"+userId);
			}
			if(BaseTitleBarPageFragment.isDebug) Log.e(logTag, "mGesture:"+gesture+",NameType:"+gestureName+",mUserId:"+userId);
		}
		

	}

	/**
	 * Looks up the views and shows the avatar in this order: headUrl first, then headUrlOriginal,
	 * then the default icon when both are empty.
	 */
	private void initView()
	{
		titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitleItem("ID_BACK", 0, "", -1);
		titleBar.setTitleItem("ID_TITLE_TEXT", 0, "请设置手势密码", -1);
		titleBar.setTitleItemState("ID_RIGHT_TEXT", Boolean.valueOf(false));

		gestureView = (LocusPassWordView) findViewById(R.id.nine_con);
		gestureTitleView = (LocusPassWordTitleView) findViewById(R.id.nine_con_tit);

		infoText = (TextView) findViewById(R.id.show_set_info);

		resetButton = (TextView) findViewById(R.id.reset_btn);

		forgetPwdText = (TextView) findViewById(R.id.forget_pwd);
		gestureLayout = (LinearLayout) findViewById(R.id.login_gesture);
		logcLayout = (LinearLayout) findViewById(R.id.logc_con);
		headImage = (CircleHeadImageView) findViewById(R.id.login_gesture_icon);
		gestureContainer = (LinearLayout) findViewById(R.id.ll_gesture);
		String headImgUrl = headUrl;
		String headImageOriginal = headUrlOriginal;
		if (!TextUtils.isEmpty(headImgUrl))
		{
		    if(BaseTitleBarPageFragment.isDebug) Log.e(logTag, "setUpView headImgUrl:"+headImgUrl);
			ImageLoader.getInstance().displayImage(headImgUrl, headImage);
		} else if (!TextUtils.isEmpty(headImageOriginal))
		{
		    if(BaseTitleBarPageFragment.isDebug) Log.e(logTag, "setUpView headImageOriginal:"+headImageOriginal);
			ImageLoader.getInstance().displayImage(headImageOriginal, headImage);
		} else
		{
			headImage.setImageResource(R.drawable.icon_myunlogin);
		}
	}

	/**
	 * Modes "0", "11" and "12" use lock-view mode 1 with a lockout after 5 tries and turn off
	 * swipe. Mode "3" uses view mode 0 with the cache cleared and swipe on. Any other value leaves
	 * the layout's defaults.
	 */
	private void setupGestureMode()
	{
		if ("0".equals(gesture) || "11".equals(gesture))
		{
			resetButton.setText("跳过");
			resetButton.setVisibility(View.GONE);
			gestureView.setGesturenMode(1);
			gestureView.setLockoutCount(5);
			logcLayout.setVisibility(View.GONE);
			titleBar.setVisibility(View.GONE);
			gestureLayout.setVisibility(View.VISIBLE);
			infoText.setPadding(0, 0, 0, DensityUtil.dip2px(this, 16));
			forgetPwdText.setVisibility(View.VISIBLE);
			forgetPwdText.setText("忘记手势密码");
			this.setSwipeEnabled(false);

		} else if ("12".equals(gesture))
		{
			resetButton.setText("跳过");
			resetButton.setVisibility(View.GONE);
			gestureView.setGesturenMode(1);
			gestureView.setLockoutCount(5);
			logcLayout.setVisibility(View.INVISIBLE);
			titleBar.setVisibility(View.GONE);
			gestureLayout.setVisibility(View.GONE);
			infoText.setPadding(0, 0, 0, DensityUtil.dip2px(this, 16));
			infoText.setText("请验证手势密码");
			forgetPwdText.setVisibility(View.GONE);
			forgetPwdText.setText("忘记密码");
			this.setSwipeEnabled(false);

		} else if("3".equals(gesture)){
			// Mode "3" shows the title bar, so its items are set again here, with the title text
			// chosen by gestureName.
			titleBar = (TitleBar) findViewById(R.id.title_bar);
			titleBar.setTitleItem("ID_BACK", 0, "", -1);
			titleBar.setTitleItemState("ID_RIGHT_TEXT", Boolean.valueOf(false));
			if("1".equals(gestureName)){
				titleBar.setTitleItem("ID_TITLE_TEXT", 0, "请设置手势密码", -1);
			} else {
				titleBar.setTitleItem("ID_TITLE_TEXT", 0, "请修改手势密码", -1);
			}

			gestureView.setGesturenMode(0);
			gestureView.setClearCache(true);
			resetButton.setVisibility(View.INVISIBLE);
			forgetPwdText.setVisibility(View.INVISIBLE);
			logcLayout.setVisibility(View.VISIBLE);
			titleBar.setVisibility(View.VISIBLE);
			gestureLayout.setVisibility(View.GONE);
			infoText.setPadding(0, 0, 0, DensityUtil.dip2px(this, 35));
			infoText.setText(R.string.gesture_draw4point);
			this.setSwipeEnabled(true);
		}
	}

	/**
	 * New listener objects are made on each call, so onNewIntent replaces the old ones rather than
	 * adding more.
	 */
	private void bindListeners() {
		titleBar.setOnTitleItemActionListener(titleBarListener);

		resetButton.setOnClickListener(this);
		forgetPwdText.setOnClickListener(this);
		gestureView
				.setAccessPasswordListener(new AccessPasswordListener(this));

		gestureView
				.setGesturenInformationListener(new GestureStateListener(this));
	}

	private void releaseResources() {
	}

	/**
	 * Writes three entries keyed by userId. For example, userId "42" gives accounts42 set to "42",
	 * pass42 set to the password, and saved42 set to "true". Nothing is written when either value
	 * is empty, and exceptions are printed and swallowed.
	 */
	public void saveGesturePassword(String password)
	{
		try
		{
			if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(password)) {
				PrefsUtil.putString("gesturesPwd", "accounts" + userId, userId);
				PrefsUtil.putString("gesturesPwd", "pass" + userId, password);
				if(BaseTitleBarPageFragment.isDebug)
					Log.e(logTag, "mUserId:"+userId);
				PrefsUtil.putString("gesturesPwd", "saved" + userId, "true");
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Only code 0 acts: it shows a green success message and closes the screen. The res flag is
	 * not examined.
	 */
	public void onVerifyResult(boolean res, int code)
	{
		if(code == 0)
		{
			infoText.setTextColor(context.getResources().getColor(R.color.tv_addcard_green));
			infoText.setText("解锁成功");
			this.finish();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);


		// A result equal to ActivityNavigator.defaultTabIndex is passed on unchanged, with its
		// data, to this screen's caller.
		if(ActivityNavigator.defaultTabIndex==resultCode){
			setResult(ActivityNavigator.defaultTabIndex,data);
			finish();
		}

		forgetPwdText.setClickable(true);
		// Result 5 reopens this screen in mode "3" using the saved extras, adding logout true
		// unless that key is already there.
		if (resultCode == 5)
		{
			this.finish();
			extraBundle.putString("gesture", "3");
			if (!extraBundle.containsKey("logout")) {
				extraBundle.putBoolean("logout", true);
			}
			ActivityNavigator.startRegisterSetGesture(
					RegisterSetGestureActivity.this, extraBundle);
			finish();

		}
	}


	/**
	 * Both buttons act only in the unlock modes "0" and "11".
	 */
	@Override
	public void onClick(View vw) {
		switch (vw.getId()) {
			case R.id.reset_btn:
				if ("0".equals(gesture) || "11".equals(gesture)) {
					// Marks the user as logged out in preferences, then reopens this screen in
					// mode "0" with enterMain "Y" for the same user.
					PrefsUtil.put("user_idx", userId);
					PrefsUtil.putString("userInfo","judege_logout", "yes");
					PrefsUtil.putString("userInfo","is_login", "no");
					Bundle bundle = new Bundle();
					bundle.putString("userID", userId);
					bundle.putBoolean("gestureDelete", false);
					bundle.putString("gesture", "0");
					bundle.putString("enterMain", "Y");
					ActivityNavigator.startRegisterSetGesture(
							RegisterSetGestureActivity.this, bundle);
				}
				break;
			case R.id.forget_pwd:
				if ("0".equals(gesture) || "11".equals(gesture)) {
					// The confirm action clears the user and opens login through
					// ForgetGestureConfirmListener.
					AlertHelper.showConfirmDialog(this, "提示", "确认重置手势密码吗？", new ForgetGestureConfirmListener(this));
				}
				break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register_gesture);
		loadArguments();
		initView();
		setupGestureMode();
		bindListeners();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		releaseResources();

	}

	/**
	 * In unlock modes the back key returns false without the default handling, so it does not
	 * close the lock.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if("0".equals(gesture) || "11".equals(gesture)){
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		extraBundle = intent.getExtras();
		// setIntent must come before loadArguments, which reads getIntent(). The same setup order
		// as onCreate then rebuilds the screen for the new mode.
		setIntent(intent);
		loadArguments();
		initView();
		setupGestureMode();
		bindListeners();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

}
