/*
 * Animation listener that keeps the vertical text scroller cycling: each time an animation ends,
 * it posts the layout's next-scroll runnable on the shared static handler, delayed by
 * scrollInterval.
 */
package com.valdafen.xloan.widget;

import android.view.animation.Animation;

class AutoScrollListener implements Animation.AnimationListener {
	final VerticalScrollTextLayout layout;

	AutoScrollListener(VerticalScrollTextLayout layout) {
		this.layout = layout;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		VerticalScrollTextLayout.handler.postDelayed(layout.nextScrollRunnable, layout.scrollInterval);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
