/*
 * Handles the two actions of the partial top-up success screen. tv_top_up only finishes the
 * current activity. tv_my_bill starts the main activity on tab 2, writes 2 into the static
 * MainActivity.sDefaultTab, and then finishes. Any other view id falls to the default case and
 * does nothing.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;

class LoansAccountTopUpSuccessPartAmountClickListener implements View.OnClickListener
{
    final LoansAccountTopUpSuccessPartAmountFragment fragment;

    LoansAccountTopUpSuccessPartAmountClickListener // Constructor
                                                    (
                                                              final LoansAccountTopUpSuccessPartAmountFragment
                                                                      fragment )
    {
        this.fragment = fragment;
    }

    @Override()
    public void onClick ( final View view )
    {
        switch ( view.getId () )
        {
            case R.id.tv_top_up:
                fragment.activity.finish ();
                break;
            case R.id.tv_my_bill:
                ActivityNavigator.startMainActivityWithTab ( 2 );
                MainActivity.sDefaultTab = 2;
                fragment.activity.finish ();
                break;
            default:
                break;
        }
    }

}
