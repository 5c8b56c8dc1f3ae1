/*
 * The callback tied to the face-recognition success fragment. It returns false from shouldDeliver
 * for every message and ignores results and completion.
 */
package com.valdafen.xloan.module.loans.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;

class FaceRecognitionSuccessCallback implements HandlerCallback {
    final LoansFaceRecognitionSucessFragment fragment;

    FaceRecognitionSuccessCallback(LoansFaceRecognitionSucessFragment fragment) {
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
