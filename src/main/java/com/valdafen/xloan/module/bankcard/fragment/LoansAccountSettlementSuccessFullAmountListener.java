/*
 * Click listener for the full-amount settlement success screen. A click on the view with id
 * tv_settlement finishes the host activity. Clicks on any other view fall to the default case and
 * do nothing, so one instance can be attached to several views.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.view.View;

import com.valdafen.xloan.R;

class LoansAccountSettlementSuccessFullAmountListener implements View.OnClickListener
{
    final LoansAccountSettlementSuccessFullAmountFragment fragment;

    LoansAccountSettlementSuccessFullAmountListener ( final LoansAccountSettlementSuccessFullAmountFragment
                                                              fragment )
    {
        this.fragment = fragment;
    }

    @Override()
    public void onClick ( final View view )
    {
        switch ( view.getId () )
        {
            case R.id.tv_settlement:
                fragment.activity.finish ();
                break;
            default:
                break;
        }
    }
}
