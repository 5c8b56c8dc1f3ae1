/*
 * Swipe-back activity base that enables left-edge swipe-to-close in onCreate and lets registered
 * listeners observe every touch before normal dispatch. It also retries failed activity launches
 * with startActivityIfNeeded.
 */
package cn.com.prinoto.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;

import java.util.ArrayList;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class StatFragmentActivity extends SwipeBackActivity {
    private static final String TAG = StatFragmentActivity.class.getSimpleName();

    private ArrayList<TouchListener> touchListeners = new ArrayList<TouchListener>();
    private SwipeBackLayout swipeBackLayout;

    public interface TouchListener {
        void onDispatchTouch(MotionEvent event);
    }

    private void initSwipeBack() {
        swipeBackLayout = getSwipeBackLayout();
        swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
        swipeBackLayout.setEnableGesture(true);
    }

    /**
     * Valid only after onCreate, since swipeBackLayout is assigned there.
     */
    public void setSwipeEnabled(boolean flag) {
        swipeBackLayout.setEnableGesture(flag);
    }

    /**
     * Listeners only observe: they cannot consume the event, and dispatch continues to the
     * superclass after all of them run.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        for (TouchListener listener : touchListeners) {
            listener.onDispatchTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initSwipeBack();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Any exception from the normal launch is printed and the launch is retried through
     * startActivityIfNeeded with request code -1, meaning no result is expected.
     */
    @Override
    public void startActivity(Intent intent) {
        try {
            super.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            startActivityIfNeeded(intent, -1);
        }
    }
    /**
     * Same fallback, passing requestCode through so a result can still arrive.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        try {
            super.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            startActivityIfNeeded(intent, requestCode);
        }
    }
}
