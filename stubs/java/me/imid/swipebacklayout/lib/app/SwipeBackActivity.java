// Small replacement for ikew0ng's SwipeBackActivity (me.imid.swipebacklayout.lib.app): a FragmentActivity inside a SwipeBackLayout.
package me.imid.swipebacklayout.lib.app;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class SwipeBackActivity extends FragmentActivity {

	private SwipeBackLayout swipeBackLayout;

	public SwipeBackLayout getSwipeBackLayout() {
		if (swipeBackLayout == null) {
			swipeBackLayout = new SwipeBackLayout(this);
		}
		return swipeBackLayout;
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		getSwipeBackLayout().attachToActivity(this);
	}
}
