/*
 * Handles the response to the loan form submission: any non-null response moves on through
 * exitPage, while the shouldDeliver path only toasts the server message; onComplete hides loading.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.model.bean.base.BaseBean;

class SimpleLoansCallback implements HandlerCallback {
    final SimpleLoansFragment fragment;

    SimpleLoansCallback(SimpleLoansFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldDeliver(Object data) {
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
        // Nothing in the body is checked; a non-null response alone is enough to leave the page,
        // and a detached fragment ignores it.
        if (fragment.isAdded()) {
            if (null == data) {
                return;
            }
            BaseBean baseBean = (BaseBean) data;
            if (baseBean == null) {
                return;
            }
            fragment.exitPage();    //跳转下一个页面
        }
    }

    @Override
    public void onComplete() {
        fragment.hideLoading();
    }
}
