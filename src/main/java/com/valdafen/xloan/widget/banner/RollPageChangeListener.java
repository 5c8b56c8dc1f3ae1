package com.valdafen.xloan.widget.banner;

import android.support.v4.view.ViewPager;

class RollPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
	final RollPagerView view;

	RollPageChangeListener(RollPagerView view) {
		this.view = view;
	}

	@Override
	public void onPageSelected(int position) {
		if (view.hintView != null && view.adapter != null && view.adapter.getRealCount() > 0) {
			view.hintView.setCurrent(position % view.adapter.getRealCount());
		}
	}
}
