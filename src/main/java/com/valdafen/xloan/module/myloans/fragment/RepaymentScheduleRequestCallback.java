/*
 * Receives the schedule request's outcome for the repayment schedule fragment. onComplete hides
 * loading and closes the pull-refresh header. onResult stores the body as scheduleBean and shows
 * it, or shows a request error. shouldDeliver shows the same error on failure.
 */
package com.valdafen.xloan.module.myloans.fragment;

import cn.com.prinoto.model.bean.base.BaseBean;
import cn.com.taldelio.view.status.StatusView;

import com.valdafen.xloan.bean.MyLoansRepaymentScheduleListBean;

import cn.com.dravirex.message.handler.HandlerCallback;

/**
 * 请求回调
 *
 */
class RepaymentScheduleRequestCallback implements HandlerCallback {

    final MyLoansRepaymentScheduleFragment fragment;

    RepaymentScheduleRequestCallback(MyLoansRepaymentScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        fragment.hideLoading();
        fragment.refreshListView.onRefreshComplete();
    }

    @Override
    public void onResult(Object result) {
        // The whole result is skipped when the fragment is not added.
        if (fragment.isAdded()) {
            if (result != null) {
                BaseBean bean = (BaseBean) result;
                if (bean != null) {
                    // The stored scheduleBean is what RepaymentScheduleClickListener later reads
                    // for its button state and availability.
                    fragment.scheduleBean = (MyLoansRepaymentScheduleListBean) bean.getBody();
                    if (fragment.scheduleBean != null) {
                        fragment.hideErrorView();
                        fragment.showSchedule();
                    } else {
                        // A missing body is treated as a request error.
                        fragment.showError(StatusView.UiErrorType.RequsetError);
                    }
                } else {
                    fragment.showError(StatusView.UiErrorType.RequsetError);
                }
            } else {
                fragment.showError(StatusView.UiErrorType.RequsetError);
            }
        }
    }

    @Override
    public boolean shouldDeliver(Object error) {

        if (fragment.isAdded()) {
            // Unlike the list callback, this path does not close the refresh header; in this class
            // only onComplete does that.
            fragment.showError(StatusView.UiErrorType.RequsetError);
        }

        return false;
    }
}
