/*
 * Runs the first screen of the forgot-password flow. It inflates a form with mobile number, SMS
 * code and a tips line, and prefills the number when the launching intent's "flag" extra is
 * "login". Every click and title-bar action goes to a listener object built with this fragment.
 * Those listeners and the two HandlerCallbacks hold the fragment and can reach its package-private
 * fields, such as the two beans and phoneNo. When a screen started from here returns result code
 * 3, the host activity closes with result 4.
 */
package com.valdafen.xloan.module.users.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.prinoto.ui.base.BaseTitleBarPageFragment;
import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.SmsCodeValidateBean;
import com.valdafen.xloan.bean.SmsCodedBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.module.users.activity.ForgotPasswordActivity;
import com.valdafen.xloan.ui.click.ViewClickListener;

/**
 * 忘记密码第一页
 */
public class ForgotPasswordStep1Fragment extends BaseTitleBarPageFragment {

    private final static String TAG = ForgotPasswordStep1Fragment.class
            .getSimpleName();

    /**
     * Read from the host intent's "flag" extra; "login" and "modify" are the only values tested,
     * and any other value skips prefilling.
     */
    String flag;

    EditText mobileEditText;

    EditText mobileCodeEditText;

    Button getCodeButton;

    Button nextButton;

    TextView tipsView;

    ForgotPasswordActivity activity;

    SmsCodedBean smsCodedBean;

    String phoneNo;

    SmsCodeValidateBean smsCodeValidateBean;

    /**
     * Built when the fragment object is constructed, before onCreateView assigns any of the view
     * fields it may later use.
     */
    TitleBar.OnTitleItemActionListener titleBarListener = new ForgotPasswordTitleBarListener(
            this);

    /*
     * 发送短信监听
     */
    HandlerCallback smsListener = new SmsCodeCallback(this);

    /*
     * 点击事件监听
     */
    ViewClickListener clickListener = new ForgotPasswordClickListener(this);

    HandlerCallback requestListener = new ForgotPasswordStep1Callback(this);

    /**
     * Must run before the intent is read in onCreateView, since activity stays null until this
     * cast.
     */
    private void initData() {
        activity = (ForgotPasswordActivity) getActivity();
        context = getActivity().getBaseContext();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code 3 from a child screen is sent on to this activity's caller as 4, and then
        // the activity closes.
        if (resultCode == 3) {
            if (isDebug) {
                Log.e(TAG, "RESULT_CODE_USER_RESET_PWD_SUCCESS");
            }
            activity.setResult(4);
            activity.finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View root = null;

        // With no parent container no view is built, and null is returned.
        if (container != null) {

            initData();

            // Inflated without a parent; super.onCreateView then builds the page around
            // this.container, and every lookup below goes through the root it returns. Nothing
            // guards this step, so each call inflates a fresh layout.
            this.container = (ViewGroup) inflater.inflate(
                    R.layout.fragment_forgot_password_setp1, null);

            root = super.onCreateView(inflater, this.container,
                    savedInstanceState);

            Intent intent = activity.getIntent();

            flag = intent.getStringExtra("flag");

            if (flag.equals("login")) {
                // 登录接口过来
                if (intent.getExtras() != null) {
                    // Only the "login" path sets phoneNo; the "modify" branch leaves it null, so
                    // the field starts blank.
                    phoneNo = (String) intent.getExtras().get("phoneNo");
                }
            } else if (flag.equals("modify")) {
                // 修改登录密码
            }

            if (root != null) {

                mobileEditText = (EditText) root.findViewById(R.id.et_mobile);
                // An empty or missing number leaves the field blank for the user to type.
                if (!TextUtils.isEmpty(phoneNo)) {
                    mobileEditText.setText(phoneNo);
                }
                mobileCodeEditText = (EditText) root
                        .findViewById(R.id.et_mobile_code);

                getCodeButton = (Button) root
                        .findViewById(R.id.btn_get_mobile_code);
                getCodeButton.setOnClickListener(clickListener);

                nextButton = (Button) root.findViewById(R.id.btn_next);
                nextButton.setOnClickListener(clickListener);

                tipsView = (TextView) root.findViewById(R.id.tv_tips);

                activity = (ForgotPasswordActivity) getActivity();
                context = getActivity().getBaseContext();

                this.titleBar = (TitleBar) root.findViewById(R.id.title_bar);
                // The title bar shows a back item and the forgot-password title, and its taps go
                // to titleBarListener.
                this.titleBar.setTitleItem("ID_BACK", 0, "", -1);
                this.titleBar
                        .setTitleItem("ID_TITLE_TEXT", 0,
                                getString(R.string.users_forgot_pwd_title),
                                -1);
                this.titleBar.setOnTitleItemActionListener(titleBarListener);

            }
        }
        return root;

    }

    /**
     * Paired with the page start in onResume under the same page name.
     */
    @Override
    public void onPause() {
        super.onPause();
        UmengAnalytics.onPageEnd("ForgotPasswordStep1Fragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        UmengAnalytics.onPageStart("ForgotPasswordStep1Fragment");
    }

}
