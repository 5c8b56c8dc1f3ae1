/*
 * Pull-to-refresh handler for the announcement list. With a network connection it asks the
 * fragment to load data; otherwise it hides loading and ends the refresh at once.
 */
package com.valdafen.xloan.module.myaccountinfo.fragment;

import android.widget.ScrollView;

import cn.com.libutils.utils.NetworkUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 系统公告列表
 */
class NoticePublicRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    final NoticePublicFragment fragment;

    NoticePublicRefreshListener(NoticePublicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {

        if (NetworkUtils.isNetworkConnected(fragment.activity)) {
            // 网络已连接 加载数据
            fragment.loadData();

        } else {
            // 网络未连接
            fragment.hideLoading();
            // No request is sent on this path, so no reply callback will end the refresh; this
            // call ends it instead.
            fragment.refreshView.onRefreshComplete();
        }

    }
}
