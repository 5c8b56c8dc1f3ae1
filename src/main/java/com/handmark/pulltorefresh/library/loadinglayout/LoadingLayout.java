package com.handmark.pulltorefresh.library.loadinglayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.R;

public abstract class LoadingLayout extends FrameLayout {

	protected final ImageView imageView;
	protected final Interpolator interpolator = new LinearInterpolator();

	public LoadingLayout(Context context, PullToRefreshBase.Mode mode,
			PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
		super(context);
		imageView = new ImageView(context);
		addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		Drawable drawable = attrs.getDrawable(R.styleable.PullToRefresh_ptrDrawable);
		if (drawable == null) {
			drawable = context.getResources().getDrawable(getDefaultDrawableResId());
		}
		imageView.setImageDrawable(drawable);
		onLoadDrawable(drawable);
	}

	protected abstract void onPullStart();

	protected abstract void onPull(float scaleOfLayout);

	public abstract void onLoadDrawable(Drawable drawable);

	protected abstract void onRefreshing();

	protected abstract void onReleaseToRefresh();

	protected abstract void onRefreshComplete();

	protected abstract int getDefaultDrawableResId();
}
