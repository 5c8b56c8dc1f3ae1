/*
 * The title bar's back item finishes the activity hosting BindBankCardFragment, and any other item
 * id is ignored. A null id would throw NullPointerException on the String switch.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.view.View;

import cn.com.taldelio.view.titlebar.TitleBar;

class BindBankCardTitleBarListener implements TitleBar.OnTitleItemActionListener {

    final BindBankCardFragment fragment;

    BindBankCardTitleBarListener(BindBankCardFragment f) {
        this.fragment = f;
    }

    @Override
    public void onTitleItemAction(View v, String type, String id, String label) {
        switch (id) {

            case "ID_BACK":
                fragment.activity.finish();
                break;

            default:
                break;
        }
    }
}
