/*
 * Retry handler for the schedule screen's error view. A retry sends the schedule request again
 * directly, without checking the network first.
 */
package com.valdafen.xloan.module.myloans.fragment;

import cn.com.taldelio.view.status.StatusView;

/**
 * 加载失败，重试按钮的监听
 *
 */
class RepaymentScheduleRetryListener implements StatusView.OnRetryListener {

    final MyLoansRepaymentScheduleFragment fragment;

    RepaymentScheduleRetryListener(MyLoansRepaymentScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.requestSchedule();
    }
}
