/*
 * Lets LoansFillInfoFragment hide the soft keyboard when a touch event reaches it through
 * BaseActivity.TouchListener.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.MotionEvent;

import com.valdafen.xloan.ui.base.BaseActivity;

class FillInfoTouchListener implements BaseActivity.TouchListener {
    final LoansFillInfoFragment fragment;

    FillInfoTouchListener(LoansFillInfoFragment fragment) {
        this.fragment = fragment;
    }

    // Hides the soft keyboard when a touch goes down while a view holds focus.
    @Override
    public void onTouch(MotionEvent ev) {
        // Action 0 is MotionEvent.ACTION_DOWN, so only the start of a gesture acts. The null
        // checks skip the call when no view has focus or the view has no window token. Flag 2 is
        // HIDE_NOT_ALWAYS.
        if (ev.getAction() == 0 && this.fragment.hostActivity.getCurrentFocus() != null && this.fragment.hostActivity.getCurrentFocus().getWindowToken() != null) {
            this.fragment.inputMethodManager.hideSoftInputFromWindow(this.fragment.hostActivity.getCurrentFocus().getWindowToken(), 2);
        }
    }
}
