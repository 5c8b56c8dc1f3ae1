/*
 * Handles the repayment schedule button. It records an analytics event, then chooses an action
 * from the schedule's button state and the loan's apply status: it either returns to the main
 * activity on tab 1 or opens the bind-bank-card screen for this application.
 */
package com.valdafen.xloan.module.myloans.fragment;

import android.view.View;

import android.util.Log;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.bean.LoansGetAccountInfoTopUpBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;

/**
 * 点击按钮监听
 *
 */
class RepaymentScheduleClickListener implements View.OnClickListener {

    final MyLoansRepaymentScheduleFragment fragment;

    RepaymentScheduleClickListener(MyLoansRepaymentScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        UmengAnalytics.onEvent(fragment.context, "click28");
        // A btnUsable of 0 does nothing beyond the analytics event. Values other than 0 and 1 are
        // ignored the same way. scheduleBean must already be set by the request callback.
        if (fragment.scheduleBean.getBtnUsable() == 0) {
        } else if (1 == fragment.scheduleBean.getBtnUsable()) {
            // Apply status 10 goes to the main screen, status 8 does nothing, and any other status
            // opens card binding.
            if (fragment.listItemBean.getApplyStatus() == 10) {// 去主界面
                MainActivity.sDefaultTab = 1;
                ActivityNavigator.startMainActivityWithTab(1);
                fragment.activity.finish();
            } else if (fragment.listItemBean.getApplyStatus() != 8) {
                Log.d("RepaymentScheduleClickListener", "MyLoansRepaymentScheduleFragment");
                // The new bean carries only the fragment's applyId.
                LoansGetAccountInfoTopUpBean bean = new LoansGetAccountInfoTopUpBean();
                bean.setApplyId(fragment.applyId);
                ActivityNavigator.startBindBankCardEmpty(fragment.activity, bean, 5);
            }
        }
        
    }
    
    
}
