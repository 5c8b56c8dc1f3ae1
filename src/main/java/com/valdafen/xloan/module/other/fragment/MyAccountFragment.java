/*
 * Drives the account page, swapping between a logged-out set of views and a logged-in set
 * according to UserInfoManager's login state. Creation, resume and activity results with code 1 or
 * 6 all call refreshLoginViews. In the logged-in branch it requests user info through
 * LoanRequestSender, and replies go to userCallback. showUserInfo renders the greeting and avatar
 * from a UserBean, and saveUserInfo copies its fields into UserChangeBean and stores them.
 * Pull-to-refresh goes to refreshListener, and handleMessage stops the refresh indicator when it
 * receives message 1001.
 */
package com.valdafen.xloan.module.other.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.prinoto.ui.base.BaseTitleBarPageFragment;
import cn.com.taldelio.view.bottombar.ButtomBar;
import cn.com.taldelio.view.titlebar.TitleBar;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.UserBean;
import com.valdafen.xloan.bean.UserChangeBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.ui.click.ViewClickListener;
import com.valdafen.xloan.util.UserInfoManager;
import com.valdafen.xloan.widget.CircleHeadImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 我的账户Fragment
 */
public class MyAccountFragment extends BaseTitleBarPageFragment implements ButtomBar.OnTabChangeListener {
	private static final String TAG = MyAccountFragment.class.getSimpleName();

    /**
     * Set by initActivity and passed as the context of the user-info request in loadUserInfo.
     */
    Activity activity;
    PullToRefreshScrollView refreshScrollView;
    /**
     * Loading layout of the start (top) edge only, so the labels set in initViews apply to the
     * pull-down header.
     */
    ILoadingLayout headerLayout;
    
    /** 用户未登录时的布局 */
	private FrameLayout transactionUnloginLayout;
	private FrameLayout bCardUnloginLayout;
	private FrameLayout loanUnloginLayout;
	private CircleHeadImageView headUnloginImage;
	private TextView userLoginText;
	/** 用户未登录时的布局  end*/
    
	/***用户已登录时的布局***/
	private TextView greetingText;
	private CircleHeadImageView userIconImage;
	private FrameLayout bCardLayout;
	private FrameLayout transactionRecordLayout;
	private FrameLayout myLoanLayout;
	/***用户已登录时的布局  end***/
	
	private FrameLayout askServerLayout;
	private FrameLayout brandIntroLayout;
	private FrameLayout aboutVersionLayout;
	
	
	UserBean userBean;
	

