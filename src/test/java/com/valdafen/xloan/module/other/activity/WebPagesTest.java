package com.valdafen.xloan.module.other.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.valdafen.xloan.AppDriver;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.Urls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** The H5 pages: the guide tab shows the loan guide, the account tab's brand intro opens the web page on the brand introduction. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest
{
	@Test
	@Config(shadows = RecordingWebView.class)
	public void guideAndBrandIntroPages() throws Exception
	{
		MainActivity main = AppDriver.launch();
		AppDriver.backend.seedUser("13800138000", "abc123");
		AppDriver.logIn("13800138000", "abc123");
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

		// the user's data goes to scripts of the first page's host only
		WebView web = (WebView) page.findViewById(R.id.webView_content);
		ShadowWebView shadow = shadowOf(web);
		shadow.pushEntryToHistory(Urls.PagePaths.brandIntroducePath); // the first page, as a device's web view keeps it
		RecordingWebView.loaded.clear();
		shadow.getWebChromeClient().onProgressChanged(web, 100);
		assertTrue(RecordingWebView.loaded.contains("javascript:getPhoneNum('13800138000')"));

		shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://example.com/news"); // a link out of the app's pages
		RecordingWebView.loaded.clear();
		shadow.getWebChromeClient().onProgressChanged(web, 100);
		assertEquals("javascript:getXloanType('0')", RecordingWebView.loaded.get(RecordingWebView.loaded.size() - 1));
		for (String url : RecordingWebView.loaded)
		{
			assertFalse(url, url.contains("13800138000") || url.contains("getUserTokenForNative"));
		}
	}

	/** Keeps every address the web view is asked to load, scripts included. */
	@Implements(WebView.class)
	public static class RecordingWebView extends ShadowWebView
	{
		static final List<String> loaded = new ArrayList<>();

		@Implementation
		protected void loadUrl(String url, Map<String, String> headers)
		{
			loaded.add(url);
			super.loadUrl(url, headers);
		}
	}
}
