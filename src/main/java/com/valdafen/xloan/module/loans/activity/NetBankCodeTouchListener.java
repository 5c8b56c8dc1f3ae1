/*
 * On each ACTION_DOWN touch in the net bank code activity, hides the soft keyboard from the window
 * of the view that has focus in activity.activity.
 */
package com.valdafen.xloan.module.loans.activity;

import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.valdafen.xloan.ui.base.BaseActivity;

class NetBankCodeTouchListener implements BaseActivity.TouchListener {

    final LoansCreditCardCertificationNetBankCodeActivity activity;

    NetBankCodeTouchListener(LoansCreditCardCertificationNetBankCodeActivity activity) {
        this.activity = activity;
    }

    @Override public void onTouch(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // getCurrentFocus returns null when nothing has focus, and this guard keeps the
            // chained call from throwing. It also skips a focused view that has no window token.
            if (activity.activity.getCurrentFocus() != null
                    && activity.activity.getCurrentFocus().getWindowToken() != null) {
                activity.inputMethodManager.hideSoftInputFromWindow(activity.activity
                        .getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
