/*
 * Handles the supported-bank list reply for BindBankCardFragment. A reply with a body is stored in
 * supportedBankList, the error view is hidden and onEmptyBankResult runs; a missing reply or body
 * shows the request error view. Replies after the fragment is detached are dropped, and onComplete
 * always hides loading.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import cn.com.prinoto.model.bean.base.BaseBean;

import cn.com.dravirex.message.handler.HandlerCallback;

import cn.com.taldelio.view.status.StatusView.UiErrorType;

import com.valdafen.xloan.bean.BindSupportedBankCardListBean;

/**
 * 获取信贷系统支持的银行列表
 */
class SupportedBankListCallback implements HandlerCallback {

    final BindBankCardFragment fragment;

    SupportedBankListCallback(BindBankCardFragment f) {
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
                BaseBean<BindSupportedBankCardListBean> object = (BaseBean<BindSupportedBankCardListBean>) obj;

                if (object != null) {
                    // BindBankCardClickListener checks this list's provinces before opening the
                    // province or city picker, so those taps do nothing until a reply with
                    // provinces is stored here.
                    fragment.supportedBankList = object.getBody();
                    if (fragment.supportedBankList != null) {
                        fragment.hideErrorView();
                        fragment.onEmptyBankResult();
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
        if (fragment.isAdded()) {
            fragment.showError(UiErrorType.RequsetError);
        }
        return false;
    }
}
