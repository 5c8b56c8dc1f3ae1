package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.model.bean.base.BaseBean;

/**
 * Handles the reply to the commit save of LoansOrganizingDataFragment. shouldDeliver shows the
 * reply's message and returns false. onResult exits the flow, and onComplete hides loading.
 */
class OrganizingDataSaveCallback implements HandlerCallback {

    final LoansOrganizingDataFragment fragment;

    OrganizingDataSaveCallback(LoansOrganizingDataFragment f) {
        fragment = f;
    }

    @Override
    public boolean shouldDeliver(Object obj) {
        if (fragment.isAdded()) {
            if (null != obj) {
                // Raw BaseBean is used, since only the message is read.
                BaseBean bean = (BaseBean) obj;
                if (null != bean) {
                    ProgressToast.showText(bean.getMessage());
                }
            }
        }
        return false;
    }

    @Override
    public void onResult(Object obj) {
        if (fragment.isAdded()) {
            if (null != obj) {
                // Any non-null reply leads to exitFlow(); its content is not inspected.
                BaseBean bean = (BaseBean) obj;
                if (null != bean) {
                    // Exit the flow.
                    fragment.exitFlow();
                }
            }
        }
    }

    @Override
    public void onComplete() {
        // Hides loading without the isAdded() guard.
        fragment.hideLoading();
    }
}
