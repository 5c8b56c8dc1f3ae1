/*
 * Runs the action behind a progress row's button, chosen by that row's extract status;
 * MyLoansProcessAdapter uses the same status to label the button. The item is captured when the
 * row is bound, while the context and loan data are read from the adapter at click time. Codes "1"
 * to "5" log an event or build a request bean, then navigate; an empty or unknown status does
 * nothing.
 */
package com.valdafen.xloan.module.myloans.adapter;

import android.text.TextUtils;
import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.bean.LoansGetAccountInfoTopUpBean;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.bean.MyLoansProcessItemBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;

class ProcessItemClickListener implements View.OnClickListener {

    final MyLoansProcessItemBean item;
    final MyLoansProcessAdapter adapter;

    ProcessItemClickListener(MyLoansProcessAdapter adapter, MyLoansProcessItemBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        String extractStatus = item.getExtractStatus();
        if(!TextUtils.isEmpty(extractStatus)) {
            switch (extractStatus) {
                case "1": // 立即确认
                    UmengAnalytics.onEvent(adapter.context, "click19");
                    // Passes adapter.loanType, which is set only once the adapter has bound its
                    // header row.
                    ActivityNavigator.startMyLoansConfirm(adapter.context, adapter.loanProcessBean, adapter.loanType);
                    break;
                case "2": // 重新申请
                    // Tab 1 is both requested from the navigator and written to the static
                    // MainActivity.sDefaultTab.
                    ActivityNavigator.startMainActivityWithTab(1);
                    MainActivity.sDefaultTab = 1;
                    UmengAnalytics.onEvent(adapter.context, "click22");
                    break;
                case "3": // 立即签约
                    // Cases "3" and "4" open the same screen with a bean holding only the apply
                    // id; they differ only in the mode argument, 3 or 5.
                    LoansGetAccountInfoTopUpBean bankInputBean = new LoansGetAccountInfoTopUpBean();
                    bankInputBean.setApplyId(adapter.loanProcessBean.getApplyId());
                    ActivityNavigator.startBindBankCardEmptyFromContext(adapter.context, bankInputBean, 3);
                    break;
                case "4": // 提前结清
                    LoansGetAccountInfoTopUpBean settledInputBean = new LoansGetAccountInfoTopUpBean();
                    settledInputBean.setApplyId(adapter.loanProcessBean.getApplyId());
                    ActivityNavigator.startBindBankCardEmptyFromContext(adapter.context, settledInputBean, 5);
                    break;
                case "5": // 重新认证
                    // Carries the loan's sum, period and type from the adapter's bean into the new
                    // request.
                    LoansSaveReserveBean saveBean = new LoansSaveReserveBean();
                    saveBean.setApplyAmount(adapter.loanProcessBean.getLoanSum());
                    saveBean.setApplyPeriod(adapter.loanProcessBean.getLoanPeriod());
                    saveBean.setLoansFlag(adapter.loanProcessBean.getLoanType());
                    ActivityNavigator.startOrganizingData(adapter.context, saveBean);
                    break;
                default:
                    break;
            }
        }
    }

}
