package com.zenbevio.secure.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenbevio.secure.util.UiHelper;

/**
 * 支付界面顶部的标题栏
 * 
 */
public class TitleBarView extends LinearLayout {

	private static final String DEFAULT_TITLE = "安全支付";

	public TitleBarView(Context context) {
		this(context, DEFAULT_TITLE);
	}

	public TitleBarView(Context context, String title) {
		super(context);
		setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, UiHelper.dipToPx(context, 48)));
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.parseColor("#ffffff"));
		TextView tvTitle = new TextView(context);
		tvTitle.setTextColor(Color.parseColor(UiResources.ColorResources.colorDarkGrayAlt));
		tvTitle.setTextSize(18);
		tvTitle.setText(title);
		addView(tvTitle);
	}
}
