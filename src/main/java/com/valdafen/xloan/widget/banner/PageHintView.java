package com.valdafen.xloan.widget.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 轮播图的圆点页码：当前页一种颜色，其余一种颜色
 */
public class PageHintView extends LinearLayout {

	private final int focusColor;
	private final int normalColor;

	public PageHintView(Context context, int focusColor, int normalColor) {
		super(context);
		this.focusColor = focusColor;
		this.normalColor = normalColor;
		setOrientation(HORIZONTAL);
	}

	void initView(int count) {
		removeAllViews();
		if (count <= 1) {
			return;
		}
		int size = (int) (8 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < count; i++) {
			LayoutParams params = new LayoutParams(size, size);
			params.setMargins(size / 2, size, size / 2, size);
			View dot = new View(getContext());
			dot.setBackgroundDrawable(createDot(normalColor));
			addView(dot, params);
		}
	}

	void setCurrent(int current) {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setBackgroundDrawable(createDot(i == current ? focusColor : normalColor));
		}
	}

	private static GradientDrawable createDot(int color) {
		GradientDrawable dot = new GradientDrawable();
		dot.setShape(GradientDrawable.OVAL);
		dot.setColor(color);
		return dot;
	}
}
