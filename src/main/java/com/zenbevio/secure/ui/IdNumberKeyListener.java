package com.zenbevio.secure.ui;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * 身份证号的输入: 数字和X
 * 
 */
class IdNumberKeyListener extends NumberKeyListener {

	final PayFormView view;

	IdNumberKeyListener(PayFormView view) {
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
