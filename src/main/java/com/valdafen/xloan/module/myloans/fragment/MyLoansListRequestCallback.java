/*
 * Receives the list request's outcome and updates the list fragment. onComplete hides the loading
 * indicator. onResult stores the response body in the fragment's listBean and redraws, or shows a
 * request error. shouldDeliver handles a failure by closing the pull-refresh header and showing
 * the same error.
 */
package com.valdafen.xloan.module.myloans.fragment;

import cn.com.prinoto.model.bean.base.BaseBean;
import cn.com.taldelio.view.status.StatusView;

import com.valdafen.xloan.bean.MyLoansListBean;

import cn.com.dravirex.message.handler.HandlerCallback;

/**
 * 请求回调
 *
 */
class MyLoansListRequestCallback implements HandlerCallback{

    final MyloansListFragment fragment;

    MyLoansListRequestCallback(MyloansListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        fragment.hideLoading();
    }

    @Override
    public void onResult(Object result) {
        // Results that arrive while the fragment is not added are dropped without touching the UI.
        if (fragment.isAdded()) {
            if (result != null) {
                BaseBean bean = (BaseBean) result;
                if (bean != null) {
                    // The body is cast to MyLoansListBean, so a body of another type would throw
                    // ClassCastException here.
                    fragment.listBean = (MyLoansListBean) bean.getBody();

                    if (fragment.listBean != null){
                        fragment.hideErrorView();
                        // updateList renders the new listBean before reload runs and the
                        // pull-to-refresh header is closed.
                        fragment.updateList();
                        fragment.reload();
                        fragment.refreshListView.onRefreshComplete();
                    } else {
                        // A null body is handled the same way as a failed request.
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
            // On this error path the refresh header is closed before the error shows. Both steps
            // are skipped when the fragment is not added.
            fragment.refreshListView.onRefreshComplete();
            fragment.showError(StatusView.UiErrorType.RequsetError);
        }

        return false;
    }
}
