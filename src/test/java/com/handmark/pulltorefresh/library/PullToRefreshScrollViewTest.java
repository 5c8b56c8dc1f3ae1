package com.handmark.pulltorefresh.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PullToRefreshScrollViewTest {

    @Test
    public void pullDownCallsOnRefreshAndCompleteResets() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullToRefreshScrollView view = new PullToRefreshScrollView(activity);
        view.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        view.getRefreshableView().addView(new TextView(activity));
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        final List<PullToRefreshBase<ScrollView>> refreshed = new ArrayList<PullToRefreshBase<ScrollView>>();
        view.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                refreshed.add(refreshView);
            }
        });

        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int y = 60; y <= 1000; y += 50) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 1000, 0));

        assertEquals(1, refreshed.size());
        assertEquals(PullToRefreshBase.State.REFRESHING, view.getState());
        view.onRefreshComplete();
        assertEquals(PullToRefreshBase.State.RESET, view.getState());
    }
}
