/*
 * Click listener that forwards a click to onViewClick only when more than 500 ms have passed since
 * the last forwarded click. The first click always passes because lastClickTime starts at 0. For
 * example, with a click forwarded at 1000 ms, one at 1400 ms is dropped and one at 1501 ms is
 * forwarded.
 */
package com.valdafen.xloan.ui.click;

import android.view.View;

import java.util.Calendar;

public abstract class ViewClickListener implements View.OnClickListener {

    private long lastClickTime = 0L;

    protected abstract void onViewClick(View paramView);

    @Override
    public void onClick(View paramView) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime - lastClickTime > 500L) {
            lastClickTime = currentTime;
            onViewClick(paramView);
        }
    }
}
