package com.valdafen.xloan.widget.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 循环轮播的适配器：页数很大，按真实页数取模
 */
public abstract class LoopPagerAdapter extends PagerAdapter {

	protected final RollPagerView viewPager;

	public LoopPagerAdapter(RollPagerView viewPager) {
		this.viewPager = viewPager;
	}

	public abstract View getView(ViewGroup container, int position);

	public abstract int getRealCount();

	@Override
	public int getCount() {
		return getRealCount() <= 1 ? getRealCount() : Integer.MAX_VALUE / 2;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = getView(container, position % getRealCount());
		container.addView(view);
		return view;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
