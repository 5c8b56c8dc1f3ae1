/*
 * Handles the ID certification submit response. onResult calls goNext once a result arrives for an
 * attached fragment, shouldDeliver handles the failure status or shows the message, and onComplete
 * hides loading.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.model.bean.base.BaseBean;

import com.valdafen.xloan.ActivityNavigator;

class IdCertSubmitCallback implements HandlerCallback {
    final LoansIDCertificationFragment fragment;

    IdCertSubmitCallback(LoansIDCertificationFragment fragment) {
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
                this.fragment.goNext();
            }
        }
    }

    @Override
    public boolean shouldDeliver(Object result) {
        if(this.fragment.isAdded() && result != null) {
            BaseBean bean = (BaseBean)result;
            if(bean != null) {
                // Only status "4" leaves the page, opening the failure screen with reserveBean and
                // finishing the activity. Any other status just shows the message, and false is
                // returned in every case.
                if("4".equals(bean.getStatus())) {
                    ActivityNavigator.startLoansFailure(this.fragment.activity, this.fragment.reserveBean);
                    this.fragment.activity.finish();
                } else {
                    ProgressToast.showText(bean.getMessage());
                }
            }
        }

        return false;
    }
}
