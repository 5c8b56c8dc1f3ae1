/*
 * Handles the reserve reply that fills LoansOrganizingDataFragment. shouldDeliver shows a
 * request-error view. onResult stores the body as reserveBean, keeps a second reference in
 * savedReserveBean, copies the loans status, shows the content and refreshes the step statuses. A
 * null at any level shows the error instead. onComplete hides loading.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.prinoto.model.bean.base.BaseBean;
import cn.com.taldelio.view.status.StatusView;

import com.valdafen.xloan.bean.LoansSaveReserveBean;

class OrganizingDataLoadCallback implements HandlerCallback {

    final LoansOrganizingDataFragment fragment;

    OrganizingDataLoadCallback(LoansOrganizingDataFragment f) {
        fragment = f;
    }

    @Override
    public boolean shouldDeliver(Object obj) {
        // Show error while no data.
        if (fragment.isAdded()) {
            // Shown for any obj passed in.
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
                    // reserveBean is replaced before the null check, so an empty body leaves it
                    // null while savedReserveBean keeps its earlier value.
                    fragment.reserveBean = bean.getBody();
                    if (null != fragment.reserveBean) {
                        // savedReserveBean gets the same object reference, not a copy.
                        fragment.savedReserveBean = fragment.reserveBean;
                        // Save the status of loans.
                        fragment.loansStatus = fragment.reserveBean.getLoansStatus();
                        // The content is shown before refreshStatus(), after reserveBean and
                        // loansStatus are set, so the refresh sees the new data.
                        fragment.showContent();
                        fragment.refreshStatus();
                    } else {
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
    public void onComplete() {
        // Runs whether or not the fragment is still added.
        fragment.hideLoading();
    }
}