    /**
     * These listeners are built with this fragment at field initialisation, before any view
     * exists, so they must not touch views until onCreateView has run.
     */
    private ViewClickListener clickListener = new MyAccountClickListener(this);
    private PullToRefreshBase.OnRefreshListener refreshListener = new MyAccountRefreshListener(this);
    TitleBar.OnTitleItemActionListener titleBarListener = new MyAccountTitleBarListener(this);
    private HandlerCallback userCallback = new MyAccountLoanCallback(this);

    
    /**
     * Inflates and wires the layout only on the first call with a non-null container and reuses
     * the cached rootView after that; with a null container it returns null and nothing is
     * initialised.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)  {
        View view = null;

        if(container != null) {
            if(rootView == null) {
            	// Must run first because loadUserInfo, reached through refreshLoginViews, needs
            	// activity to be set.
            	initActivity();                                                                             // 初始化Activity与Context
            	rootView = (ViewGroup) inflater.inflate(R.layout.fragment_my_account, null);   // 初始化View结构
                initViews();                                                                                // 初始化View控件
                
                // Has to come after initViews, since refreshLoginViews calls setVisibility on the
                // fields that initViews assigns.
                refreshLoginViews();
            }

            view = super.onCreateView(inflater, rootView, savedInstanceState);
        }

        return view;
    }
    
    @Override
    public void onResume() {
    	super.onResume();
    	
    	// Paired with onPageEnd in onPause so analytics records the time this page is visible.
    	UmengAnalytics.onPageStart("MyAccountFragment");
    	
    	// Re-checks login state on every return to the page, so a login or logout made elsewhere
    	// shows up; when logged in, this also sends a new user-info request.
    	refreshLoginViews();
    }
    
    @Override
    public void onPause() {
    	super.onPause();
    	// Stops any pull-to-refresh animation still running, so the page is not left spinning when
    	// the user comes back.
    	refreshScrollView.onRefreshComplete();
    	
    	UmengAnalytics.onPageEnd("MyAccountFragment");
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode,Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
    	
    	// Result codes 1 and 6 both lead to the same view refresh; any other result code leaves
    	// the views as they are.
    	if (resultCode == 1) {
    		refreshLoginViews();
		}else if (resultCode == 6) {
			refreshLoginViews();
		}
    }
    
    // 初始化Activity与Context
    private void initActivity()  {
    	activity = getActivity();
        context = getActivity().getBaseContext();
    }

    private void initViews()  {
    	
    	// 1 标题栏
    	titleBar = (TitleBar)rootView.findViewById(R.id.title_bar);
    	// Adds a right-hand title button with an envelope icon; its taps reach titleBarListener.
    	titleBar.setTitleItem("ID_RIGHT_BTN_2", View.VISIBLE, "消息", R.drawable.icon_email);
    	titleBar.setTitleItem("ID_TITLE_TEXT", View.VISIBLE, "\u6211\u7684", -1);
    	titleBar.setOnTitleItemActionListener(titleBarListener);
    	
        // 2.刷新加载
        refreshScrollView = (PullToRefreshScrollView)rootView.findViewById(R.id.pull_to_refresh);
        // Only pulling down from the top starts a refresh; pulling up at the bottom does nothing.
        refreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        headerLayout = refreshScrollView.getLoadingLayoutProxy(true, false);
        headerLayout.setPullLabel(getResources().getString(R.string.xlistview_header_hint_normal));
        headerLayout.setReleaseLabel(getResources().getString(R.string.xlistview_header_hint_ready));
        headerLayout.setRefreshingLabel(getResources().getString(R.string.xlistview_header_hint_loading));
        // The last-updated label is built once here from lastUpdateTime as it stands at view
        // creation.
        headerLayout.setLastUpdatedLabel(getResources().getString(R.string.xlistview_header_last_time) + lastUpdateTime);
        refreshScrollView.setOnRefreshListener(refreshListener);

        // 3.初始化各个控件
        userIconImage = (CircleHeadImageView) rootView.findViewById(R.id.iv_usericon);
        bCardLayout = (FrameLayout) rootView.findViewById(R.id.fl_b_card);
        transactionRecordLayout = (FrameLayout) rootView.findViewById(R.id.fl_mytransactionrecord);
        aboutVersionLayout = (FrameLayout) rootView.findViewById(R.id.fl_aboutversion);
        brandIntroLayout = (FrameLayout) rootView.findViewById(R.id.fl_brandintro);
        askServerLayout = (FrameLayout) rootView.findViewById(R.id.fl_askserver);
        myLoanLayout = (FrameLayout) rootView.findViewById(R.id.fl_myloan);
        
        // One shared listener serves all these views, so it must tell them apart by view or id.
        userIconImage.setOnClickListener(clickListener);
        bCardLayout.setOnClickListener(clickListener);
        transactionRecordLayout.setOnClickListener(clickListener);
        aboutVersionLayout.setOnClickListener(clickListener);
        brandIntroLayout.setOnClickListener(clickListener);
        askServerLayout.setOnClickListener(clickListener);
        myLoanLayout.setOnClickListener(clickListener);
        
        //问候语及用户未登录时布局
        greetingText = (TextView) rootView.findViewById(R.id.tv_user_hi);
        headUnloginImage = (CircleHeadImageView) rootView.findViewById(R.id.iv_usericon_unlogin);
        userLoginText = (TextView)  rootView.findViewById(R.id.tv_userlogin);
        userLoginText.setText(R.string.users_login);
        // Underlines the login text so it reads as a link.
        userLoginText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        userLoginText.setOnClickListener(clickListener);
        loanUnloginLayout = (FrameLayout) rootView.findViewById(R.id.fl_myloan_unlogin);
        bCardUnloginLayout=(FrameLayout) rootView.findViewById(R.id.fl_b_card_unlogin);
        transactionUnloginLayout = (FrameLayout) rootView.findViewById(R.id.fl_mytransactionrecord_unlogin);
    }

	/**
	 * Shows exactly one of the two view sets: the logged-out header, login link and placeholder
	 * rows, or the logged-in avatar, greeting and real rows.
	 */
	private void refreshLoginViews() {
		// 未登录用户布局
		loanUnloginLayout.setVisibility(View.VISIBLE);
		if (UserInfoManager.getInstance().isLoggedIn()) {
			headUnloginImage.setVisibility(View.GONE);
			userLoginText.setVisibility(View.GONE);
			bCardUnloginLayout.setVisibility(View.GONE);
			loanUnloginLayout.setVisibility(View.GONE);
			transactionUnloginLayout.setVisibility(View.GONE);
			
			
			userIconImage.setVisibility(View.VISIBLE);
			greetingText.setVisibility(View.VISIBLE);
			bCardLayout.setVisibility(View.VISIBLE);
			transactionRecordLayout.setVisibility(View.VISIBLE);
			myLoanLayout.setVisibility(View.VISIBLE);
			// Only logged-in users trigger the network request; logged-out users see the
			// placeholders with no request sent.
			loadUserInfo();
		}else {
			headUnloginImage.setVisibility(View.VISIBLE);
			userLoginText.setVisibility(View.VISIBLE);
			bCardUnloginLayout.setVisibility(View.VISIBLE);
			loanUnloginLayout.setVisibility(View.VISIBLE);
			transactionUnloginLayout.setVisibility(View.VISIBLE);
			
			userIconImage.setVisibility(View.GONE);
			greetingText.setVisibility(View.GONE);
			bCardLayout.setVisibility(View.GONE);
			transactionRecordLayout.setVisibility(View.GONE);
			myLoanLayout.setVisibility(View.GONE);
		}
	}
    
