/*
 * Opens the account top-up screen from the settlement screen. Each click builds a fresh
 * LoansGetAccountInfoTopUpBean carrying the fragment's applyId and repayType and passes it to
 * ActivityNavigator.startAccountTopUp.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.content.Context;
import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.bean.LoansGetAccountInfoTopUpBean;

class LoansAccountSettlementTopUpListener implements View.OnClickListener
{
    final LoansAccountSettlementFragment fragment;

    LoansAccountSettlementTopUpListener ( final LoansAccountSettlementFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override()
    public void onClick ( final View view )
    {
        final LoansGetAccountInfoTopUpBean tempBean = new LoansGetAccountInfoTopUpBean ();
        tempBean.setApplyId ( fragment.applyId );
        tempBean.setRepayType ( fragment.repayType );
        // The third argument is 5; LoansAccountTopUpPayHandler compares fragment.sourceType with 5
        // when choosing the settlement success screen.
        ActivityNavigator.startAccountTopUp ( (Context)fragment.context , tempBean , 5 );
    }
}
