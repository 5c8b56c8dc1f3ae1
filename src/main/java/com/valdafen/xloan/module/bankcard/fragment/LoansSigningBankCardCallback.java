/*
 * Handles the bound-card query reply for LoansSigningFragment. A reply with a body is stored in
 * bindBankCardListBean, the error view is hidden and navigateNext runs; a missing reply or body
 * shows the request error view instead. Replies after the fragment is detached are dropped, and
 * onComplete always hides loading.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import cn.com.prinoto.model.bean.base.BaseBean;

import cn.com.dravirex.message.handler.HandlerCallback;

import cn.com.taldelio.view.status.StatusView.UiErrorType;

import com.valdafen.xloan.bean.LoansBindBankCardListBean;

/**
 * 签订借款合同 查询绑定的银行卡信息
 */
class LoansSigningBankCardCallback implements HandlerCallback {

    final LoansSigningFragment fragment;

    LoansSigningBankCardCallback(LoansSigningFragment l) {
        fragment = l;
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
                    fragment.bindBankCardListBean = object.getBody();
                    if (fragment.bindBankCardListBean != null) {
                        fragment.hideErrorView();
                        fragment.navigateNext();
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
        // Any reply routed here shows the request error view while the fragment is added,
        // regardless of its content, and false is returned in every case.
        if (fragment.isAdded()) {
            fragment.showError(UiErrorType.RequsetError);
        }
        return false;
    }
}
