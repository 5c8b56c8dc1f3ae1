/*
 * HandlerCallback that RegisterTitleBarListener gives to the register-back track upload. It
 * ignores every event: shouldDeliver returns false and the other methods are empty.
 */
package com.valdafen.xloan.module.users.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;

class RegisterBackCallback implements HandlerCallback {
    final RegisterTitleBarListener titleBarListener;

    RegisterBackCallback(RegisterTitleBarListener titleBarListener) {
        this.titleBarListener = titleBarListener;
    }

    @Override
    public boolean shouldDeliver(Object error) {
        return false;
    }

    @Override
    public void onResult(Object body) {

    }

    @Override
    public void onComplete() {

    }
}
