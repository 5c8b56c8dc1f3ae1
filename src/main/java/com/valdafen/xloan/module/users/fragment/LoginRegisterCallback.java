/*
 * HandlerCallback that LoginClickListener gives to the register-tap track upload. It ignores every
 * event: shouldDeliver returns false and the other methods are empty.
 */
package com.valdafen.xloan.module.users.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;

class LoginRegisterCallback implements HandlerCallback {
    final LoginClickListener clickListener;

    LoginRegisterCallback(LoginClickListener clickListener) {
        this.clickListener = clickListener;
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
