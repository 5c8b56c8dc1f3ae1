package com.valdafen.xloan.module.loans.activity;

import android.os.Bundle;
import android.os.Handler;

import cn.com.dravirex.message.handler.HandlerCallback;

import com.valdafen.xloan.R;

/**
 * 信用卡认证：银行自动发送的短信验证码 (verifyType 02)
 */
public class LoansCreditCardCertificationNetBankAutoSMSActivity extends NetBankVerifyActivity {

	private static final String TAG = LoansCreditCardCertificationNetBankAutoSMSActivity.class.getSimpleName();
	Handler handler = new NetBankAutoSmsCountdownHandler(this);
	int requestType = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews(R.layout.fragment_loans_credit_card_certification_net_bank_auto_sms, R.id.etf_code, "请输入短信验证码",
				new NetBankAutoSmsClickListener(this), new NetBankAutoSmsTouchListener(this), new NetBankAutoSmsCountdownTask(this));
	}

	/**
	 * 提交短信验证码
	 */
	final void sendSmsCode(int type) {
		sendCode(codeField.getText().toString().trim(), new NetBankVerifyCodeCallback(this));
	}

	final void navigateNext() {
		onLoginSuccess();
	}

	@Override
	HandlerCallback loginCallback() {
		return new NetBankAutoSmsLoginCallback(this);
	}

	@Override
	HandlerCallback loginStatusCallback() {
		return new NetBankAutoSmsLoginStatusCallback(this);
	}
}
