/*
 * Pull-to-refresh handler for the personal message list. With a network connection it asks the
 * fragment to load data; otherwise it hides loading and ends the refresh at once.
 */
package com.valdafen.xloan.module.myaccountinfo.fragment;

import android.widget.ScrollView;

import cn.com.libutils.utils.NetworkUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 个人消息列表
 */
class PersonMsgRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    final PersonMsgFragment fragment;

    PersonMsgRefreshListener(PersonMsgFragment fragment) {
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
            // call ends it.
            fragment.refreshView.onRefreshComplete();
        }

    }
}
