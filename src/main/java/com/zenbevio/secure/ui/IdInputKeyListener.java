package com.zenbevio.secure.ui;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * 手机号的输入: 数字和分隔空格
 * 
 */
class IdInputKeyListener extends NumberKeyListener {

	final SmsVerifyView view;

	IdInputKeyListener(SmsVerifyView view) {
		this.view = view;
	}

	@Override
	protected char[] getAcceptedChars() {
		return "0123456789 ".toCharArray();
	}

	@Override
	public int getInputType() {
		return InputType.TYPE_CLASS_PHONE;
	}
}
