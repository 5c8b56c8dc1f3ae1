// Small replacement for ikew0ng's SwipeBackLayout (me.imid.swipebacklayout.lib): drag from the left edge to close the activity.
package me.imid.swipebacklayout.lib;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

	public static final int EDGE_LEFT = 1;
	public static final int EDGE_RIGHT = 2;
	public static final int EDGE_BOTTOM = 8;

	private Activity activity;
	private View contentView;
	private int edgeFlags = EDGE_LEFT;
	private boolean enable = true;
	private final int edgeSize;
	private float downX;
	private boolean dragging;

	public SwipeBackLayout(Context context) {
		super(context);
		edgeSize = (int) (20 * context.getResources().getDisplayMetrics().density);
	}

	public void setEdgeTrackingEnabled(int edgeFlags) {
		this.edgeFlags = edgeFlags;
	}

	public void setEnableGesture(boolean enable) {
		this.enable = enable;
	}

	/** 把窗口内容移到本布局中 */
	public void attachToActivity(Activity activity) {
		this.activity = activity;
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		contentView = decor.getChildAt(0);
		decor.removeView(contentView);
		addView(contentView);
		decor.addView(this);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			dragging = enable && (edgeFlags & EDGE_LEFT) != 0 && downX < edgeSize;
		}
		return dragging && ev.getAction() == MotionEvent.ACTION_MOVE && ev.getX() - downX > 0;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!dragging || contentView == null) {
			return super.onTouchEvent(ev);
		}
		float dx = Math.max(0, ev.getX() - downX);
		switch (ev.getAction()) {
			case MotionEvent.ACTION_MOVE:
				contentView.setTranslationX(dx);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				dragging = false;
				if (ev.getAction() == MotionEvent.ACTION_UP && dx > getWidth() / 3) {
					activity.finish();
				} else {
					contentView.setTranslationX(0);
				}
				break;
		}
		return true;
	}
}
