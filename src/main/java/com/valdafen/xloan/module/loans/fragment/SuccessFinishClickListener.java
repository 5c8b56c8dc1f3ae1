/*
 * Click handler for the email certification success page: one button just closes the activity, the
 * other first opens the organizing-data screen with the fragment's saveReserveBean and then closes
 * it.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.content.Context;
import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansSaveReserveBean;

class SuccessFinishClickListener implements View.OnClickListener{
    final LoansCreditCardCertificationEmailSucessFragment fragment;

    SuccessFinishClickListener(LoansCreditCardCertificationEmailSucessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_goto_card_list:
                fragment.activity.finish();
                break;
            case R.id.tv_finish:
                // The next screen is started before finish, so it carries on after this activity
                // closes.
                ActivityNavigator.startOrganizingData((Context) fragment.activity, (LoansSaveReserveBean) fragment.saveReserveBean);
                fragment.activity.finish();
                break;

        }
    }
}
