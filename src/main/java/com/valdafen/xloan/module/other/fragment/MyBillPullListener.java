/*
 * Handles both pull directions of the bill list. Pulling down reloads bills for a logged-in user,
 * pulling up loads without a login check, and when offline either direction just ends the refresh.
 */
package com.valdafen.xloan.module.other.fragment;

import cn.com.libutils.utils.NetworkUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.valdafen.xloan.util.UserInfoManager;

class MyBillPullListener implements PullToRefreshBase.OnRefreshListener2 {
    final MyBillFragment fragment;

    MyBillPullListener(MyBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        if (NetworkUtils.isNetworkConnected(fragment.activity)) {
            if (UserInfoManager.getInstance().isLoggedIn()) {
                fragment.loadBills();
            } else {
                fragment.hideLoading();
                fragment.refreshScrollView.onRefreshComplete();
            }
            // The bill rows are cleared whenever the network is up, right after loadBills is
            // called and whether or not a user is logged in.
            fragment.billLayout.removeAllViews();
        } else {// 数据无法刷新
            fragment.hideLoading();
            fragment.refreshScrollView.onRefreshComplete();
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (NetworkUtils.isNetworkConnected(fragment.activity)) {
            fragment.loadBills();
        } else {// 数据无法刷新
            fragment.hideLoading();
            fragment.refreshScrollView.onRefreshComplete();
            // Only the offline pull-up calls delayFinish, and it passes 500 where the failure
            // callback passes 0.
            fragment.delayFinish(500);
        }
    }
}
