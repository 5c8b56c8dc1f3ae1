/*
 * Handles the real-name verification reply: a non-null reply while the fragment is added calls
 * onRealNameAuthSuccess without reading the body, and onComplete always hides loading.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import cn.com.prinoto.model.bean.base.BaseBean;

import cn.com.dravirex.message.handler.HandlerCallback;

import cn.com.dravirex.util.ProgressToast;

/**
 * 进行实名认证
 */
class RealNameAuthDataCallback implements HandlerCallback {

    final RealNameAuthFragment fragment;

    RealNameAuthDataCallback(RealNameAuthFragment rummaf) {
        fragment = rummaf;
    }

    @Override
    public void onComplete() {
        fragment.hideLoading();
    }

    @Override
    public void onResult(Object obj) {
        if (fragment.isAdded() && obj != null) {
            @SuppressWarnings("unchecked")
            BaseBean<Object> object = (BaseBean<Object>) obj;
            if (object != null) {
                fragment.onRealNameAuthSuccess();
            }
        }

    }

    @Override
    public boolean shouldDeliver(Object obj) {
        // Replies routed here show their message as a toast when the fragment is added and the
        // reply is non-null; the method always returns false.
        if (fragment.isAdded() && obj != null) {
            @SuppressWarnings("unchecked")
            BaseBean<Object> object = (BaseBean<Object>) obj;
            if (object != null) {
                ProgressToast.showText(object.getMessage());
            }
        }
        return false;
    }
}
