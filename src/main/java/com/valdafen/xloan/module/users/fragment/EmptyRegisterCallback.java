/*
 * A HandlerCallback whose completion and result callbacks do nothing and whose shouldDeliver
 * returns false for any object; it keeps the RegisterCallback it was built with.
 */
package com.valdafen.xloan.module.users.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;

class EmptyRegisterCallback implements HandlerCallback {

    final RegisterCallback callback;

    EmptyRegisterCallback(RegisterCallback param1RegisterCallback) {
        this.callback = param1RegisterCallback;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public boolean shouldDeliver(Object param1Object) {
        return false;
    }

    @Override
    public void onResult(Object param1Object) {
    }
}
