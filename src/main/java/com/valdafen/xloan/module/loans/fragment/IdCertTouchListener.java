/*
 * Hides the soft keyboard when a touch starts on the ID certification activity while some view has
 * focus.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.MotionEvent;

import com.valdafen.xloan.ui.base.BaseActivity;

class IdCertTouchListener implements BaseActivity.TouchListener {
    final LoansIDCertificationFragment fragment;

    IdCertTouchListener(LoansIDCertificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTouch(MotionEvent event) {
        // Action 0 is MotionEvent.ACTION_DOWN. The focused view and its window token are both
        // checked because hiding needs a token, and flag 2 is HIDE_NOT_ALWAYS.
        if(event.getAction() == 0 && this.fragment.activity.getCurrentFocus() != null && this.fragment.activity.getCurrentFocus().getWindowToken() != null) {
            this.fragment.inputMethodManager.hideSoftInputFromWindow(this.fragment.activity.getCurrentFocus().getWindowToken(), 2);
        }

    }
}
