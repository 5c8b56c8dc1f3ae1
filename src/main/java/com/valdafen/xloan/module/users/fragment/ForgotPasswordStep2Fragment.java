/*
 * Runs the reset-password step. It reads phoneNo, smsCode and flag from the host
 * ResetLoginPwdActivity's extras, shows two password fields and a reset button, and routes clicks,
 * title-bar actions and request replies to helper objects built with this fragment. On success,
 * handleResetSuccess copies the returned user data into the shared UserChangeBean, saves it and
 * closes the activity. The first onCreateView sets things up in a fixed order: activity, layout,
 * intent data, views. Each step reads what the one before it set.
 */
package com.valdafen.xloan.module.users.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.prinoto.ui.base.BaseTitleBarPageFragment;
import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.UserChangeBean;
import com.valdafen.xloan.bean.UserResetPwdBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.module.users.activity.ResetLoginPwdActivity;
import com.valdafen.xloan.ui.click.ViewClickListener;
import com.valdafen.xloan.util.UserInfoManager;
import com.valdafen.xloan.widget.EditTextField;

public class ForgotPasswordStep2Fragment extends BaseTitleBarPageFragment {

    EditTextField passwordField;
    EditTextField passwordAgainField;
    Button resetButton;

    ResetLoginPwdActivity resetActivity;

    String phoneNo;
    String smsCode;
    String flag;

    UserResetPwdBean resetPwdBean;

    String tag = getClass().getSimpleName();


    TitleBar.OnTitleItemActionListener titleBarListener = new ForgotPasswordStep2TitleBarListener(
            this);

    // 点击事件监听
    ViewClickListener clickListener = new ForgotPasswordStep2ClickListener(this);
    HandlerCallback requestListener = new ForgotPasswordStep2Callback(this);

    /**
     * Copies every field from the response with no empty checks, unlike
     * LoginFragment.handleLoginSuccess, which skips empty ones.
     */
    void handleResetSuccess(UserResetPwdBean bean) {
        UserChangeBean user = UserChangeBean.getUserChange();
        user.setUserID(bean.getUserID());
        user.setUserToken(bean.getUserToken());
        user.setRealNames(bean.getRealNames());
        user.setHeadUrl(bean.getHeadUrl());
        user.setSex(bean.getSex());
        user.setAccount(bean.getAccount());

        // Only the exact string "1" marks the user as real-name verified; any other value stores
        // false.
        user.setRealName(bean.getIsRealName().equals("1"));

        // 保存user信息
        UserInfoManager.getInstance().saveUser(user);

        if(isDebug) {
            Log.e(tag, "userId:" + bean.getUserID());
        }

        // The button stays disabled while the activity finishes, so no further taps reach
        // clickListener.
        resetButton.setEnabled(false);

        resetActivity.finish();

    }

    /**
     * Looks views up in this.container and attaches clickListener, so it can only run after
     * inflation.
     */
    private void initView() {
        passwordField = (EditTextField) container.findViewById(R.id.et_password);
        passwordAgainField = (EditTextField) container.findViewById(R.id.et_password_again);
        resetButton = (Button) container.findViewById(R.id.btn_reset);
        resetButton.setOnClickListener(clickListener);

        context = getActivity().getBaseContext();

        titleBar = (TitleBar) container.findViewById(R.id.title_bar);
        titleBar.setTitleItem("ID_BACK", 0, "", -1);
        titleBar.setTitleItem("ID_TITLE_TEXT", 0,
                getString(R.string.users_reset_pwd),
                -1);
        titleBar.setOnTitleItemActionListener(titleBarListener);

        // Turning off long-press and text selection keeps the copy and paste menu from opening on
        // both password fields.
        passwordField.setLongClickable(false);
        passwordField.setTextIsSelectable(false);

        passwordAgainField.setLongClickable(false);
        passwordAgainField.setTextIsSelectable(false);
    }

    /**
     * Reads extras from resetActivity, so initActivity must run first. getExtras() is used
     * directly, so the activity has to be started with extras.
     */
    private void initIntentData() {
        Intent intent = resetActivity.getIntent();
        phoneNo = (String) intent.getExtras().get("phoneNo");
        smsCode = (String) intent.getExtras().get("smsCode");
        flag = (String) intent.getExtras().get("flag");
    }

    private void initActivity() {
        resetActivity = (ResetLoginPwdActivity) getActivity();
        context = getActivity().getBaseContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = null;

        if (container != null) {
            // Setup runs only on the first call; a rebuilt view reuses the first layout and the
            // values already read from the intent.
            if (this.container == null) {
                initActivity();
                this.container = (ViewGroup) inflater.inflate(R.layout.fragment_forgot_password_setp2,
                        null);
                initIntentData();
                initView();
            }

            root = super.onCreateView(inflater, this.container, savedInstanceState);
        }
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
        UmengAnalytics.onPageEnd("ForgotPasswordStep2Fragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        UmengAnalytics.onPageStart("ForgotPasswordStep2Fragment");
    }

}
