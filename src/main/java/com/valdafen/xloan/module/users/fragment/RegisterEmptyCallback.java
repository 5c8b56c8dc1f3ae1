/*
 * HandlerCallback that ignores every event: shouldDeliver returns false, and onResult and
 * onComplete do nothing. The RegisterFragment it holds is never read.
 */
package com.valdafen.xloan.module.users.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;

class RegisterEmptyCallback implements HandlerCallback {
    final RegisterFragment fragment;
    RegisterEmptyCallback(RegisterFragment fragment) {
        this.fragment = fragment;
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
