/*
 * Receives the outcome of the bill list request. A failure calls delayFinish and shows a request
 * error, a result stores the body as the fragment's bills and shows it, and completion hides
 * loading and ends the pull refresh.
 */
package com.valdafen.xloan.module.other.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.prinoto.model.bean.base.BaseBean;
import cn.com.taldelio.view.status.StatusView.UiErrorType;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.MyBillsBean;

class MyBillLoanCallback implements HandlerCallback {
    final MyBillFragment fragment;

    MyBillLoanCallback(MyBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldDeliver(Object e) {
        // delayFinish runs even when the fragment is detached; only the error display waits on
        // isAdded.
        fragment.delayFinish(0);
        if (fragment.isAdded()) {// Fragment 仍在界面上时才显示错误
            fragment.showError(UiErrorType.RequsetError);
        }
        return false;
    }

    @Override
    public void onComplete() {
        fragment.hideLoading();
        fragment.refreshScrollView.onRefreshComplete();
    }

    @Override
    public void onResult(Object result) {
        fragment.headerLayout.setLastUpdatedLabel(fragment.activity.getResources().getString(R.string.xlistview_header_last_time)
                + fragment.getTime());
        if (result != null) {
            BaseBean bean = (BaseBean) result;
            if (bean != null) {
                // The body must be a MyBillsBean or the cast throws. showBills runs before
                // refreshBillList, and a null result or body shows the same request error as a
                // failure.
                fragment.billsBean = (MyBillsBean) bean.getBody();
                if (fragment.billsBean != null) {
                    fragment.showBills();
                    fragment.refreshBillList();
                } else {
                    fragment.showError(UiErrorType.RequsetError);
                }
            } else {
                fragment.showError(UiErrorType.RequsetError);
            }
        } else {
            fragment.showError(UiErrorType.RequsetError);
        }
    }
}
