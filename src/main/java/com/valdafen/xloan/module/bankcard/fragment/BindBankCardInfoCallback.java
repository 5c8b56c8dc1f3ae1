/*
 * Handles the bind-card reply. A reply with a body is stored in the fragment's bankCardInfo and
 * leads to navigateAfterBind, while a reply without a body only shows its message as a toast. Null
 * replies, and replies arriving after the fragment is detached, are dropped. onComplete always
 * hides loading.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import cn.com.prinoto.model.bean.base.BaseBean;

import cn.com.dravirex.message.handler.HandlerCallback;

import cn.com.dravirex.util.ProgressToast;

import com.valdafen.xloan.bean.BindBankCardBean;

class BindBankCardInfoCallback implements HandlerCallback {

    final BindBankCardFragment fragment;

    BindBankCardInfoCallback(BindBankCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        fragment.hideLoading();
    }

    @Override
    public void onResult(Object obj) {
        if (fragment.isAdded() && obj != null) {

            @SuppressWarnings("unchecked")
            BaseBean<BindBankCardBean> object = (BaseBean<BindBankCardBean>) obj;

            if (object != null) {
                fragment.bankCardInfo = object.getBody();
                if (fragment.bankCardInfo != null) {
                    fragment.navigateAfterBind();
                } else {
                    ProgressToast.showText(object.getMessage());
                }
            }
        }
    }

    @Override
    public boolean shouldDeliver(Object obj) {
        // Replies routed here show their message as a toast while the fragment is still added; the
        // method always returns false.
        if (fragment.isAdded() && obj != null) {

            @SuppressWarnings("unchecked")
            BaseBean<BindBankCardBean> object = (BaseBean<BindBankCardBean>) obj;

            if (object != null) {
                ProgressToast.showText(object.getMessage());
            }
        }
        return false;
    }
}
