package com.valdafen.xloan.module.loans.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;

import com.valdafen.xloan.R;

/**
 * 信用卡认证：网银验证码，点击获取 (verifyType 01)
 */
public class LoansCreditCardCertificationNetBankCodeActivity extends NetBankVerifyActivity {

	private static final String TAG = LoansCreditCardCertificationNetBankCodeActivity.class.getSimpleName();
	Handler handler = new NetBankCodeCountdownHandler(this);
	private String verifyCode;
	int refreshCodeType = 0;
	int submitCodeType = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View.OnClickListener clickListener = new NetBankCodeClickListener(this);
		initViews(R.layout.fragment_loans_credit_card_certification_net_bank_code, R.id.etf_code, "请输入验证码",
				clickListener, new NetBankCodeTouchListener(this), new NetBankCodeCountdownTask(this));
		findViewById(R.id.iv_code).setOnClickListener(clickListener);
	}

	/**
	 * 获取或提交验证码
	 */
	final void sendSmsCode(int type) {
		verifyCode = type == submitCodeType ? codeField.getText().toString().trim() : "";
		sendCode(verifyCode, new NetBankCodeCallback(this));
	}

	/**
	 * 验证码通过后继续网银登录
	 */
	final void navigateNext() {
		if (TextUtils.isEmpty(verifyCode)) {
			ProgressToast.showText(codeBean.getMessage());
		} else {
			onCodeResult();
		}
	}

	@Override
	HandlerCallback loginCallback() {
		return new NetBankCodeLoginCallback(this);
	}

	@Override
	HandlerCallback loginStatusCallback() {
		return new NetBankCodeLoginStatusCallback(this);
	}
}
