/*
 * Handles the reply to the registration SMS code request. Success shows a sent toast and starts a
 * countdown on the code button, failure re-enables the button right away, and completion hides
 * loading.
 */
package com.valdafen.xloan.module.users.fragment;

import com.valdafen.xloan.R;
import com.valdafen.xloan.callback.MessageCallback;
import cn.com.dravirex.util.ProgressToast;

class RegisterSendCodeCallback extends MessageCallback {
    final RegisterFragment fragment;
    RegisterSendCodeCallback(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        fragment.hideLoading();
    }

    @Override
    public void onResult(Object data) {
        if (!fragment.isAdded()) {
            return;
        }
        ProgressToast.showResource(R.string.smscode_sended);
        // Each successful reply starts a new timer of 120 * 1000 ms, that is 120 one-second ticks.
        // The timer reaches the button through this callback's fragment field.
        RegisterCountDownTimer timer2 = new RegisterCountDownTimer(this, 120 * 1000, 1000);
        timer2.start();
    }

    @Override
    public boolean shouldDeliver(Object error) {
        if (!fragment.isAdded()) {
            return false;
        }

        // The parent's error handling runs first. Then the button is reset to reget so the user
        // can retry without waiting.
        super.shouldDeliver(error);
        fragment.getCodeButton.setEnabled(true);
        fragment.getCodeButton.setText(R.string.reget);
        return false;
    }
}
