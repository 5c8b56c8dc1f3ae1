/*
 * Receives focus changes for BindBankCardFragment views and does nothing with them, because
 * onFocusChange has an empty body.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.view.View;

class BindBankCardFocusListener implements View.OnFocusChangeListener {

    final BindBankCardFragment fragment;

    BindBankCardFocusListener(BindBankCardFragment f) {
        this.fragment = f;
    }

    @Override
    public void onFocusChange(View view, boolean b) {
    }
}
