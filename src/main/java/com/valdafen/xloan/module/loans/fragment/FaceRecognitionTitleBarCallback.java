/*
 * The callback passed with the back-button tracking upload. shouldDeliver returns false for every
 * message, and onResult and onComplete are empty.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;

class FaceRecognitionTitleBarCallback implements HandlerCallback {
    final FaceRecognitionTitleBarListener parent;

    FaceRecognitionTitleBarCallback(FaceRecognitionTitleBarListener parent) {
        this.parent = parent;
    }

    @Override
    public boolean shouldDeliver(Object msg) {
        return false;
    }

    @Override
    public void onResult(Object r) {
    }

    @Override
    public void onComplete() {
    }
}
