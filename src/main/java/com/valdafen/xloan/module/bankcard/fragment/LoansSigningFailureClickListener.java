/*
 * Handles the signing failure screen. btn_my_loans builds a MyLoansListItemBean from the
 * fragment's applyId and loanProduct, opens the loan process screen with it, and finishes the
 * current activity. Other views are ignored.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.MyLoansListItemBean;

class LoansSigningFailureClickListener implements View.OnClickListener
{
    final LoansSigningFailureFragment fragment;

    LoansSigningFailureClickListener ( final LoansSigningFailureFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override()
    public void onClick ( final View view )
    {
        switch ( view.getId () )
        {
            case R.id.btn_my_loans:
                final MyLoansListItemBean tempBean = new MyLoansListItemBean ();
                tempBean.setApplyId ( fragment.applyId );
                tempBean.setLoanProduct ( fragment.loanProduct );
                ActivityNavigator.startMyLoansProcess ( fragment.activity , tempBean );
                // finish runs only after the navigation call, so the failure screen closes once
                // the loan process screen has been started.
                fragment.activity.finish ();
                break;
            default:
                break;
        }
    }
}
