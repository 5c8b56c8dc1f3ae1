/*
 * Handles the result of the credit card certification request for
 * LoansCreditCardCertificationFragment by driving the fragment's loading, refresh and error views.
 * onComplete hides the loading indicator and ends the pull-to-refresh. shouldDeliver shows a
 * request error and returns false. onResult stamps the last-updated label and renders the cards
 * when the response body is a LoansCreditCardBean.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.prinoto.model.bean.base.BaseBean;
import cn.com.taldelio.view.status.StatusView.UiErrorType;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansCreditCardBean;

class CertificationResponseCallback implements HandlerCallback {
    final LoansCreditCardCertificationFragment fragment;

    CertificationResponseCallback(LoansCreditCardCertificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete() {
        fragment.hideLoading();
        fragment.listView.onRefreshComplete();
    }

    @Override
    public final boolean shouldDeliver(Object obj) {
        // The isAdded check keeps these view updates from running while the fragment is not
        // attached to an activity.
        if (fragment.isAdded()) {
            fragment.showErrorView(UiErrorType.RequsetError);
        }
        return false;
    }

    @Override
    public void onResult(Object o) {
        if (fragment.isAdded()) {
            fragment.listHeaderLayout.setLastUpdatedLabel(fragment.activity.getResources().getString(R.string.xlistview_header_last_time) + fragment.getTime());
            // A null result or a null body ends in the request error view, and a result that is
            // not a BaseBean would throw ClassCastException on the cast below.
            if (o != null) {
                BaseBean baseBean = (BaseBean) o;
                if (baseBean != null) {
                    fragment.creditCardBean = (LoansCreditCardBean) baseBean.getBody();
                    if (fragment.creditCardBean != null) {
                        fragment.showContent();
                        fragment.showCreditCards();
                        return;
                    }
                    fragment.showErrorView(UiErrorType.RequsetError);
                    return;
                }
                fragment.showErrorView(UiErrorType.RequsetError);
                return;
            }
            fragment.showErrorView(UiErrorType.RequsetError);
        }
    }
}
