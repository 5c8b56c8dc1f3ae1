/*
 * Pull-down handler for the repayment schedule scroll view. With network it requests the schedule
 * again, and that request's callback later closes the refresh header.
 */
package com.valdafen.xloan.module.myloans.fragment;

import android.widget.ScrollView;

import cn.com.libutils.utils.NetworkUtils;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * 下拉刷新监听
 *
 */
class RepaymentSchedulePullRefreshListener implements PullToRefreshBase.OnRefreshListener<ScrollView> {

    final MyLoansRepaymentScheduleFragment fragment;

    RepaymentSchedulePullRefreshListener(MyLoansRepaymentScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        if (NetworkUtils.isNetworkAvailable(fragment.activity)) {
            fragment.requestSchedule();
        } else {
            // Offline, the header is closed at once and no error view is shown; the schedule on
            // screen is left as it is.
            fragment.refreshListView.onRefreshComplete();
        }
    }
}
