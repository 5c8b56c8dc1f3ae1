/*
 * Collects a person's name and ID card number for real-name verification. validateInput trims both
 * fields and, when neither is empty, builds realNameBean. submitRealName must therefore follow a
 * successful validateInput, because it sends that bean through LoanRequestSender with a
 * RealNameAuthDataCallback. onRealNameAuthSuccess records the verified state, opens the success
 * screen with the bindFlag read from the intent, and finishes this activity. A touch listener
 * registered on the host BaseActivity and a title-bar listener are wired when the view is first
 * built.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansRealNameBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.module.users.UserChangeUtils;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.ui.base.BaseActivity;
import com.valdafen.xloan.ui.base.BaseFragment;
import com.valdafen.xloan.widget.EditTextField;

/**
 * @description 实名认证
 */
public class RealNameAuthFragment extends BaseFragment {

    private static final String TAG8 = RealNameAuthFragment.class.getSimpleName();

    /**
     * Copied from the "BIND_KEY_FLAG" intent extra, with 0 when the extra is absent. It is passed
     * unchanged to the success screen.
     */
    private int bindFlag;
    Activity activity;
    private String realName;
    private String idCardNumber;
    /**
     * Built only by validateInput and sent by submitRealName; it stays null until the first valid
     * input.
     */
    private LoansRealNameBean realNameBean;

    private EditTextField nameField;
    private EditTextField idCardField;
    private Button nextButton;
    InputMethodManager inputMethodManager;

    private void initArguments() {
        // This runs before the line below assigns context, so the event uses whatever value
        // context already holds.
        UmengAnalytics.onEvent(context, "load7");
        activity = getActivity();
        context = getActivity().getBaseContext();
        bindFlag = activity.getIntent().getIntExtra("BIND_KEY_FLAG", 0);
    }

    private void initViews() {
        // init views
        titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
        // Registers the back item with an empty label. The id "ID_BACK" is the one the title-bar
        // listeners in this package match.
        titleBar.setTitleItem("ID_BACK", 0, "", -1);
        titleBar.setTitleItem("ID_TITLE_TEXT", 0, "实名认证", -1);
        titleBar.setOnTitleItemActionListener(titleBarListener);

        // 输入键盘管理对象
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        ((BaseActivity) getActivity()).addTouchListener(touchListener);

        nameField = (EditTextField) rootView.findViewById(R.id.etf_name);
        idCardField = (EditTextField) rootView.findViewById(R.id.etf_id);

        nextButton = (Button) rootView.findViewById(R.id.btn_next);
        nextButton.setOnClickListener(nextClickListener);
    }

    /**
     * touch listener
     */
    private BaseActivity.TouchListener touchListener = new RealNameAuthTouchListener(this);

    /**
     * title item listener
     */
    TitleBar.OnTitleItemActionListener titleBarListener = new RealNameAuthTitleBarListener(this);

    /**
     * button click listener
     */
    private View.OnClickListener nextClickListener = new RealNameAuthClickListener(this);


    final void submitRealName() {
        // The isAdded check keeps a detached fragment from showing loading or sending the request.
        if (isAdded()) {
            showLoading();
            LoanRequestSender.submitRealName(activity, realNameBean, requestCallback);
        }
    }

    /**
     * request listener
     */
    private HandlerCallback requestCallback = new RealNameAuthDataCallback(this);

    final void onRealNameAuthSuccess() {
        // The verified flag is stored through UserChangeUtils before the success screen is started
        // and this activity finishes.
        UserChangeUtils.setRealName2(true);
        ActivityNavigator.startRealNameAuthSuccess(activity, bindFlag);
        activity.finish();
    }

    /**
     * Returns false when the input is valid and realNameBean has been built. Returns true after
     * showing a toast for the first empty field, checking the name before the ID number.
     * Whitespace-only input counts as empty because of trim: "  " becomes "" and triggers the name
     * prompt.
     */
    final boolean validateInput() {
        realName = nameField.getText().toString().trim();
        idCardNumber = idCardField.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            ProgressToast.showText("请输入姓名");
        } else if (TextUtils.isEmpty(idCardNumber)) {
            ProgressToast.showText("请输入身份证号");
        } else {
            realNameBean = new LoansRealNameBean();
            realNameBean.setIdCard(idCardNumber);
            realNameBean.setRealName(realName);
            return false;
        }
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // Setup runs once per fragment instance. Later calls with a container reuse rootView, and
        // a null container returns null without any setup.
        if (container != null) {
            if (rootView == null) {
                initArguments();
                rootView = (ViewGroup) inflater.inflate(R.layout.fragment_real_name_auth, null);
                initViews();
            }
            view = super.onCreateView(inflater, rootView, savedInstanceState);

        }
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
