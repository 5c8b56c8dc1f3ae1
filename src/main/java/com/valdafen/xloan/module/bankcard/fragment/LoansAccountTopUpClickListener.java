/*
 * Handles clicks on the top-up screen. For tv_top_up, LoansAccountTopUpFragment.requestAction is
 * called with action code 2, but only when fragment.validateInput() returns false. For rl_all, the
 * bank card list is opened with the fragment's topUpBean and sourceType. Other view ids are
 * ignored.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansGetAccountInfoTopUpBean;

class LoansAccountTopUpClickListener implements View.OnClickListener
{
    final LoansAccountTopUpFragment fragment;

    LoansAccountTopUpClickListener ( final LoansAccountTopUpFragment fragment )
    {
        this.fragment = fragment;
    }

    @Override()
    public void onClick ( final View view )
    {
        switch ( view.getId () )
        {
            case R.id.tv_top_up:
                if ( !fragment.validateInput () )
                {
                    // LoansAccountTopUpRetryListener calls the same static method with action code
                    // 0 instead.
                    LoansAccountTopUpFragment.requestAction ( fragment , 2 );
                }
                break;
            case R.id.rl_all:
                final LoansGetAccountInfoTopUpBean tempBean = new LoansGetAccountInfoTopUpBean ();
                tempBean.setApplyId ( fragment.applyId );
                tempBean.setRepayType ( fragment.repayType );
                ActivityNavigator.startBindBankCardListWithBean ( fragment.activity , fragment.topUpBean , fragment.sourceType );
                break;
            default:
                break;
        }
    }
}
