/*
 * Collects the account number and service password for the phone-carrier check, then routes the
 * user by the server's answer. On first view creation it asks for the carrier type, driven by the
 * stepLoad and stepSubmit steps of loadStep. checkInput copies the phone number and password into
 * certificationBean, and loadStep(stepSubmit) sends that bean. submit then either moves on to data
 * organizing or, based on the process code, opens an SMS page or a password page. reserveBean and
 * loanType come from the host intent and are passed on to each next page.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.com.dravirex.message.HttpErrorMessage;
import cn.com.dravirex.message.RespMessage;
import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.taldelio.view.dialog.CommonDialog;
import cn.com.taldelio.view.titlebar.TitleBar;
import cn.com.libutils.utils.PrefsUtil;

import com.google.gson.Gson;
import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansMobilePhoneCertificationBean;
import com.valdafen.xloan.bean.LoansMobilePhoneTypeBean;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.module.users.UserChangeUtils;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.report.ReportCallback;
import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;
import com.valdafen.xloan.ui.base.BaseActivity;
import com.valdafen.xloan.ui.base.BaseFragment;
import com.valdafen.xloan.widget.EditTextField;

/**
 * 运营商认证
 */
public class LoansMobilePhoneCertificationFragment extends BaseFragment {

    private static final String tag = LoansMobilePhoneCertificationFragment.class.getSimpleName();

    /**
     * Copied from typeBean by trackLoadEvent, after the type request has filled that bean.
     */
    String type;

    Activity activity;

    private LoansSaveReserveBean reserveBean;

    /**
     * Read from the intent; when it is null or empty, every analytics branch below is skipped.
     */
    private String loanType; // 贷款类型

    private TextView phoneView;
    /**
     * Filled only by checkInput. The local variable of the same name in initViews does not set it.
     */
    private String phone;
    private EditTextField passwordField;
    private String password;

    private TextView serviceHintView;

    private TextView commitView;

    /**
     * typeBean carries the mobile number for the type request; certificationBean is both the
     * submit request body and the holder of its result.
     */
    LoansMobilePhoneTypeBean typeBean = new LoansMobilePhoneTypeBean();
    LoansMobilePhoneCertificationBean certificationBean = new LoansMobilePhoneCertificationBean();

    /**
     * Private final int fields with constant initializers are compile-time constants, which is why
     * they can serve as case labels in loadStep.
     */
    private final int stepLoad = 0;
    private final int stepSubmit = 1;

    InputMethodManager inputMethodManager;

