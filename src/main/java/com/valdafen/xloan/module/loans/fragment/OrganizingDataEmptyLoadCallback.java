/*
 * Handles the reserve-save reply for LoansOrganizingDataEmptyFragment. shouldDeliver shows a
 * request-error view. onResult stores the body as saveReserveBean, shows the content and then
 * queries the apply status. A null reply, a null cast bean or a null body each show the same error
 * instead. onComplete always hides loading.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.prinoto.model.bean.base.BaseBean;
import cn.com.taldelio.view.status.StatusView;

import com.valdafen.xloan.bean.LoansSaveReserveBean;

class OrganizingDataEmptyLoadCallback implements HandlerCallback {

    final LoansOrganizingDataEmptyFragment fragment;

    OrganizingDataEmptyLoadCallback(LoansOrganizingDataEmptyFragment f) {
        fragment = f;
    }

    @Override
    public boolean shouldDeliver(Object obj) {
        // Show error.
        if (fragment.isAdded()) {
            // The error is shown for any obj, without reading it.
            fragment.showError(StatusView.UiErrorType.RequsetError);
        }
        return false;
    }

    @Override
    public void onResult(Object obj) {
        if (fragment.isAdded()) {
            if (null != obj) {
                @SuppressWarnings("unchecked")
                BaseBean<LoansSaveReserveBean> bean = (BaseBean<LoansSaveReserveBean>) obj;
                if (null != bean) {
                    // Assigned before the null check, so an empty body leaves saveReserveBean
                    // null.
                    fragment.saveReserveBean = bean.getBody();
                    if (null != fragment.saveReserveBean) {
                        // Content is shown before queryApplyStatus() starts the next request, so
                        // that request only runs once a reserve bean is stored.
                        fragment.showContent();
                        fragment.queryApplyStatus();
                    } else {
                        fragment.showError(StatusView.UiErrorType.RequsetError);
                    }
                } else {
                    fragment.showError(StatusView.UiErrorType.RequsetError);
                }
            } else {
                // Show error.
                fragment.showError(StatusView.UiErrorType.RequsetError);
            }
        }
    }

    @Override
    public void onComplete() {
        // Not guarded by isAdded(), so loading is hidden even after detachment.
        fragment.hideLoading();
    }
}
