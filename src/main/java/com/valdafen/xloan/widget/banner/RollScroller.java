package com.valdafen.xloan.widget.banner;

import android.content.Context;
import android.widget.Scroller;

/**
 * 固定时长的翻页滚动
 */
class RollScroller extends Scroller {
	final int duration;

	RollScroller(Context context, int duration) {
		super(context);
		this.duration = duration;
	}

	@Override
	public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
		super.startScroll(startX, startY, dx, dy, duration);
	}
}
