package com.zenbevio.secure.ui;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * 持卡人证件号的输入: 数字和X
 * 
 */
class NameInputKeyListener extends NumberKeyListener {

	final CardInfoFormView view;

	NameInputKeyListener(CardInfoFormView view) {
		this.view = view;
	}

	@Override
	protected char[] getAcceptedChars() {
		return "0123456789xX".toCharArray();
	}

	@Override
	public int getInputType() {
		return InputType.TYPE_CLASS_TEXT;
	}
}
