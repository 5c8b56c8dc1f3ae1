/*
 * Hides the soft keyboard on every ACTION_DOWN touch in the net bank certification activity.
 * Unlike the other touch listeners, it asks the activity itself for the focused view, not an inner
 * activity field.
 */
package com.valdafen.xloan.module.loans.activity;

import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.valdafen.xloan.ui.base.BaseActivity;

class NetBankCertTouchListener implements BaseActivity.TouchListener {

    final LoansCreditCardCertificationNetBankActivity activity;

    NetBankCertTouchListener(LoansCreditCardCertificationNetBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // This check keeps the chained getCurrentFocus().getWindowToken() call from throwing
            // when nothing has focus, and it skips a focused view that has no window token.
            if (activity.getCurrentFocus() != null
                    && activity.getCurrentFocus().getWindowToken() != null) {
                activity.inputMethodManager.hideSoftInputFromWindow(activity
                        .getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
