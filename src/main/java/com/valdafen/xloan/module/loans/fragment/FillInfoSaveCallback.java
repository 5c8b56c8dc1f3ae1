/*
 * Handles a fill-info save response. onResult calls handleCommitType when the fragment is attached
 * and a result arrived, shouldDeliver shows the response message and returns false, and onComplete
 * hides the loading indicator.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.model.bean.base.BaseBean;

class FillInfoSaveCallback implements HandlerCallback {
    final LoansFillInfoFragment fragment;

    FillInfoSaveCallback(LoansFillInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        this.fragment.hideLoading();
    }

    @Override
    public void onResult(Object result) {
        if(this.fragment.isAdded() && result != null) {
            BaseBean bean = (BaseBean)result;
            if(bean != null) {
                this.fragment.handleCommitType();
            }

        }
    }

    @Override
    public boolean shouldDeliver(Object result) {
        // The message toast is skipped when the fragment is detached or the result is null.
        if(this.fragment.isAdded() && result != null) {
            BaseBean bean = (BaseBean)result;
            if(bean != null) {
                ProgressToast.showText(bean.getMessage());
            }
        }

        return false;
    }
}
