/*
 * Click listener for the signing screen. A click on tv_signing calls the fragment's startSigning.
 * Clicks on other views are ignored.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.view.View;

import com.valdafen.xloan.R;

class LoansSigningClickListener implements View.OnClickListener
{
    final LoansSigningFragment fragment;

    LoansSigningClickListener ( final LoansSigningFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override()
    public void onClick ( final View view )
    {
        switch ( view.getId () )
        {
            case R.id.tv_signing:
                fragment.startSigning ();
                break;
            default:
                break;
        }
    }
}
