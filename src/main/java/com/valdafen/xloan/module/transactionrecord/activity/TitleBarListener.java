/*
 * Handles title bar item actions for TransactionRecordsActivity, closing that activity when the
 * back item is pressed.
 */
package com.valdafen.xloan.module.transactionrecord.activity;

import android.view.View;

import cn.com.taldelio.view.titlebar.TitleBar;

class TitleBarListener implements TitleBar.OnTitleItemActionListener {
    final TransactionRecordsActivity activity;
    TitleBarListener(TransactionRecordsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTitleItemAction(View view, String tag, String id, String text) {
        // Only the ID_BACK item reacts; any other id falls through the switch with no effect.
        switch (id){
            case "ID_BACK":
                activity.finish();
                break;
        }

    }
}
