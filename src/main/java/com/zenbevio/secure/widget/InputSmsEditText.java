package com.zenbevio.secure.widget;

import android.content.Context;
import android.text.InputType;
import android.widget.EditText;

/**
 * 短信验证码输入框
 * 
 */
public class InputSmsEditText extends EditText {

	public InputSmsEditText(Context context) {
		super(context);
		setInputType(InputType.TYPE_CLASS_NUMBER);
	}
}
