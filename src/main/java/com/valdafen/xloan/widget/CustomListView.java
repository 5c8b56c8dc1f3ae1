/*
 * ListView that ignores the height limit its parent gives it and measures tall enough to lay out
 * all its rows, with the constructors passing straight to ListView.
 */
package com.valdafen.xloan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class CustomListView extends ListView {
    public CustomListView(Context paramContext) {
        super(paramContext);
    }

    public CustomListView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public CustomListView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    // Measure with an unbounded AT_MOST height so every item is laid out
    @Override
    protected void onMeasure(int paramInt1, int paramInt2) {
        // MAX_VALUE shifted right by 2 fits in the 30 size bits of a MeasureSpec, and
        // Integer.MIN_VALUE equals the AT_MOST mode bits.
        super.onMeasure(paramInt1, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, Integer.MIN_VALUE));
    }
}
