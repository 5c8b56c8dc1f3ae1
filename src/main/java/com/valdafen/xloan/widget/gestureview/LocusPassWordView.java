package com.valdafen.xloan.widget.gestureview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格手势密码：连线经过的点的序号(0~8)组成密码
 */
public class LocusPassWordView extends View {

	public interface OnAccessPasswordListener {
		String getSavedPassword();

		void savePassword(String password);
	}

	public interface OnGestureInformationListener {
		void onGestureCompleted();

		void showInformation(String information);

		/** type: 1、2 提示, 3 错误 */
		void showColoredInformation(String information, int type);

		void showCheckedPoints(List<GesturePoint> points);

		void showWrongTooManyDialog();
	}

	/** 设置模式 */
	public static final int MODE_SET = 0;
	/** 验证模式 */
	public static final int MODE_VERIFY = 1;

	private static final int MIN_POINTS = 4;

	private final GesturePoint[] points = new GesturePoint[9];
	private final List<GesturePoint> checkedPoints = new ArrayList<GesturePoint>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private float radius;
	private float touchX;
	private float touchY;
	private boolean drawing;

	private int mode = MODE_VERIFY;
	private int lockoutCount = 5;
	private int wrongCount;
	/** 设置模式下第一次绘制的密码 */
	private String firstPassword;
	private OnAccessPasswordListener accessPasswordListener;
	private OnGestureInformationListener informationListener;

	public LocusPassWordView(Context context, AttributeSet attrs) {
		super(context, attrs);
		for (int i = 0; i < 9; i++) {
			points[i] = new GesturePoint(i);
		}
	}

	public void setGesturenMode(int mode) {
		this.mode = mode;
		firstPassword = null;
		wrongCount = 0;
		clearPoints();
	}

	public void setLockoutCount(int count) {
		this.lockoutCount = count;
	}

	/** 清除设置模式下第一次绘制的密码 */
	public void setClearCache(boolean clear) {
		if (clear) {
			firstPassword = null;
		}
	}

	public void setAccessPasswordListener(OnAccessPasswordListener listener) {
		this.accessPasswordListener = listener;
	}

	public void setGesturenInformationListener(OnGestureInformationListener listener) {
		this.informationListener = listener;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		float cell = Math.min(w, h) / 3f;
		float left = (w - cell * 3) / 2;
		float top = (h - cell * 3) / 2;
		radius = cell / 4;
		for (int i = 0; i < 9; i++) {
			points[i].x = left + cell * (i % 3) + cell / 2;
			points[i].y = top + cell * (i / 3) + cell / 2;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		touchX = event.getX();
		touchY = event.getY();
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				clearPoints();
				drawing = true;
				checkPoint();
				break;
			case MotionEvent.ACTION_MOVE:
				checkPoint();
				break;
			case MotionEvent.ACTION_UP:
				drawing = false;
				onPatternDone();
				break;
			default:
				break;
		}
		invalidate();
		return true;
	}

	private void checkPoint() {
		for (GesturePoint point : points) {
			if (point.state == GesturePoint.STATE_NORMAL
					&& Math.hypot(point.x - touchX, point.y - touchY) < radius * 1.5) {
				point.state = GesturePoint.STATE_CHECKED;
				checkedPoints.add(point);
			}
		}
	}

	private void clearPoints() {
		for (GesturePoint point : points) {
			point.state = GesturePoint.STATE_NORMAL;
		}
		checkedPoints.clear();
		invalidate();
	}

	private void markError() {
		for (GesturePoint point : checkedPoints) {
			point.state = GesturePoint.STATE_ERROR;
		}
	}

	private void onPatternDone() {
		if (checkedPoints.isEmpty() || informationListener == null) {
			return;
		}
		StringBuilder password = new StringBuilder();
		for (GesturePoint point : checkedPoints) {
			password.append(point.index);
		}
		if (checkedPoints.size() < MIN_POINTS) {
			markError();
			informationListener.showColoredInformation("至少连接" + MIN_POINTS + "个点，请重新绘制", 3);
			return;
		}
		if (mode == MODE_SET) {
			onSetPattern(password.toString());
		} else {
			onVerifyPattern(password.toString());
		}
	}

	private void onSetPattern(String password) {
		if (firstPassword == null) {
			firstPassword = password;
			informationListener.showCheckedPoints(new ArrayList<GesturePoint>(checkedPoints));
			informationListener.showColoredInformation("请再次绘制手势密码", 1);
			clearPoints();
		} else if (firstPassword.equals(password)) {
			accessPasswordListener.savePassword(password);
			informationListener.showColoredInformation("手势密码设置成功", 2);
			informationListener.onGestureCompleted();
		} else {
			firstPassword = null;
			markError();
			informationListener.showCheckedPoints(new ArrayList<GesturePoint>());
			informationListener.showColoredInformation("与上次绘制不一致，请重新绘制", 3);
		}
	}

	private void onVerifyPattern(String password) {
		if (password.equals(accessPasswordListener.getSavedPassword())) {
			wrongCount = 0;
			informationListener.onGestureCompleted();
			return;
		}
		markError();
		wrongCount++;
		if (wrongCount >= lockoutCount) {
			informationListener.showWrongTooManyDialog();
		} else {
			informationListener.showColoredInformation("密码错误，还可以再输入" + (lockoutCount - wrongCount) + "次", 3);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		boolean error = !checkedPoints.isEmpty() && checkedPoints.get(0).state == GesturePoint.STATE_ERROR;
		int lineColor = error ? Color.parseColor("#F25A5A") : Color.parseColor("#3F8EF7");
		paint.setStrokeWidth(radius / 6);
		paint.setColor(lineColor);
		for (int i = 1; i < checkedPoints.size(); i++) {
			GesturePoint a = checkedPoints.get(i - 1);
			GesturePoint b = checkedPoints.get(i);
			canvas.drawLine(a.x, a.y, b.x, b.y, paint);
		}
		if (drawing && !checkedPoints.isEmpty()) {
			GesturePoint last = checkedPoints.get(checkedPoints.size() - 1);
			canvas.drawLine(last.x, last.y, touchX, touchY, paint);
		}
		for (GesturePoint point : points) {
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(point.state == GesturePoint.STATE_NORMAL ? Color.parseColor("#CCCCCC") : lineColor);
			canvas.drawCircle(point.x, point.y, radius, paint);
			if (point.state != GesturePoint.STATE_NORMAL) {
				paint.setStyle(Paint.Style.FILL);
				canvas.drawCircle(point.x, point.y, radius / 3, paint);
			}
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
		}
	}
}
