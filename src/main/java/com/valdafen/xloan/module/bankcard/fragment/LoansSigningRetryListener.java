/*
 * Status-view retry listener that calls retrySigning on its LoansSigningFragment each time a retry
 * is requested.
 */
package com.valdafen.xloan.module.bankcard.fragment;

class LoansSigningRetryListener implements cn.com.taldelio.view.status.StatusView.OnRetryListener
{
    final LoansSigningFragment fragment;

    LoansSigningRetryListener ( final LoansSigningFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override()
    public void onRetry ()
    {
        fragment.retrySigning ();
    }
}
