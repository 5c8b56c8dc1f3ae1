/*
 * Base fragment that reports page start on resume and page end on pause to analytics, and clears
 * the report cache on each resume.
 */
package com.valdafen.xloan.ui.base;

import cn.com.dravirex.BuildConfig;
import cn.com.prinoto.ui.base.BaseTitleBarPageFragment;

import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.report.ReportManager;

public class BaseFragment extends  BaseTitleBarPageFragment {
    public static final boolean DEBUG = BuildConfig.DEBUG;
    /**
     * Built from BaseTitleBarPageFragment rather than this class, so every subclass reports the
     * same page name.
     */
    private static final String TAG = BaseTitleBarPageFragment.class.getSimpleName();

    public BaseFragment() {
    }

    @Override
    public void onPause() {
        super.onPause();
        UmengAnalytics.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        UmengAnalytics.onPageStart(TAG);
        ReportManager.clearCache();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
