package cn.com.prinoto.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import cn.com.prinoto.LibTestApplication;
import cn.com.taldelio.view.error.ErrorView;
import cn.com.taldelio.view.status.StatusView;

@RunWith(RobolectricTestRunner.class)
@Config(application = LibTestApplication.class)
public class BaseTitleBarPageFragmentTest {

	public static class PageFragment extends BaseTitleBarPageFragment {
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
			if (rootView == null) {
				rootView = new RelativeLayout(getActivity());
			}
			return super.onCreateView(inflater, rootView, savedInstanceState);
		}
	}

	private int retries;

	private ErrorView errorView(PageFragment fragment) {
		for (int i = 0; i < fragment.rootView.getChildCount(); i++) {
			if (fragment.rootView.getChildAt(i) instanceof ErrorView) {
				return (ErrorView) fragment.rootView.getChildAt(i);
			}
		}
		return null;
	}

	@Test
	public void switchesBetweenLoadingErrorAndContent() {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		PageFragment fragment = new PageFragment();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
		assertTrue(fragment.getView() == fragment.rootView);

		fragment.showLoading();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		fragment.setOnRetryListener(new StatusView.OnRetryListener() {
			public void onRetry() {
				retries++;
			}
		});
		fragment.showError(StatusView.UiErrorType.NetError);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		ErrorView error = errorView(fragment);
		assertEquals(View.VISIBLE, error.getVisibility());
		((Button) error.getChildAt(1)).performClick();
		assertEquals(1, retries);

		fragment.showContent();
		assertEquals(null, errorView(fragment));
	}
}
