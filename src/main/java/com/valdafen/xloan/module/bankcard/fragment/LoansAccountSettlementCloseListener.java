/*
 * Close listener for the settlement screen. Every click finishes the fragment's activity, so that
 * field must be set before the first click.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.view.View;

class LoansAccountSettlementCloseListener implements View.OnClickListener
{
    final LoansAccountSettlementFragment fragment;

    LoansAccountSettlementCloseListener ( final LoansAccountSettlementFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override()
    public void onClick ( final View view )
    {
        fragment.activity.finish ();
    }
}
