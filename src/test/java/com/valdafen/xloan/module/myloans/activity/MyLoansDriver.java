package com.valdafen.xloan.module.myloans.activity;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.valdafen.xloan.AppDriver;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;

/** My-loans tests' user, the way to my loans, and a pull on a pull-to-refresh view. */
final class MyLoansDriver
{
	static final String MOBILE = "13800138000", PASSWORD = "abc12345";

	private MyLoansDriver()
	{
	}

	/** Opens my loans from the account tab. */
	static MyLoansListActivity open(MainActivity main) throws Exception
	{
		AppDriver.tab(main, MainActivity.TAB_ACCOUNT);
		AppDriver.click(main, R.id.fl_myloan);
		return AppDriver.next(MyLoansListActivity.class);
	}

	/** A finger drags down (dy > 0) or up (dy < 0) across the view, and lets go. */
	static void pull(View view, float dy)
	{
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 40; i++)
		{
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 40, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 410, MotionEvent.ACTION_UP, x, y + dy, 0));
	}
}
