/*
 * Receives the response to the email login request: a non-null body replaces fragment.loginBean
 * and triggers handleLoginCode, otherwise the message is toasted; onComplete hides loading.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.model.bean.base.BaseBean;

import com.valdafen.xloan.bean.LoansCreditCardAuthEmailLoginBean;

class EmailLoginCallback implements HandlerCallback {
    final LoansCreditCardCertificationEmailFragment fragment;

    EmailLoginCallback(LoansCreditCardCertificationEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldDeliver(Object data) {
        // Nothing is shown once the fragment is detached; otherwise any message in the response is
        // toasted and false is returned.
        if (!fragment.isAdded()) {
            return false;
        }
        if (data != null) {
            BaseBean baseBean = (BaseBean) data;
            if (baseBean != null) {
                ProgressToast.showText(baseBean.getMessage());
            }
        }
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
            // This replaces the loginBean whose login name, password and verify code the commit
            // button passes to loginMail.
            fragment.loginBean = (LoansCreditCardAuthEmailLoginBean) baseBean.getBody(); //拿到返回实体
            if (fragment.loginBean != null) {
                fragment.handleLoginCode();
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
