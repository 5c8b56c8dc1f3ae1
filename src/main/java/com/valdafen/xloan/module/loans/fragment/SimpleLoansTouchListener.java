/*
 * Touch hook for SimpleLoansFragment that hides the soft keyboard when a press begins. It acts
 * only on ACTION_DOWN, and only when the activity has a focused view with a window token.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.valdafen.xloan.ui.base.BaseActivity;

class SimpleLoansTouchListener implements BaseActivity.TouchListener {

    final SimpleLoansFragment fragment;

    SimpleLoansTouchListener(SimpleLoansFragment f) {
        this.fragment = f;
    }

    @Override
    public void onTouch(MotionEvent event) {
        // Hide the soft keyboard on touch down.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // getCurrentFocus() can return null, and a view's window token can be null, so both
            // are checked before use.
            if (fragment.activity.getCurrentFocus() != null && fragment.activity.getCurrentFocus().getWindowToken() != null) {
                // HIDE_NOT_ALWAYS asks the input method to hide unless it was shown explicitly.
                fragment.inputMethodManager.hideSoftInputFromWindow(fragment.activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
