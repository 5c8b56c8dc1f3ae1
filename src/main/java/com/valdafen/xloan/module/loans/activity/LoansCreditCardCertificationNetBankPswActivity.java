package com.valdafen.xloan.module.loans.activity;

import android.os.Bundle;
import android.os.Handler;

import cn.com.dravirex.message.handler.HandlerCallback;

import com.valdafen.xloan.R;

/**
 * 信用卡认证：网银查询密码 (verifyType 00)
 */
public class LoansCreditCardCertificationNetBankPswActivity extends NetBankVerifyActivity {

	private static final String TAG = LoansCreditCardCertificationNetBankPswActivity.class.getSimpleName();
	Handler handler = new NetBankPswCountdownHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews(R.layout.fragment_loans_credit_card_certification_net_bank_psw, R.id.etf_psw, "请输入查询密码",
				new NetBankPswClickListener(this), new NetBankPswTouchListener(this), new NetBankPswCountdownTask(this));
	}

	/**
	 * 提交查询密码
	 */
	final void navigateNext() {
		sendCode(codeField.getText().toString().trim(), new NetBankVerifyCodeCallback(this));
	}

	@Override
	HandlerCallback loginCallback() {
		return new NetBankPswLoginCallback(this);
	}

	@Override
	HandlerCallback loginStatusCallback() {
		return new NetBankPswLoginStatusCallback(this);
	}
}
