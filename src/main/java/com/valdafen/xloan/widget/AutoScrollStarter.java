/*
 * Polls until the vertical text layout reports ready, re-posting itself every scrollInterval, and
 * once ready schedules the layout's start-scroll runnable after one more interval.
 */
package com.valdafen.xloan.widget;

/**
 * 自动滑动启动
 */
class AutoScrollStarter implements Runnable {
	final VerticalScrollTextLayout layout;

	AutoScrollStarter(VerticalScrollTextLayout layout) {
		this.layout = layout;
	}

	@Override
	public void run() {
		if (!layout.ready) {
			// try again later until the layout is ready
			VerticalScrollTextLayout.handler.postDelayed(this, layout.scrollInterval);
			return;
		}
		VerticalScrollTextLayout.handler.postDelayed(layout.startScrollRunnable, layout.scrollInterval);
	}
}
