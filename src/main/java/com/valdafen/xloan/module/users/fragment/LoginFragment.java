/*
 * Runs the login screen. It reads "where", and for where 1 also "applyId", from the host
 * activity's extras. It wires the login button, forgot-password link, register row and title bar
 * to listener objects built with this fragment, and reports a screen-start event on every resume.
 * After a successful login, handleLoginSuccess merges the returned user data into the shared
 * UserChangeBean, saves it and navigates by where. A child screen can also end the flow through
 * onActivityResult: result 1 carries a UserLoginBean that is handled like a fresh login, and
 * results 4 and 5 just close the activity.
 */
package com.valdafen.xloan.module.users.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.taldelio.view.titlebar.TitleBar;
import cn.com.libutils.utils.PrefsUtil;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.UserChangeBean;
import com.valdafen.xloan.bean.UserLoginBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;
import com.valdafen.xloan.ui.base.BaseFragment;
import com.valdafen.xloan.ui.click.ViewClickListener;
import com.valdafen.xloan.util.UserInfoManager;

/**
 * 登录页面
 */
public class LoginFragment extends BaseFragment {

    private static final String TAG = LoginFragment.class.getSimpleName();

    EditText mobileEditText;

    EditText passwordEditText;

    TextView forgotPasswordView;
    LinearLayout registerLayout;

    Button loginButton;

    UserLoginBean loginBean;

    /**
     * Read from the extras only when where is 1.
     */
    String applyId;
    /**
     * Origin code taken from the intent extras. It is 0 when absent, and with 0 a successful login
     * simply closes the screen.
     */
    int where;

    Activity activity;

    TitleBar.OnTitleItemActionListener titleBarListener = new LoginTitleBarListener(
            this);

    ViewClickListener clickListener = new LoginClickListener(this);

    HandlerCallback requestListener = new LoginRequestCallback(this);

    /*
     * 登录成功之后的处理
     */
    void handleLoginSuccess(UserLoginBean bean) {
        // Each field is copied only when non-empty. For example, a response with an empty head URL
        // keeps the head URL already held in UserChangeBean.
        UserChangeBean user = UserChangeBean.getUserChange();

        if (!TextUtils.isEmpty(bean.getUserID())) {
            user.setUserID(bean.getUserID());
        }

        if (!TextUtils.isEmpty(bean.getUserToken())) {
            user.setUserToken(bean.getUserToken());
        }

        if (!TextUtils.isEmpty(bean.getRealNames())) {
            user.setRealNames(bean.getRealNames());
        }

        if (!TextUtils.isEmpty(bean.getHeadUrl())) {
            user.setHeadUrl(bean.getHeadUrl());
        }

        if (!TextUtils.isEmpty(bean.getSex())) {
            user.setSex(bean.getSex());
        }

        if (!TextUtils.isEmpty(bean.getAccount())) {
            user.setAccount(bean.getAccount());
        }

        if (!TextUtils.isEmpty(bean.getIsRealName())) {
            // Only "1" means real-name verified; an empty value leaves the stored flag unchanged.
            user.setRealName(bean.getIsRealName().equals("1"));
        }

        // 保存user信息
        UserInfoManager.getInstance().saveUser(user);

        // Routing by where works like this. Values 2 and 5 open the main screen on tab 2, and 7
        // opens it on tab 1. Value 6 opens messages on the account tab, 1 opens the loan list, and
        // any other non-zero value, such as 3, goes to the login-judge screen. Every branch
        // finishes this activity.
        if (where != 0) {
            if (where == 5) {
                ActivityNavigator.startMainActivityWithTab(2);
                // sDefaultTab is static on MainActivity, so the value stays set after this screen
                // closes.
                MainActivity.sDefaultTab = 2;
                activity.finish();
            } else if (where == 2) {
                ActivityNavigator.startMainActivityWithTab(2);
                MainActivity.sDefaultTab = 2;
                activity.finish();
            } else if (where == 6) {
                ActivityNavigator.startMyMsg(activity,
                        MainActivity.TAB_ACCOUNT);
                activity.finish();
            } else if (where == 7) {
                MainActivity.sDefaultTab = 1;
                ActivityNavigator.startMainActivityWithTab(1);
                activity.finish();
            } else if (where == 1) {
                if (TextUtils.isEmpty(applyId)) {
                    ActivityNavigator.startMyLoansList(activity);
                } else {
                    ActivityNavigator.startMyLoansList(activity);
                }
                activity.finish();
            } else {
                // In LoginJudgeDataEmptyFragment, loadByWhere sends 3 and 4 to the data-organizing
                // screen using saved loan preferences, and sends other non-zero values to the main
                // screen.
                ActivityNavigator.startLoginJudge(activity, where);
                activity.finish();
            }
        } else {
            activity.finish();
        }
    }

