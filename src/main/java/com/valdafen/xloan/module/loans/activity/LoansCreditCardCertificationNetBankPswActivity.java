package com.valdafen.xloan.module.loans.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.com.dravirex.util.ProgressToast;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansCreditCardAuthNetBankCodeBean;
import com.valdafen.xloan.bean.LoansCreditCardAuthNetBankLoginBean;
import com.valdafen.xloan.bean.LoansCreditCardAuthNetBankLoginStatusBean;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.ui.base.BaseActivity;
import com.valdafen.xloan.widget.EditTextField;

import java.util.Timer;

/**
 * 信用卡认证：网银查询密码 (verifyType 00)
 */
public class LoansCreditCardCertificationNetBankPswActivity extends BaseActivity {

	private static final String TAG = LoansCreditCardCertificationNetBankPswActivity.class.getSimpleName();
	Activity activity;
	InputMethodManager inputMethodManager;
	Handler handler = new NetBankPswCountdownHandler(this);
	boolean stopCountdown = false;
	boolean countdownStopped = false;
	Timer countdownTimer;
	private int countdown = 60;

	LoansCreditCardAuthNetBankLoginBean loginBean;
	LoansCreditCardAuthNetBankLoginStatusBean loginStatusBean;
	LoansCreditCardAuthNetBankCodeBean codeBean;
	private LoansCreditCardAuthNetBankLoginBean requestBean;
	private LoansSaveReserveBean saveReserveBean;

	private TextView countdownView;
	private EditTextField passwordField;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_loans_credit_card_certification_net_bank_psw);
		setGestureEnabled(false);
		activity = this;
		requestBean = (LoansCreditCardAuthNetBankLoginBean) getIntent().getSerializableExtra("LoansCreditCardAuthNetBankLoginBean");
		saveReserveBean = (LoansSaveReserveBean) getIntent().getSerializableExtra("LoansSaveReserveBean");

		countdownView = (TextView) findViewById(R.id.tv_countdown);
		passwordField = (EditTextField) findViewById(R.id.etf_psw);
		View.OnClickListener clickListener = new NetBankPswClickListener(this);
		findViewById(R.id.tv_ok).setOnClickListener(clickListener);
		findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		addTouchListener(new NetBankPswTouchListener(this));

		countdownTimer = new Timer();
		countdownTimer.schedule(new NetBankPswCountdownTask(this), 0, 1000);
	}

	final boolean isInputInvalid() {
		if (TextUtils.isEmpty(passwordField.getText().toString().trim())) {
			ProgressToast.showText("请输入查询密码");
			return true;
		}
		return false;
	}

	/**
	 * 提交查询密码
	 */
	final void navigateNext() {
		codeBean = new LoansCreditCardAuthNetBankCodeBean();
		codeBean.setEntryId(requestBean.getEntryId());
		codeBean.setVerifyType(requestBean.getVerifyType());
		codeBean.setVerifyCode(passwordField.getText().toString().trim());
		showDefaultLoading();
		LoanRequestSender.sendCreditCardNetBankCode(activity, codeBean, new NetBankPswCodeCallback(this));
	}

	/**
	 * 验证通过后继续网银登录
	 */
	final void onCodeResult() {
		if ("2".equals(codeBean.getCode())) {
			showDefaultLoading();
			LoanRequestSender.loginCreditCardNetBank(activity, requestBean, new NetBankPswLoginCallback(this));
		} else {
			ProgressToast.showText(codeBean.getMessage());
		}
	}

	final void onLoginSuccess() {
		requestBean.setSessionId(loginBean.getSessionId());
		dispatchCode(loginBean.getCode(), loginBean.getMessage());
	}

	final void refreshStatus() {
		dispatchCode(loginStatusBean.getCode(), loginStatusBean.getMessage());
	}

	private void dispatchCode(String code, String message) {
		hideLoading();
		if ("0".equals(code)) {
			stopCountdown = true;
			ActivityNavigator.startOrganizingData(activity, saveReserveBean);
			finish();
		} else if ("2".equals(code)) {
			showDefaultLoading();
			LoansCreditCardAuthNetBankLoginStatusBean statusBean = new LoansCreditCardAuthNetBankLoginStatusBean();
			statusBean.setEntryId(requestBean.getEntryId());
			statusBean.setIdCardNo(requestBean.getIdCardNo());
			statusBean.setLoginName(requestBean.getLoginName());
			statusBean.setPassword(requestBean.getPassword());
			statusBean.setSessionId(requestBean.getSessionId());
			statusBean.setVerifyType(requestBean.getVerifyType());
			LoanRequestSender.queryCreditCardNetBankLoginStatus(activity, statusBean, new NetBankPswLoginStatusCallback(this));
		} else if ("-1".equals(code)) {
			stopCountdown = true;
			ActivityNavigator.startLoansFailure(activity, saveReserveBean);
			finish();
		} else {
			ProgressToast.showText(message);
		}
	}

	final int nextCountdownValue() {
		return --countdown;
	}

	final void updateCountdownText(int seconds) {
		countdownView.setText(seconds + "秒");
		if (seconds <= 0) {
			stopCountdown = true;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
	}

	@Override
	protected void refreshOnResume() {

	}
}
