/*
 * Handles pull-to-refresh on the home scroll view. With a network connection it clears the stored
 * "hasNotice" entry and calls loadMainPageInfo. Without one it ends the refresh at once so the
 * indicator does not stay visible.
 */
package com.valdafen.xloan.module.other.fragment;

import android.widget.ScrollView;

import cn.com.libutils.utils.NetworkUtils;
import cn.com.libutils.utils.PrefsUtil;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 首页下拉刷新监听。
 */
class HomeRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final HomeFragment homeFragment;

    HomeRefreshListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        if (NetworkUtils.isNetworkAvailable(homeFragment.activity)) {
            // The value read here is discarded; the key is removed on the next line.
            PrefsUtil.getString("hasNotice");
            PrefsUtil.remove("hasNotice");
            homeFragment.loadMainPageInfo();
        } else {
            homeFragment.refreshScrollView.onRefreshComplete();
        }
    }
}
