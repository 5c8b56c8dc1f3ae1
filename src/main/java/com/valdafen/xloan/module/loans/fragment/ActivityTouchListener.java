/*
 * Hides the soft keyboard on each touch-down the base activity reports, using the email
 * certification fragment's activity and InputMethodManager.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.valdafen.xloan.ui.base.BaseActivity;

class ActivityTouchListener implements BaseActivity.TouchListener {
    final LoansCreditCardCertificationEmailFragment fragment;

    ActivityTouchListener(LoansCreditCardCertificationEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTouch(MotionEvent ev) {
        //点击空白处隐藏键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // With no focused view, or a focused view without a window token, there is no window
            // to hide the keyboard from, so the touch is left alone.
            if(fragment.activity.getCurrentFocus() != null && fragment.activity.getCurrentFocus().getWindowToken() != null) {
                //隐藏软键盘
                fragment.inputMethodManager.hideSoftInputFromWindow(fragment.activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }
}
