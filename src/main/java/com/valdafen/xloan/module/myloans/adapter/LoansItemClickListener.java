/*
 * Click listener for one row of the loans list. It picks a screen by the row's apply status: 6 and
 * above opens the repayment schedule, and 5 and below opens the application progress.
 */
package com.valdafen.xloan.module.myloans.adapter;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.bean.MyLoansListItemBean;

/**
 * 我的贷款列表 item点击事件监听
 */
class LoansItemClickListener implements View.OnClickListener {

    final LoansListAdapter adapter;
    final MyLoansListItemBean bean;

    LoansItemClickListener(LoansListAdapter adapter, MyLoansListItemBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        // 申请状态 >= 6：查看还款计划
        if (bean.getApplyStatus() >= 6) {
            // For example, a status of 6 opens the schedule here, while a status of 5 takes the
            // branch below. Both are started from the adapter's context.
            ActivityNavigator.startRepaymentSchedule(adapter.context, bean);
        } else if (bean.getApplyStatus() <= 5) { // 申请状态 <= 5：查看贷款申请进度
            ActivityNavigator.startMyLoansProcess(adapter.context, bean);
        }
    }

}
