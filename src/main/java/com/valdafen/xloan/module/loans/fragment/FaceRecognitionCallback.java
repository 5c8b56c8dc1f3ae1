/*
 * A callback tied to the face-recognition fragment. shouldDeliver returns false for every message,
 * and onResult and onComplete do nothing.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;

class FaceRecognitionCallback implements HandlerCallback {
    final LoansFaceRecognitionFragment fragment;

    FaceRecognitionCallback(LoansFaceRecognitionFragment fragment) {
        this.fragment = fragment;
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
