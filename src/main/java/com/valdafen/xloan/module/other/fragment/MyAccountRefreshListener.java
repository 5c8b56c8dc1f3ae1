/*
 * Reloads user info when the account scroll view is pulled, but only while the network is
 * connected and a user is logged in.
 */
package com.valdafen.xloan.module.other.fragment;

import android.widget.ScrollView;

import cn.com.libutils.utils.NetworkUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valdafen.xloan.util.UserInfoManager;

class MyAccountRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {
    final MyAccountFragment fragment;

    MyAccountRefreshListener(MyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // In both fallbacks no request starts, so loading is hidden and the pull is ended here;
        // otherwise the refresh indicator would stay shown.
        if (NetworkUtils.isNetworkConnected(fragment.activity)) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                fragment.loadUserInfo();
            } else {
                fragment.hideLoading();
                fragment.refreshScrollView.onRefreshComplete();
            }
        } else {
            fragment.hideLoading();
            fragment.refreshScrollView.onRefreshComplete();
        }
    }
}
