package com.valdafen.xloan.widget;

import android.view.animation.Animation;

class AutoScrollRestartListener implements Animation.AnimationListener {
	final VerticalScrollTextLayout layout;

	AutoScrollRestartListener(VerticalScrollTextLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		VerticalScrollTextLayout.handler.postDelayed(layout.startScrollRunnable, layout.scrollInterval);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
