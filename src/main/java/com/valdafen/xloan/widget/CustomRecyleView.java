/*
 * RecyclerView that replaces the parent's height limit with a practically unbounded AT_MOST spec,
 * so its height grows to fit its content.
 */
package com.valdafen.xloan.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class CustomRecyleView extends RecyclerView {
    // Measure with an unbounded AT_MOST height so every item is laid out
    @Override
    protected void onMeasure(int paramInt1, int paramInt2) {
        // The size fits the 30-bit size field of a MeasureSpec, and Integer.MIN_VALUE is
        // MeasureSpec.AT_MOST.
        super.onMeasure(paramInt1, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, Integer.MIN_VALUE));
    }

    protected CustomRecyleView() {
        super(null);
    }

    public CustomRecyleView(Context context) {
        super(context);
    }

    public CustomRecyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
