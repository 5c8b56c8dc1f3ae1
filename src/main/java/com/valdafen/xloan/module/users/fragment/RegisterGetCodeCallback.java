/*
 * HandlerCallback that RegisterClickListener gives to the code-request track upload. It ignores
 * every event: shouldDeliver returns false and the other methods are empty.
 */
package com.valdafen.xloan.module.users.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;

class RegisterGetCodeCallback implements HandlerCallback {
    final RegisterClickListener clickListener;

    RegisterGetCodeCallback(RegisterClickListener clickListener) {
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
