/*
 * Hides the soft keyboard whenever the host activity forwards a touch-down event through
 * BaseActivity.TouchListener. It uses the fragment's inputMethodManager with HIDE_NOT_ALWAYS. It
 * acts only on ACTION_DOWN, and only when the activity has a focused view whose window token is
 * not null.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import com.valdafen.xloan.ui.base.BaseActivity;

class LoansAccountTopUpTouchListener implements BaseActivity.TouchListener
{
    final LoansAccountTopUpFragment fragment;

    LoansAccountTopUpTouchListener ( final LoansAccountTopUpFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override()
    public void onTouch ( final MotionEvent event )
    {
        if ( event.getAction () == MotionEvent.ACTION_DOWN )
        {
            if ( fragment.activity.getCurrentFocus () != null && fragment.activity.getCurrentFocus ().getWindowToken
                    () != null )
            {
                fragment.inputMethodManager.hideSoftInputFromWindow ( fragment.activity.getCurrentFocus ().getWindowToken (), InputMethodManager.HIDE_NOT_ALWAYS );
            }
        }
    }

}
