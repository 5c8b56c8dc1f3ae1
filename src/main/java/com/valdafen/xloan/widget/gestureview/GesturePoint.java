package com.valdafen.xloan.widget.gestureview;

/**
 * 手势密码的一个点
 */
public class GesturePoint {

	public static final int STATE_NORMAL = 0;
	public static final int STATE_CHECKED = 1;
	public static final int STATE_ERROR = 2;

	public final int index;
	public float x;
	public float y;
	public int state = STATE_NORMAL;

	public GesturePoint(int index) {
		this.index = index;
	}
}
