/*
 * Handles the bound-card list reply for BindBankCardEmptyFragment. A reply with a body is stored
 * in bankCardListBean, the error view is hidden and startFlow runs; anything else shows the
 * request error view. Nothing happens once the fragment is detached, and onComplete always hides
 * loading.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import cn.com.prinoto.model.bean.base.BaseBean;

import cn.com.dravirex.message.handler.HandlerCallback;

import cn.com.taldelio.view.status.StatusView.UiErrorType;

import com.valdafen.xloan.bean.LoansBindBankCardListBean;

/**
 * 查询绑定的银行卡列表
 */
class BindBankCardEmptyDataCallback implements HandlerCallback {

    final BindBankCardEmptyFragment fragment;

    BindBankCardEmptyDataCallback(BindBankCardEmptyFragment frag) {
        fragment = frag;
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
                BaseBean<LoansBindBankCardListBean> object = (BaseBean<LoansBindBankCardListBean>) obj;

                if (object != null) {
                    fragment.bankCardListBean = object.getBody();
                    if (fragment.bankCardListBean != null) {
                        fragment.hideErrorView();
                        fragment.startFlow();
                    } else {
                        fragment.showError(UiErrorType.RequsetError);
                    }
                } else {
                    fragment.showError(UiErrorType.RequsetError);
                }

            } else {
                fragment.showError(UiErrorType.RequsetError);
            }
        }
    }

    @Override
    public boolean shouldDeliver(Object obj) {
        // Every reply routed here shows the request error view while the fragment is added,
        // whatever the reply holds, and the method always returns false.
        if (fragment.isAdded()) {
            fragment.showError(UiErrorType.RequsetError);
        }
        return false;
    }
}
