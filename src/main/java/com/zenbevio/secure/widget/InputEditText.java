package com.zenbevio.secure.widget;

import android.content.Context;
import android.widget.EditText;

/**
 * 支付界面的输入框
 * 
 */
public class InputEditText extends EditText {

	public InputEditText(Context context) {
		super(context);
	}
}
