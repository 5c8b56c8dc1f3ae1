package com.valdafen.xloan.widget.banner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;

import java.lang.reflect.Field;

/**
 * 轮播图：ViewPager 加底部的页码指示
 */
public class RollPagerView extends RelativeLayout {

	final ViewPager viewPager;
	PageHintView hintView;
	LoopPagerAdapter adapter;

	public RollPagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		viewPager = new ViewPager(context);
		viewPager.addOnPageChangeListener(new RollPageChangeListener(this));
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void setHintView(PageHintView hintView) {
		if (this.hintView != null) {
			removeView(this.hintView);
		}
		this.hintView = hintView;
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.addRule(ALIGN_PARENT_BOTTOM);
		hintView.setGravity(Gravity.CENTER);
		addView(hintView, params);
		initHint();
	}

	/**
	 * 翻页动画时长
	 */
	public void setAnimationDurtion(int duration) {
		try {
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			field.set(viewPager, new RollScroller(getContext(), duration));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setAdapter(LoopPagerAdapter adapter) {
		this.adapter = adapter;
		viewPager.setAdapter(adapter);
		int count = adapter.getRealCount();
		if (count > 1) {
			// 从中间开始，两边都能滑
			int middle = adapter.getCount() / 2;
			viewPager.setCurrentItem(middle - middle % count, false);
		}
		initHint();
	}

	private void initHint() {
		if (hintView != null && adapter != null) {
			hintView.initView(adapter.getRealCount());
			hintView.setCurrent(viewPager.getCurrentItem() % Math.max(1, adapter.getRealCount()));
		}
	}
}
