package com.valdafen.xloan.module.loans.activity;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.com.dravirex.message.handler.HandlerCallback;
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
import java.util.TimerTask;

/**
 * 信用卡认证：网银登录的附加验证页（查询密码、验证码、短信验证码）共用的部分
 */
abstract class NetBankVerifyActivity extends BaseActivity {

	Activity activity;
	InputMethodManager inputMethodManager;
	boolean stopCountdown = false;
	boolean countdownStopped = false;
	Timer countdownTimer;
	private int countdown = 60;

	LoansCreditCardAuthNetBankLoginBean loginBean;
	LoansCreditCardAuthNetBankLoginStatusBean loginStatusBean;
	LoansCreditCardAuthNetBankCodeBean codeBean;
	LoansCreditCardAuthNetBankLoginBean requestBean;
	private LoansSaveReserveBean saveReserveBean;

	private TextView countdownView;
	EditTextField codeField;
	private String emptyHint;

	final void initViews(int layoutId, int fieldId, String emptyHint, View.OnClickListener clickListener,
						 TouchListener touchListener, TimerTask countdownTask) {
		setContentView(layoutId);
		setGestureEnabled(false);
		activity = this;
		this.emptyHint = emptyHint;
		requestBean = (LoansCreditCardAuthNetBankLoginBean) getIntent().getSerializableExtra("LoansCreditCardAuthNetBankLoginBean");
		saveReserveBean = (LoansSaveReserveBean) getIntent().getSerializableExtra("LoansSaveReserveBean");

		countdownView = (TextView) findViewById(R.id.tv_countdown);
		codeField = (EditTextField) findViewById(fieldId);
		findViewById(R.id.tv_ok).setOnClickListener(clickListener);
		findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		addTouchListener(touchListener);

		countdownTimer = new Timer();
		countdownTimer.schedule(countdownTask, 0, 1000);
	}

	final boolean isInputInvalid() {
		if (TextUtils.isEmpty(codeField.getText().toString().trim())) {
			ProgressToast.showText(emptyHint);
			return true;
		}
		return false;
	}

	/**
	 * 提交（或获取）验证码
	 */
	final void sendCode(String verifyCode, HandlerCallback callback) {
		codeBean = new LoansCreditCardAuthNetBankCodeBean();
		codeBean.setEntryId(requestBean.getEntryId());
		codeBean.setVerifyType(requestBean.getVerifyType());
		codeBean.setVerifyCode(verifyCode);
		showDefaultLoading();
		LoanRequestSender.sendCreditCardNetBankCode(activity, codeBean, callback);
	}

	/**
	 * 验证通过后继续网银登录
	 */
	final void onCodeResult() {
		if ("2".equals(codeBean.getCode())) {
			showDefaultLoading();
			LoanRequestSender.loginCreditCardNetBank(activity, requestBean, loginCallback());
		} else {
			ProgressToast.showText(codeBean.getMessage());
		}
	}

	abstract HandlerCallback loginCallback();

	abstract HandlerCallback loginStatusCallback();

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
			LoanRequestSender.queryCreditCardNetBankLoginStatus(activity, statusBean, loginStatusCallback());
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
