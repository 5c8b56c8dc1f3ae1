/*
 * Runs the registration screen. It collects mobile number, SMS code, password and an invite phone,
 * with a protocol checkbox. Clicks, title-bar actions, the code-send reply, the code-check reply
 * and the registration reply each go to a separate object built with this fragment. Those objects
 * can reach the package-private fields, including the three beans for server replies. saveUser
 * copies a registration reply into the shared UserChangeBean and saves it, and finishWithResult
 * closes the host with result code 4. Each resume reports a register-start event.
 */
package com.valdafen.xloan.module.users.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.taldelio.view.titlebar.TitleBar;
import cn.com.libutils.utils.PrefsUtil;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.SmsCodeValidateBean;
import com.valdafen.xloan.bean.SmsCodedBean;
import com.valdafen.xloan.bean.UserChangeBean;
import com.valdafen.xloan.bean.UserRegisterBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;
import com.valdafen.xloan.ui.base.BaseFragment;
import com.valdafen.xloan.ui.click.ViewClickListener;
import com.valdafen.xloan.util.UserInfoManager;
import com.valdafen.xloan.widget.EditTextField;

/**
 * 注册页面
 */

public class RegisterFragment extends BaseFragment {

    private final static String TAG = RegisterFragment.class
            .getSimpleName();

    /**
     * Set in initActivity and used by finishWithResult to set the result and close.
     */
    Activity activity;

    private Button registerButton;

    private TextView protocolText;

    private TextView useAccountText;

    Button getCodeButton;

    EditText passwordEditText;

    EditTextField inviteField;

    CheckBox protocolCheckBox;

    EditText mobileEditText;

    EditText mobileCodeEditText;

    SmsCodedBean smsCodedBean;

    SmsCodeValidateBean smsCodeValidateBean;

    UserRegisterBean registerBean;

    TitleBar.OnTitleItemActionListener titleBarListener = new RegisterTitleBarListener(
            this);

    // 点击事件监听
    ViewClickListener clickListener = new RegisterClickListener(this);

    // 发送短信监听
    HandlerCallback smsListener = new RegisterSendCodeCallback(this);

    // 发送短信验证码验证监听
    HandlerCallback validateListener = new SmsCodeValidateCallback(
            this);

    HandlerCallback requestListener = new RegisterCallback(this);

    /**
     * Copies all six fields and the real-name flag with no empty checks; only the string "1" sets
     * the flag to true.
     */
    void saveUser(UserRegisterBean bean) {
        UserChangeBean user = UserChangeBean.getUserChange();
        user.setUserID(bean.getUserID());
        user.setUserToken(bean.getUserToken());
        user.setRealNames(bean.getRealNames());
        user.setHeadUrl(bean.getHeadUrl());
        user.setSex(bean.getSex());
        user.setAccount(bean.getAccount());
        user.setRealName(bean.getIsRealName().equals("1"));
        UserInfoManager.getInstance().saveUser(user);
    }

    private void initActivity() {
        activity = getActivity();
        context = getActivity().getBaseContext();
    }

    /**
     * Reads from this.container, so it must run after inflation. The protocol checkbox and invite
     * field are looked up here but get no listener in bindListeners.
     */
    private void initViews() {
        getCodeButton = (Button) container
                .findViewById(R.id.btn_get_mobile_code);
        passwordEditText = (EditText) container
                .findViewById(R.id.et_password);
        protocolCheckBox = (CheckBox) container.findViewById(R.id.cb_protocol);
        mobileEditText = (EditText) container.findViewById(R.id.et_mobile);
        mobileCodeEditText = (EditText) container
                .findViewById(R.id.et_mobile_code);
        inviteField = (EditTextField) container.findViewById(R.id.et_invite_phone);
        registerButton = (Button) container.findViewById(R.id.btn_register);
        protocolText = (TextView) container.findViewById(R.id.tv_protocol);
        useAccountText = (TextView) container
                .findViewById(R.id.tv_use_account);
        titleBar = (TitleBar) container.findViewById(R.id.title_bar);
        titleBar.setTitleItem("ID_BACK", 0, "", -1);
        titleBar.setTitleItem("ID_TITLE_TEXT", 0,
                getString(R.string.users_register),
                -1);
        // Long-press and text selection are off on the password field, which keeps the copy and
        // paste menu from opening.
        passwordEditText.setLongClickable(false);
        passwordEditText.setTextIsSelectable(false);
    }

    /**
     * Depends on initViews having assigned every view it uses.
     */
    private void bindListeners() {
        titleBar.setOnTitleItemActionListener(titleBarListener);
        getCodeButton.setOnClickListener(clickListener);
        registerButton.setOnClickListener(clickListener);
        protocolText.setOnClickListener(clickListener);
        useAccountText.setOnClickListener(clickListener);
    }

    /**
     * Result code 4 is also a code on which LoginFragment.onActivityResult closes its activity.
     */
    final void finishWithResult() {
        activity.setResult(4);
        activity.finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        View root = null;

        if (container != null) {
            // Setup runs once per fragment instance; later calls reuse the first layout and
            // bindings.
            if (this.container == null) {
                initActivity();
                this.container = (ViewGroup) inflater.inflate(
                        R.layout.fragment_register, null);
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
        UmengAnalytics.onPageEnd("RegisterFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The event id here is "load1"; LoginFragment sends "load2".
        UmengAnalytics.onEvent(context, "load1");

        TrackEvent trackEvent = new TrackEvent();
        trackEvent.setPage("register");
        trackEvent.setEvent("start");
        trackEvent.setOperation("init");
        // The id is the stored "applyId" preference.
        trackEvent.setId(PrefsUtil.getString("applyId"));
        ReportManager.getInstance().uploadTrackEvent(getContext(), trackEvent,
                RegisterFragment.class.getName(),
                new RegisterEmptyCallback(RegisterFragment.this));

        // The page start is recorded after the track upload call, and it pairs with the page end
        // in onPause.
        UmengAnalytics.onPageStart("RegisterFragment");
    }

}
