/*
 * Handles the two buttons of the loan and signing success screen. One starts the my-loans process
 * screen for the fragment's applyId and closes this screen; the other starts the main activity on
 * tab 1.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.MyLoansListItemBean;

/**
 * 借款和签约成功界面的点击监听器
 */
class LoansSigningSuccessClickListener implements View.OnClickListener {

    final LoansSigningSuccessFragment fragment;

    LoansSigningSuccessClickListener(LoansSigningSuccessFragment sfragment) {
        fragment = sfragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_my_loans: {
                MyLoansListItemBean itemBean = new MyLoansListItemBean();
                itemBean.setApplyId(fragment.applyId);
                ActivityNavigator.startMyLoansProcess(fragment.activity, itemBean);
                fragment.activity.finish();
                break;
            }
            case R.id.tv_home: {
                // The static sDefaultTab is set to 1 after the start call, and unlike the loans
                // button, this path does not finish the current activity.
                ActivityNavigator.startMainActivityWithTab(1);
                MainActivity.sDefaultTab = 1;
                break;
            }
            default:
                break;
        }
    }
}
