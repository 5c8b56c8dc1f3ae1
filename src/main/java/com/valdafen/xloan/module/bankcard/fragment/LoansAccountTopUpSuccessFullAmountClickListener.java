/*
 * Handles the full-amount top-up success screen. A click on tv_my_bill starts the main activity on
 * tab 2, stores 2 in MainActivity.sDefaultTab, and finishes the current activity. Other views are
 * ignored.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;

class LoansAccountTopUpSuccessFullAmountClickListener implements View.OnClickListener
{
    final LoansAccountTopUpSuccessFullAmountFragment fragment;

    LoansAccountTopUpSuccessFullAmountClickListener ( final LoansAccountTopUpSuccessFullAmountFragment
                                                              fragment )
    {
        this.fragment = fragment;
    }

    @Override()
    public void onClick ( final View view )
    {
        switch ( view.getId () )
        {
            case R.id.tv_my_bill:
                ActivityNavigator.startMainActivityWithTab ( 2 );
                // sDefaultTab is static, so the value 2 stays set for every later read until
                // something else assigns it.
                MainActivity.sDefaultTab = 2;
                fragment.activity.finish ();

                break;
            default:
                break;
        }
    }
}
