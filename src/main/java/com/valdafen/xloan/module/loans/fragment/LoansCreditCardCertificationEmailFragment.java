package com.valdafen.xloan.module.loans.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.com.dravirex.util.ProgressToast;
import cn.com.libutils.utils.PrefsUtil;
import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansCreditCardAuthEmailCodeBean;
import com.valdafen.xloan.bean.LoansCreditCardAuthEmailLoginBean;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;
import com.valdafen.xloan.ui.base.BaseActivity;
import com.valdafen.xloan.ui.base.BaseFragment;
import com.valdafen.xloan.widget.EditTextField;

import mymoneysms.com.smsdatasdk.entity.MailLoginParam;
import mymoneysms.com.smsdatasdk.qqmail.MailLoginHelper;

/**
 * 信用卡认证：邮箱登录
 */
public class LoansCreditCardCertificationEmailFragment extends BaseFragment {

    private static final String TAG = LoansCreditCardCertificationEmailFragment.class.getSimpleName();

    Activity activity;
    InputMethodManager inputMethodManager;

    private EditTextField emailField;
    private EditTextField passwordField;
    View codeLayout;
    EditText codeEdit;

    // 服务端的应答
    LoansCreditCardAuthEmailLoginBean loginBean = new LoansCreditCardAuthEmailLoginBean();
    // 登录表单(含验证码)
    LoansCreditCardAuthEmailLoginBean secondLoginBean = new LoansCreditCardAuthEmailLoginBean();
    LoansCreditCardAuthEmailCodeBean verifyCodeBean;

    MailLoginHelper mailLoginHelper = new MailLoginHelper(new MailLoginListener(this));

    private final int typeLogin = 0;
    private final int typeCode = 1;

    private void initViews() {
        titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
        titleBar.setTitleItem("ID_BACK", 0, "", -1);
        titleBar.setTitleItem("ID_TITLE_TEXT", 0, "邮箱认证", -1);
        titleBar.setOnTitleItemActionListener(new CertificationEmailTitleBarListener(this));

        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        ((BaseActivity) activity).addTouchListener(new ActivityTouchListener(this));

        emailField = (EditTextField) rootView.findViewById(R.id.etf_email);
        passwordField = (EditTextField) rootView.findViewById(R.id.etf_psw);
        codeLayout = rootView.findViewById(R.id.ll_code);
        codeEdit = (EditText) rootView.findViewById(R.id.et_code);

        View.OnClickListener clickListener = new CertificationEmailClickListener(this);
        rootView.findViewById(R.id.iv_code).setOnClickListener(clickListener);
        rootView.findViewById(R.id.tv_commit).setOnClickListener(clickListener);
    }

    final boolean checkInput() {
        String name = emailField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ProgressToast.showText("请输入邮箱账号");
            return true;
        } else if (TextUtils.isEmpty(password)) {
            ProgressToast.showText("请输入邮箱密码");
            return true;
        }
        secondLoginBean.setLoginName(name);
        secondLoginBean.setPassword(password);
        secondLoginBean.setVerifyCode("");
        loginBean = secondLoginBean;
        return false;
    }

    /**
     * QQ邮箱先由SDK登录，其余邮箱直接提交
     */
    final void loginMail(String name, String password, String verifyCode) {
        MailLoginParam param = new MailLoginParam(name, password, verifyCode);
        if (name.toLowerCase().endsWith("@qq.com")) {
            showLoading();
            mailLoginHelper.login(param);
        } else {
            handleLoginResult(param);
        }
    }

    final void handleLoginResult(MailLoginParam param) {
        secondLoginBean.setLoginName(param.getLoginName());
        secondLoginBean.setPassword(param.getPassword());
        secondLoginBean.setVerifyCode(param.getVerifyCode());
        secondLoginBean.setSid(param.getSid());
        requestVerify(typeLogin);
    }

    final void requestVerify(int type) {
        showLoading();
        if (type == typeCode) {
            verifyCodeBean = new LoansCreditCardAuthEmailCodeBean();
            verifyCodeBean.setLoginName(secondLoginBean.getLoginName());
            verifyCodeBean.setSessionId(secondLoginBean.getSessionId());
            LoanRequestSender.sendCreditCardAuthEmailCode(activity, verifyCodeBean, new EmailCodeCallback(this));
        } else {
            LoanRequestSender.loginCreditCardAuthEmail(activity, secondLoginBean, new EmailLoginCallback(this));
        }
    }

    final void handleVerifyCode() {
        codeLayout.setVisibility(View.VISIBLE);
        ProgressToast.showText(verifyCodeBean.getMessage());
    }

    final void handleLoginCode() {
        secondLoginBean.setSessionId(loginBean.getSessionId());
        if ("0".equals(loginBean.getCode())) {
            getFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, new LoansCreditCardCertificationEmailSucessFragment()).commit();
        } else {
            if ("2".equals(loginBean.getCode())) {
                codeLayout.setVisibility(View.VISIBLE);
            }
            ProgressToast.showText(loginBean.getMessage());
        }
    }

    /**
     * QQ邮箱独立密码
     */
    final void showIndependentPasswordDialog(MailLoginParam param) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.layout_loans_credit_card_email_dialog);
        EditText text = (EditText) dialog.findViewById(R.id.et_psw);
        dialog.findViewById(R.id.tv_ok).setOnClickListener(new PasswordDialogClickListener(this, text, param, dialog));
        dialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        if (rootView == null) {
            activity = getActivity();
            context = getActivity().getBaseContext();
            rootView = (ViewGroup) inflater.inflate(R.layout.fragment_loans_credit_card_certification_email, null);
            initViews();
        }
        return super.onCreateView(inflater, rootView, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        TrackEvent event = new TrackEvent();
        event.setPage("creditCardE");
        event.setEvent("start");
        event.setOperation("init");
        event.setId(PrefsUtil.getString("applyId"));
        ReportManager.getInstance().uploadTrackEvent(getContext(), event,
                LoansCreditCardCertificationEmailFragment.class.getName(), new EmailCertStatCallback(this));
    }
}
