/*
 * Title-bar handler for the repayment schedule screen. The back item finishes the hosting
 * activity; other item ids fall through with no effect.
 */
package com.valdafen.xloan.module.myloans.fragment;

import android.view.View;

import cn.com.taldelio.view.titlebar.TitleBar;

/**
 * 标题栏监听
 *
 */
class RepaymentScheduleTitleBarListener implements TitleBar.OnTitleItemActionListener {

    final MyLoansRepaymentScheduleFragment fragment;

    RepaymentScheduleTitleBarListener(MyLoansRepaymentScheduleFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTitleItemAction(View view, String title, String itemId, String extra) {
        // itemId must not be null, because switching on a null String throws NullPointerException.
        switch (itemId) {
            case "ID_BACK":
                fragment.activity.finish();
                break;
        }
    }
}
