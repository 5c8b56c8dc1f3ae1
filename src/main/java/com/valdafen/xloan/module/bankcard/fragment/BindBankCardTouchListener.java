/*
 * Hides the soft keyboard at the start of a touch passed on through BaseActivity.TouchListener,
 * using the fragment's InputMethodManager.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.valdafen.xloan.ui.base.BaseActivity;

/**
 * 隐藏键盘
 */
class BindBankCardTouchListener implements BaseActivity.TouchListener {

    final BindBankCardFragment fragment;

    BindBankCardTouchListener(BindBankCardFragment f) {
        this.fragment = f;
    }

    @Override
    public void onTouch(MotionEvent motion) {
        if (motion.getAction() == MotionEvent.ACTION_DOWN) {
            // With no focused view, or a focused view not attached to a window, there is no token
            // to hide the keyboard from, so the touch is ignored.
            if (fragment.activity.getCurrentFocus() != null && fragment.activity.getCurrentFocus().getWindowToken() != null) {
                fragment.inputMethodManager.hideSoftInputFromWindow(fragment.activity.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
