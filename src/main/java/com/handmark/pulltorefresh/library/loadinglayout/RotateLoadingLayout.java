/*
 * Rotates the loading image of a pull-to-refresh header. While the user pulls, onPull turns the
 * image matrix by an angle derived from how far the layout is pulled out. While refreshing, an
 * endless spin animation runs, and onRefreshComplete stops it and puts the matrix back to
 * identity. The pivot for the pull rotation is set only by onLoadDrawable, so it stays at 0,0
 * until a non-null drawable has been loaded.
 */
package com.handmark.pulltorefresh.library.loadinglayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.R;

public class RotateLoadingLayout extends LoadingLayout {

	/**
	 * Picks which pull-to-angle formula onPull uses.
	 */
	private final boolean rotateHalf;
	private final Animation rotateAnimation;
	private final Matrix matrix;
	/**
	 * Pivot in drawable pixels, taken from the drawable's intrinsic size.
	 */
	private float pivotX;
	private float pivotY;

	public RotateLoadingLayout(Context context, PullToRefreshBase.Mode mode,
			PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
		super(context, mode, scrollDirection, attrs);

		// Value at styled index 15; true when the attribute is not set.
		rotateHalf = attrs.getBoolean(15, true);

		// MATRIX scale type is required for setImageMatrix to change how the image is drawn; other
		// scale types ignore the matrix.
		imageView.setScaleType(ImageView.ScaleType.MATRIX);
		matrix = new Matrix();
		imageView.setImageMatrix(matrix);

		// Two full turns per 1200 ms cycle around the view's own center, restarting with no end
		// until clearAnimation is called.
		rotateAnimation = new RotateAnimation(0, 720, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setInterpolator(interpolator);
		rotateAnimation.setDuration(1200);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setRepeatMode(Animation.RESTART);
	}

	private void resetMatrix() {
		if (matrix != null) {
			matrix.reset();
			imageView.setImageMatrix(matrix);
		}
	}

	@Override
	protected void onPullStart() {
	}

	@Override
	protected void onPull(float scaleOfLayout) {
		float angle;
		// Example: scaleOfLayout 0.5 gives 45 degrees in half mode; in the other mode it gives
		// 360*0.5-180 = 0, and 0.75 gives 90, so rotation starts only past half the pull and is
		// clamped at 180.
		if (rotateHalf) {
			angle = 90f * scaleOfLayout;
		} else {
			angle = Math.max(0f, Math.min(180f, 360f * scaleOfLayout - 180f));
		}
		matrix.setRotate(angle, pivotX, pivotY);
		imageView.setImageMatrix(matrix);
	}

	@Override
	public void onLoadDrawable(Drawable drawable) {
		// Set Pivot point to center of Drawable
		if (drawable != null) {
			// Math.round yields an int stored as a float; an intrinsic width of 25 gives 12.5,
			// rounded to 13.
			pivotX = Math.round(drawable.getIntrinsicWidth() / 2f);
			pivotY = Math.round(drawable.getIntrinsicHeight() / 2f);
		}
	}

	@Override
	protected void onRefreshing() {
		// The view animation spins the whole image view while the matrix from the last onPull
		// stays set.
		imageView.startAnimation(rotateAnimation);
	}

	@Override
	protected void onReleaseToRefresh() {

	}

	@Override
	protected void onRefreshComplete() {
		imageView.clearAnimation();
		// Clearing the animation and the matrix returns the image to upright for the next pull.
		resetMatrix();
	}

	@Override
	protected int getDefaultDrawableResId() {
		return R.drawable.default_ptr_rotate;
	}

}
