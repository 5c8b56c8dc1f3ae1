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
 * 信用卡认证：银行自动发送的短信验证码 (verifyType 02)
 */
public class LoansCreditCardCertificationNetBankAutoSMSActivity extends BaseActivity {

	private static final String TAG = LoansCreditCardCertificationNetBankAutoSMSActivity.class.getSimpleName();
	Activity activity;
	InputMethodManager inputMethodManager;
	Handler handler = new NetBankAutoSmsCountdownHandler(this);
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
	private EditTextField codeField;
	int requestType = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_loans_credit_card_certification_net_bank_auto_sms);
		setGestureEnabled(false);
		activity = this;
		requestBean = (LoansCreditCardAuthNetBankLoginBean) getIntent().getSerializableExtra("LoansCreditCardAuthNetBankLoginBean");
		saveReserveBean = (LoansSaveReserveBean) getIntent().getSerializableExtra("LoansSaveReserveBean");

		countdownView = (TextView) findViewById(R.id.tv_countdown);
		codeField = (EditTextField) findViewById(R.id.etf_code);
		View.OnClickListener clickListener = new NetBankAutoSmsClickListener(this);
		findViewById(R.id.tv_ok).setOnClickListener(clickListener);
		findViewById(R.id.tv_cancel).setOnClickListener(clickListener);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		addTouchListener(new NetBankAutoSmsTouchListener(this));

		countdownTimer = new Timer();
		countdownTimer.schedule(new NetBankAutoSmsCountdownTask(this), 0, 1000);
	}

	final boolean isInputInvalid() {
		if (TextUtils.isEmpty(codeField.getText().toString().trim())) {
			ProgressToast.showText("请输入短信验证码");
			return true;
		}
		return false;
	}

	/**
	 * 提交短信验证码
	 */
	final void sendSmsCode(int type) {
		codeBean = new LoansCreditCardAuthNetBankCodeBean();
		codeBean.setEntryId(requestBean.getEntryId());
		codeBean.setVerifyType(requestBean.getVerifyType());
		codeBean.setVerifyCode(codeField.getText().toString().trim());
		showDefaultLoading();
		LoanRequestSender.sendCreditCardNetBankCode(activity, codeBean, new NetBankAutoSmsCodeCallback(this));
	}

	/**
	 * 验证通过后继续网银登录
	 */
	final void onCodeResult() {
		if ("2".equals(codeBean.getCode())) {
			showDefaultLoading();
			LoanRequestSender.loginCreditCardNetBank(activity, requestBean, new NetBankAutoSmsLoginCallback(this));
		} else {
			ProgressToast.showText(codeBean.getMessage());
		}
	}

	final void navigateNext() {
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
			LoanRequestSender.queryCreditCardNetBankLoginStatus(activity, statusBean, new NetBankAutoSmsLoginStatusCallback(this));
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
