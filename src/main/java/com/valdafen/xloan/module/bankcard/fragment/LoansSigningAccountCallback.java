/*
 * Handles the electronic-account query reply for LoansSigningFragment. A reply with a body is
 * stored in accountSigningBean, the error view is hidden and navigateAfterAccount runs; a missing
 * reply or body shows the request error view instead. Replies after the fragment is detached are
 * dropped, and onComplete always hides loading.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import cn.com.prinoto.model.bean.base.BaseBean;

import cn.com.dravirex.message.handler.HandlerCallback;

import cn.com.taldelio.view.status.StatusView.UiErrorType;

import com.valdafen.xloan.bean.LoansAccountSigningBean;

/**
 * 签订借款合同 查询电子账户信息
 */
class LoansSigningAccountCallback implements HandlerCallback {

    final LoansSigningFragment fragment;

    LoansSigningAccountCallback(LoansSigningFragment l) {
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
                BaseBean<LoansAccountSigningBean> object = (BaseBean<LoansAccountSigningBean>) obj;

                if (object != null) {
                    fragment.accountSigningBean = object.getBody();
                    if (fragment.accountSigningBean != null) {
                        fragment.hideErrorView();
                        fragment.navigateAfterAccount();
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