    /**
     * Overrides onAction so that indexes 0, 1, 2 and any other value all do nothing.
     */
    TitleBar.OnTitleItemActionListener titleBarListener = new MobileCertTitleBarListener(this) {
        public void onAction(int i) {
            switch (i) {
                case 0:
                    break;

                case 1:
                case 2:
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * touch操作，隐藏键盘
     */
    private BaseActivity.TouchListener activityListener = new MobileCertTouchListener(this);

    /**
     * 初始化数据
     */
    private void initData() {
        activity = getActivity();
        context = getActivity().getBaseContext();
        // Both extras are read from the host intent; either may be null when its key is missing.
        loanType = activity.getIntent().getStringExtra("loanType");
        reserveBean = (LoansSaveReserveBean) activity.getIntent().getSerializableExtra(
                "LoansSaveReserveBean");

        if (reserveBean == null) {
            return;
        }
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        // Registers the dialog listener with the base class before any view is set up.
        setDialogListener(dialogListener);

        titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
        titleBar.setTitleItem("ID_BACK", 0, "", -1);
        titleBar.setTitleItem("ID_TITLE_TEXT", 0, "运营商认证", -1);
        titleBar.setOnTitleItemActionListener(titleBarListener);

        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        ((BaseActivity) (getActivity())).addTouchListener(activityListener);

        phoneView = (TextView) rootView.findViewById(R.id.tv_number);
        // Shows the stored account number; checkInput later reads this view's text as the phone
        // number.
        String phone = UserChangeUtils.getAccount2();
        phoneView.setText(phone);

        passwordField = (EditTextField) rootView.findViewById(R.id.etf_psw);

        serviceHintView = (TextView) rootView.findViewById(R.id.tv_service_number);
        serviceHintView.setOnClickListener(clickListener);

        commitView = (TextView) rootView.findViewById(R.id.tv_commit);
        commitView.setEnabled(true);
        commitView.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new MobilePhoneCertificationClickListener(this);

    /**
     * Every dialog callback is empty, so dialog buttons, items and timers trigger nothing here.
     */
    private CommonDialog.OnDialogListener dialogListener = new CommonDialog.OnDialogListener() {
        @Override
        public void leftButtonRsp() {

        }

        @Override
        public void rightButtonRsp() {

        }

        @Override
        public void onItemClicked(int id, int i, String[] objects) {

        }

        @Override
        public void startTimer() {

        }
    };

    /**
     * 获取运营商类型
     */
    private HandlerCallback typeCallback = new MobilePhoneTypeLoadCallback(this);

    /**
     * 提交运营商认证
     */
    private HandlerCallback certificationCallback = new MobilePhoneCertificationLoadCallback(this);

    /**
     * 加载数据
     */
    void loadStep(int step) {
        // When the fragment is detached, nothing is shown or sent. Any step other than 0 or 1
        // still shows loading but sends no request.
        if (isAdded()) {
            showLoading();
            switch (step) {
                case stepLoad:
                    // The mobile number is refreshed from the stored account right before each
                    // type request.
                    typeBean.setMobile(UserChangeUtils.getAccount2());
                    LoanRequestSender.getMobilePhoneType(activity, typeBean, typeCallback);
                    break;
                case stepSubmit:
                    // certificationBean must already hold the account and password, which
                    // checkInput sets.
                    LoanRequestSender.verifyMobilePhone(activity, certificationBean, certificationCallback);
                    break;
                default:
                    break;
            }
        }
    }

    final void trackLoadEvent() {
        // Flag "0" and flag "1" record different load events; any other value records none.
        if (!TextUtils.isEmpty(loanType)) {
            if ("0".equals(loanType)) {
                UmengAnalytics.onEvent(context, "load3_7");
            } else if ("1".equals(loanType)) {
                UmengAnalytics.onEvent(context, "load2_7");
            }
        }
        type = typeBean.getType();
    }

    /**
     * 根据认证结果跳转
     */
    final void submit() {
        if (!TextUtils.isEmpty(loanType)) {
            if ("0".equals(loanType)) {
                UmengAnalytics.onEvent(context, "click3_9");
            } else if ("1".equals(loanType)) {
                UmengAnalytics.onEvent(context, "click2_9");
            }
        }

        // parseBoolean is true only for "true" in any letter case; null or any other text counts
        // as failure.
        if (Boolean.parseBoolean(certificationBean.getSuccess())) {
            ActivityNavigator.startOrganizingData(activity, reserveBean);
            activity.finish();
        } else {
            // Puts back the phone number and password from the last checkInput before the bean is
            // handed to the next page.
            certificationBean.setAccount(phone);
            certificationBean.setPassword(password);

            String code = certificationBean.getProcessCode();
            // Code "10002" opens the automatic SMS page, "10017" or "10018" opens the manual SMS
            // page, and "10022" opens the password page. Any other code leaves the user here.
            if ("10002".equals(code)) {
                ActivityNavigator.startMobilePhoneAutoSms(activity, certificationBean, reserveBean, loanType);
            } else if ("10017".equals(code) || "10018".equals(code)) {
                ActivityNavigator.startMobilePhoneManualSms(activity, certificationBean, reserveBean, loanType);
            } else if ("10022".equals(code)) {
                ActivityNavigator.startMobilePhonePsw(activity, certificationBean, reserveBean, loanType);
            }
        }
    }

    final void updateViews() {
        showContent();
    }

    final void updateState(int state) {
        // Enables commit only in the load state. Example: updateState(0) enables it and
        // updateState(1) disables it.
        commitView.setEnabled(state == stepLoad);
    }

    private void showForgotHint() {
        // Html.fromHtml turns the font tag into a colored span for the service-number part.
        serviceHintView.setText(Html.fromHtml("3.若遗忘服务密码，可以致电<font color='#1aa0e1'>运营商服务电话</font>设置。"));
    }

    final boolean checkInput() {
        // Returns true when input is rejected and false when it passes. The phone number is
        // checked before the password, and the first empty one shows a toast.
        phone = phoneView.getText().toString().trim();
        password = passwordField.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ProgressToast.showText("请输入手机号");
            return true;
        } else if (TextUtils.isEmpty(password)) {
            ProgressToast.showText("请输入服务密码");
            return true;
        }

        certificationBean.setAccount(phone);
        certificationBean.setPassword(password);
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }

        // rootView is cached, so setup, the hint text and the type request all happen once per
        // fragment instance.
        if (rootView == null) {
            this.initData();
            ViewGroup currentView = (ViewGroup) inflater.inflate(
                    R.layout.fragment_loans_mobile_phone_certification, null);
            rootView = currentView;
            this.initViews();

            showForgotHint();

            // Starts the carrier-type request; this is the only call to loadStep in this class.
            loadStep(stepLoad);
        }

        return super.onCreateView(inflater, rootView, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sends a page-start event on every resume, tagged with the stored applyId. All callback
        // results are ignored.
        TrackEvent event = new TrackEvent();
        event.setPage("operator");
        event.setEvent("start");
        event.setOperation("init");
        event.setId(PrefsUtil.getString("applyId"));
        ReportManager.getInstance().uploadTrackEvent(getContext(), event,
                LoansMobilePhoneCertificationFragment.class.getName(),
                new ReportCallback() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(RespMessage respMessage) {

                    }

                    @Override
                    public void onFailure(HttpErrorMessage errorMessage) {

                    }
                });
    }
}
