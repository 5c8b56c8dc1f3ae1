package com.valdafen.xloan.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 3D 旋转切换控件：子 View 排在一个圆环上，拖动或点击旋转，正前方的为选中项
 */
public class LoopRotarySwitchView extends RelativeLayout {

	public enum LoopRotaryDirection {
		left, right
	}

	List<View> views = new ArrayList<View>();
	int itemCount;
	/** 目标角度 */
	float angle;
	/** 旋转轴倾角 */
	float rotationAxisAngle;
	/** 旋转动画进度 0~1 */
	float animationValue = 1f;
	LoopRotaryDirection autoRotationDirection = LoopRotaryDirection.left;

	private float startAngle;
	private float radius = 200;
	private float distance = 400;
	private int selectItem;
	private boolean autoRotation;
	private final GestureDetector gestureDetector;
	private final LoopRotaryTimerTask loopHandler;
	private final Handler enableHandler = new Handler(Looper.getMainLooper(), new EnableButtonsHandler(this));
	private ValueAnimator animator;
	private com.dalong.library.listener.OnItemClickListener onItemClickListener;
	private com.dalong.library.listener.OnItemSelectedListener onItemSelectedListener;

	public LoopRotarySwitchView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new LoopRotaryScrollListener(this));
		loopHandler = new LoopRotaryTimerTask(this, 3000);
	}

	public LoopRotarySwitchView setRadius(float radius) {
		this.radius = radius;
		updateLayout();
		return this;
	}

	public LoopRotarySwitchView setDistance(float distance) {
		this.distance = distance;
		updateLayout();
		return this;
	}

	public LoopRotarySwitchView setAutoRotation(boolean autoRotation) {
		this.autoRotation = autoRotation;
		loopHandler.setLoop(autoRotation);
		return this;
	}

	public LoopRotarySwitchView setAutoScrollDirection(LoopRotaryDirection direction) {
		this.autoRotationDirection = direction;
		return this;
	}

	public LoopRotarySwitchView setAutoRotationTime(long time) {
		loopHandler.setLoopTime(time);
		return this;
	}

	public void setOnItemClickListener(com.dalong.library.listener.OnItemClickListener listener) {
		this.onItemClickListener = listener;
	}

	public void setOnItemSelectedListener(com.dalong.library.listener.OnItemSelectedListener listener) {
		this.onItemSelectedListener = listener;
	}

	public int getSelectItem() {
		return selectItem;
	}

	public void setSelectItem(int index) {
		if (itemCount == 0) {
			return;
		}
		float part = 360f / itemCount;
		float target = index * part;
		// 转到最近的等价角度
		while (target - angle > 180) {
			target -= 360;
		}
		while (angle - target > 180) {
			target += 360;
		}
		rotateTo(target, null);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		views.clear();
		itemCount = getChildCount();
		for (int i = 0; i < itemCount; i++) {
			View child = getChildAt(i);
			views.add(child);
			child.setOnClickListener(new LoopRotaryItemClickListener(this, i));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (changed) {
			updateLayout();
			notifySelected();
		}
	}

	void onItemClick(int index) {
		if (index != selectItem) {
			setSelectItem(index);
		} else if (onItemClickListener != null) {
			onItemClickListener.onItemClick(index, views.get(index));
		}
	}

	/**
	 * 按当前角度摆放子 View：越靠前越大
	 */
	void updateLayout() {
		if (itemCount == 0) {
			return;
		}
		float shown = startAngle + (angle - startAngle) * animationValue;
		for (int i = 0; i < itemCount; i++) {
			double radians = Math.toRadians(shown + 180 - i * 360f / itemCount);
			float x = (float) Math.sin(radians) * radius;
			float y = (float) Math.cos(radians) * radius;
			float scale = (distance - y) / (distance + radius);
			View view = views.get(i);
			view.setScaleX(scale);
			view.setScaleY(scale);
			float axis = (float) Math.toRadians(rotationAxisAngle);
			view.setTranslationX(x * (float) Math.cos(axis));
			view.setTranslationY(x * (float) Math.sin(axis));
		}
		// 靠前的 View 画在上面
		List<View> sorted = new ArrayList<View>(views);
		for (int i = 1; i < sorted.size(); i++) {
			for (int j = i; j > 0 && sorted.get(j - 1).getScaleX() > sorted.get(j).getScaleX(); j--) {
				sorted.set(j, sorted.set(j - 1, sorted.get(j)));
			}
		}
		for (View view : sorted) {
			view.bringToFront();
		}
		invalidate();
	}

	/**
	 * 旋转到指定角度，选中正前方的一项
	 */
	void rotateTo(float target, Animator.AnimatorListener listener) {
		if (animator != null) {
			animator.cancel();
		}
		startAngle = startAngle + (angle - startAngle) * animationValue;
		angle = target;
		animationValue = 0f;
		for (View view : views) {
			view.setEnabled(false);
		}
		animator = ValueAnimator.ofFloat(0f, 1f);
		animator.setInterpolator(new DecelerateInterpolator());
		animator.setDuration(300);
		animator.addUpdateListener(new LoopRotaryAnimatorListener(this));
		if (listener != null) {
			animator.addListener(listener);
		}
		animator.start();
		enableHandler.sendEmptyMessageDelayed(0, 300);
		int part = Math.round(angle / (360f / itemCount));
		int selected = ((part % itemCount) + itemCount) % itemCount;
		if (selected != selectItem) {
			selectItem = selected;
			notifySelected();
		}
	}

	private void notifySelected() {
		if (onItemSelectedListener != null && itemCount > 0) {
			onItemSelectedListener.onItemSelected(selectItem, views.get(selectItem));
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (autoRotation) {
					loopHandler.setLoop(false);
				}
				if (animator != null) {
					animator.end();
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (autoRotation) {
					loopHandler.setLoop(true);
				}
				break;
		}
		if (gestureDetector.onTouchEvent(ev)) {
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		boolean handled = super.dispatchTouchEvent(ev);
		if ((ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) && itemCount > 0) {
			// 停到最近的一项
			float part = 360f / itemCount;
			float nearest = Math.round(angle / part) * part;
			if (nearest != angle) {
				rotateTo(nearest, null);
			}
		}
		return handled;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}
}
