/*
 * Retry listener for the top-up status view. Each retry calls
 * LoansAccountTopUpFragment.requestAction with action code 0 for the fragment given at
 * construction.
 */
package com.valdafen.xloan.module.bankcard.fragment;

class LoansAccountTopUpRetryListener implements cn.com.taldelio.view.status.StatusView.OnRetryListener
{
    final LoansAccountTopUpFragment fragment;

    LoansAccountTopUpRetryListener ( final LoansAccountTopUpFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override()
    public void onRetry ()
    {
        LoansAccountTopUpFragment.requestAction ( fragment , 0 );
    }
}
