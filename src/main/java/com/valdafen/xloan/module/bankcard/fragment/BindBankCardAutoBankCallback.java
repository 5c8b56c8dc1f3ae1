/*
 * Handles the reply to a bank-details request from BindBankCardFragment. The reply's body goes
 * into the fragment's bankCardAutoBean, and the bank name shown is then filled from it or cleared.
 * Both reply paths do nothing once the fragment is no longer added, and onComplete always hides
 * the loading indicator.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import cn.com.prinoto.model.bean.base.BaseBean;

import cn.com.dravirex.message.handler.HandlerCallback;

import cn.com.dravirex.util.ProgressToast;

import com.valdafen.xloan.bean.BindSupportedBankCardAutoBean;

class BindBankCardAutoBankCallback implements HandlerCallback {

    final BindBankCardFragment fragment;

    BindBankCardAutoBankCallback(BindBankCardFragment f) {
        fragment = f;
    }

    @Override
    public void onComplete() {
        fragment.hideLoading();
    }

    @Override
    public void onResult(Object obj) {
        if (fragment.isAdded()) {
            if (obj != null) {

                @SuppressWarnings("unchecked")
                BaseBean<BindSupportedBankCardAutoBean> object = (BaseBean<BindSupportedBankCardAutoBean>) obj;

                if (object != null) {
                    fragment.bankCardAutoBean = object.getBody();
                    // A reply without a body counts as a miss: its message is shown as a toast and
                    // the bank name is cleared, so no name from an earlier card stays on screen.
                    if (fragment.bankCardAutoBean != null) {
                        fragment.fillBankName();
                    } else {
                        ProgressToast.showText(object.getMessage());
                        fragment.clearBankName();
                    }
                } else {
                    fragment.clearBankName();
                }

            } else {
                fragment.clearBankName();
            }
        }
    }

    @Override
    public boolean shouldDeliver(Object obj) {
        // Any reply routed here clears the bank name, first showing the reply's message when the
        // reply is non-null, and the method returns false in every case.
        if (fragment.isAdded()) {
            if (obj != null) {
                BaseBean<BindSupportedBankCardAutoBean> object = (BaseBean<BindSupportedBankCardAutoBean>) obj;
                if (object != null) {
                    ProgressToast.showText(object.getMessage());
                }
                fragment.clearBankName();
            } else {
                fragment.clearBankName();
            }
        }
        return false;
    }
}
