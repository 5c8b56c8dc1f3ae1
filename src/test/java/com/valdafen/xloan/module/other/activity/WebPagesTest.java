package com.valdafen.xloan.module.other.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.valdafen.xloan.AppDriver;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.Urls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The H5 pages: the guide tab shows the loan guide, the account tab's brand intro opens the web page on the brand introduction. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest
{
	@Test
	public void guideAndBrandIntroPages() throws Exception
	{
		MainActivity main = AppDriver.launch();
		AppDriver.tab(main, MainActivity.TAB_GUIDE);
		assertEquals(Urls.PagePaths.guidePath, shadowOf((WebView) main.findViewById(R.id.wv_raiders)).getLastLoadedUrl());

		AppDriver.tab(main, MainActivity.TAB_ACCOUNT);
		AppDriver.click(main, R.id.fl_brandintro);
		WebPageActivity page = AppDriver.next(WebPageActivity.class);
		assertEquals(Urls.PagePaths.brandIntroducePath, shadowOf((WebView) page.findViewById(R.id.webView_content)).getLastLoadedUrl());
		ViewGroup layout = (ViewGroup) page.findViewById(R.id.jsbridge_layout);
		View progress = layout.getChildAt(layout.getChildCount() - 1);
		assertTrue(progress instanceof ProgressBar);
		assertEquals(page.findViewById(R.id.title_bar).getBottom(), progress.getTop()); // the loading bar runs under the title
	}
}
