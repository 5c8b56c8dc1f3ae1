/*
 * Handles the server reply for the operator-certification request of
 * LoansMobilePhoneCertificationFragment. shouldDeliver only shows the reply's message and returns
 * false. onResult stores the reply body on the fragment and calls submit() when the body is
 * present, or shows the message when it is null. onComplete hides the loading indicator.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.model.bean.base.BaseBean;

import com.valdafen.xloan.bean.LoansMobilePhoneCertificationBean;

class MobilePhoneCertificationLoadCallback implements HandlerCallback {

    final LoansMobilePhoneCertificationFragment fragment;

    MobilePhoneCertificationLoadCallback(LoansMobilePhoneCertificationFragment f) {
        fragment = f;
    }

    @Override
    public boolean shouldDeliver(Object obj) {
        // The isAdded() check keeps the callback from touching a fragment that is no longer
        // attached.
        if (fragment.isAdded()) {
            if (null != obj) {
                @SuppressWarnings("unchecked")
                BaseBean<LoansMobilePhoneCertificationBean> mBean = (BaseBean<LoansMobilePhoneCertificationBean>) obj;
                if (null != mBean) {
                    ProgressToast.showText(mBean.getMessage());
                }
            }
        }
        // Returns false whatever the input, after any message has been shown.
        return false;
    }

    @Override
    public void onResult(Object obj) {
        if (fragment.isAdded()) {
            if (null != obj) {
                @SuppressWarnings("unchecked")
                BaseBean<LoansMobilePhoneCertificationBean> mBean = (BaseBean<LoansMobilePhoneCertificationBean>) obj;
                if (null != mBean) {
                    // The body is assigned before the null check, so a reply without a body also
                    // clears any earlier certificationBean.
                    fragment.certificationBean = mBean.getBody();
                    if (null != fragment.certificationBean) {
                        fragment.submit();
                    } else {
                        ProgressToast.showText(mBean.getMessage());
                    }
                }
            }
        }
    }

    @Override
    public void onComplete() {
        // Runs without the isAdded() guard, so loading is hidden even for a detached fragment.
        fragment.hideLoading();
    }
}
