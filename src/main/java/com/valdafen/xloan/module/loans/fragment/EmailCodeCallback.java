/*
 * Receives the response to the email verification code request for
 * LoansCreditCardCertificationEmailFragment. A non-null body is stored as verifyCodeBean and
 * handed to handleVerifyCode; otherwise the server message is toasted. onComplete hides the
 * loading indicator.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.model.bean.base.BaseBean;

import com.valdafen.xloan.bean.LoansCreditCardAuthEmailCodeBean;

class EmailCodeCallback implements HandlerCallback {
    final LoansCreditCardCertificationEmailFragment fragment;

    EmailCodeCallback(LoansCreditCardCertificationEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldDeliver(Object data) {
        // If the fragment is detached, nothing is shown and no view is touched.
        if (!fragment.isAdded()) {
            return false;
        }
        if (data != null) {
            BaseBean baseBean = (BaseBean) data;
            if (baseBean != null) {
                ProgressToast.showText(baseBean.getMessage());
            }
        }
        // After any message is toasted, the code input row is hidden, and false is returned in
        // every case.
        fragment.codeLayout.setVisibility(View.GONE);
        return false;
    }

    @Override
    public void onResult(Object data) {
        if (fragment.isAdded()) {
            if (null == data) {
                return;
            }
            BaseBean baseBean = (BaseBean) data;
            if (baseBean == null) {
                return;
            }
            fragment.verifyCodeBean = (LoansCreditCardAuthEmailCodeBean) baseBean.getBody(); //拿到返回实体
            // A null body leaves verifyCodeBean null and only toasts the response message.
            if (fragment.verifyCodeBean != null) {
                fragment.handleVerifyCode();
            } else {
                ProgressToast.showText(baseBean.getMessage());
            }
        }
    }

    @Override
    public void onComplete() {
        fragment.hideLoading();
    }
}
