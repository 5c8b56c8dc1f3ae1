package com.valdafen.xloan.widget.gestureview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

/**
 * 手势密码的小图预览：显示第一次绘制选中的点
 */
public class LocusPassWordTitleView extends View {

	private final boolean[] checked = new boolean[9];
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public LocusPassWordTitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setCheckedPoint(List<GesturePoint> points) {
		for (int i = 0; i < 9; i++) {
			checked[i] = false;
		}
		for (GesturePoint point : points) {
			checked[point.index] = true;
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float cell = Math.min(getWidth(), getHeight()) / 3f;
		for (int i = 0; i < 9; i++) {
			paint.setStyle(checked[i] ? Paint.Style.FILL : Paint.Style.STROKE);
			paint.setColor(checked[i] ? Color.parseColor("#3F8EF7") : Color.parseColor("#CCCCCC"));
			canvas.drawCircle(cell * (i % 3) + cell / 2, cell * (i / 3) + cell / 2, cell / 4, paint);
		}
	}
}