    /**
     * 保存用户信息
     */
    void saveUserInfo(UserBean bean) {
    	UserChangeBean userChangeBean=UserChangeBean.getUserChange();
    	
		userChangeBean.setUserID(bean.getUserID());
		// A null name is stored as "Hi", but an empty string is stored unchanged, unlike
		// showUserInfo, which also replaces empty names.
		if (bean.getRealNames()==null) {
			userChangeBean.setRealNames("Hi");
		}else {
			userChangeBean.setRealNames(bean.getRealNames());
		}
		userChangeBean.setHeadUrl(bean.getHeadUrl());
		userChangeBean.setHeadUrlOriginal(bean.getHeadUrlOriginal()); //存入原始头像地址
		userChangeBean.setSex(bean.getSex());
		userChangeBean.setAccount(bean.getAccount());
		// Maps the server flag to a boolean: exactly "1" gives true, and any other value gives
		// false.
		userChangeBean.setRealName(bean.getIsRealName().equals("1"));
		
		//保存用户 信息
		UserInfoManager.getInstance().saveUser(userChangeBean);	
	}

    /**
     * Static forwarder that calls saveUserInfo on the given fragment.
     */
    static void access$4200(MyAccountFragment fragment, UserBean bean) {
        fragment.saveUserInfo(bean);
    }

    /**
     * 显示用户资料
     */
    void showUserInfo(UserBean bean){
    	// Reads every field up front, then picks the greeting text and the avatar source from
    	// them.
    	String account = bean.getAccount();
    	String headUrl=bean.getHeadUrl();
    	String headUrlOriginal=bean.getHeadUrlOriginal();
		String isRealName = bean.getIsRealName();
    	String realNames = bean.getRealNames();
    	
        // Example: a realNames of null or "" becomes "Hi", so a verified user with no name is
        // greeted with "Hi" followed by the hello string.
        if (TextUtils.isEmpty(realNames)) {
			realNames="Hi";
		}
        //已实名认证时显示姓名,否则显示账号
		if (isRealName.equals("1")) {
			// A verified user (flag "1") is greeted by name, and anyone else by account, e.g.
			// account "13800000000" gives "13800000000" followed by the hello string.
			greetingText.setText(realNames+getString(R.string.hello));
		}else {
			greetingText.setText(account+getString(R.string.hello));
		}
		
		//获取头像,优先加载headUrl,其次加载原始头像
		if (!TextUtils.isEmpty(headUrl)){
			// headUrl takes priority; headUrlOriginal is used only when headUrl is empty, and the
			// bundled placeholder image only when both are empty.
			ImageLoader.getInstance().displayImage(headUrl, userIconImage);
		}else if (!TextUtils.isEmpty(headUrlOriginal)) {
			ImageLoader.getInstance().displayImage(headUrlOriginal, userIconImage);
		}else {
			userIconImage.setImageResource(R.drawable.not_loggedin);
		}
    }
    
    final void loadUserInfo() {
    	// Skips the request when the fragment is not attached, since then the fragment has no
    	// activity to send the request with.
    	if(isAdded()) {
    		// The request goes out with a fresh, empty UserBean; the reply reaches userCallback.
    		UserBean userBean=new UserBean();
            LoanRequestSender.getUserInfo(activity, userBean, userCallback);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Message 1001 ends the pull-to-refresh animation, and every other code is ignored here.
        switch (msg.what) {
        case 1001:
        	refreshScrollView.onRefreshComplete();
            break;
        default:
            break;
        }
        // The base class's handler still runs after the switch for every message, including 1001.
        super.handleMessage(msg);
    }

    /**
     * Tab changes need no action on this page, so the callback is left empty.
     */
    @Override
    public void onTabChanged(int currentIndex) {
    }
}
