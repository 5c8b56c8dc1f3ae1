/*
 * Handles the reply that fills LoansMobilePhoneCertificationFragment with its page data.
 * shouldDeliver always shows a request-error view. onResult stores the body as typeBean, then
 * refreshes the views and sends the load tracking event. Any null along the way (reply, cast bean
 * or body) shows the same error instead. onComplete hides loading in every case.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.prinoto.model.bean.base.BaseBean;
import cn.com.taldelio.view.status.StatusView;

import com.valdafen.xloan.bean.LoansMobilePhoneTypeBean;

class MobilePhoneTypeLoadCallback implements HandlerCallback {

    final LoansMobilePhoneCertificationFragment fragment;

    MobilePhoneTypeLoadCallback(LoansMobilePhoneCertificationFragment f) {
        fragment = f;
    }

    @Override
    public boolean shouldDeliver(Object obj) {
        // Show error while no data.
        if (fragment.isAdded()) {
            // The error view is shown whenever this is called, regardless of obj.
            fragment.showError(StatusView.UiErrorType.RequsetError);
        }
        return false;
    }

    @Override
    public void onResult(Object obj) {
        if (fragment.isAdded()) {
            if (null != obj) {
                @SuppressWarnings("unchecked")
                BaseBean<LoansMobilePhoneTypeBean> bean = (BaseBean<LoansMobilePhoneTypeBean>) obj;
                if (null != bean) {
                    // typeBean is overwritten before the null check, so an empty body leaves it
                    // null.
                    fragment.typeBean = bean.getBody();
                    if (null != fragment.typeBean) {
                        // Views are updated before the load event is tracked, so tracking runs
                        // only after the data is on screen.
                        fragment.updateViews();
                        fragment.trackLoadEvent();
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
        // Hides loading without checking isAdded().
        fragment.hideLoading();
    }
}