    /**
     * Must follow initViews, which assigns every view used here.
     */
    private void bindListeners() {
        loginButton.setOnClickListener(clickListener);
        forgotPasswordView.setOnClickListener(clickListener);
        registerLayout.setOnClickListener(clickListener);
        titleBar.setOnTitleItemActionListener(titleBarListener);
    }

    private void initViews() {
        mobileEditText = (EditText) container.findViewById(R.id.et_mobile);
        passwordEditText = (EditText) container.findViewById(R.id.et_password);
        passwordEditText.setLongClickable(false);
        passwordEditText.setTextIsSelectable(false);
        loginButton = (Button) container.findViewById(R.id.btn_login);
        forgotPasswordView = (TextView) container
                .findViewById(R.id.tv_forgot_password);
        registerLayout = (LinearLayout) container.findViewById(R.id.ll_register);
        titleBar = (TitleBar) container.findViewById(R.id.title_bar);
        titleBar.setTitleItem("ID_BACK", 0, "", -1);
        titleBar.setTitleItem("ID_TITLE_TEXT", 0,
                getString(R.string.users_login), -1);

        // Without extras, where keeps its default of 0; Bundle.getInt also returns 0 when the key
        // is missing.
        if (activity.getIntent().getExtras() != null) {
            where = activity.getIntent().getExtras().getInt("where");
            if (where == 1) {
                applyId = activity.getIntent().getExtras()
                        .getString("applyId");
            }
        }
    }

    private void initActivity() {
        // Runs before inflation because initViews reads the intent through activity.
        activity = getActivity();
        context = getActivity().getBaseContext();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result 1 expects data holding a serialized UserLoginBean under "userBean", and it runs
        // the same success path as a direct login.
        if (resultCode == 1) {
            UserLoginBean resetPwdBean = (UserLoginBean) data
                    .getSerializableExtra("userBean");
            handleLoginSuccess(resetPwdBean);
        }

        // Results 5 and 4 only close the screen; each result code matches at most one of these
        // checks.
        if (resultCode == 5) {
            activity.finish();
        }

        if (4 == resultCode) {
            activity.finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = null;

        if (container != null) {
            // Inflation, view lookup and listener binding happen once per fragment instance; later
            // calls reuse this.container.
            if (this.container == null) {
                initActivity();
                this.container = (ViewGroup) inflater.inflate(
                        R.layout.fragment_login, null);
                initViews();
                bindListeners();
            }

            root = super.onCreateView(inflater, this.container,
                    savedInstanceState);
        }

        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        UmengAnalytics.onPageEnd("LoginFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        UmengAnalytics.onPageStart("LoginFragment");

        // Runs on every resume, so returning from a child screen reports the event again.
        UmengAnalytics.onEvent(context, "load2");

        TrackEvent trackEvent = new TrackEvent();
        trackEvent.setPage("login");
        trackEvent.setEvent("start");
        trackEvent.setOperation("init");
        // The id comes from the stored "applyId" preference, not from the applyId field read from
        // the extras.
        trackEvent.setId(PrefsUtil.getString("applyId"));
        ReportManager.getInstance().uploadTrackEvent(getContext(), trackEvent,
                LoginFragment.class.getName(),
                new LoginEmptyCallback(LoginFragment.this));
    }

}
