package com.valdafen.xloan.module.users.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;

class LoginSubmitCallback implements HandlerCallback {
    /**
     * Receives the login-submit event upload. Every outcome is ignored, and shouldDeliver always
     * returns false.
     */
    final LoginClickListener clickListener;

    LoginSubmitCallback(LoginClickListener clickListener) {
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
