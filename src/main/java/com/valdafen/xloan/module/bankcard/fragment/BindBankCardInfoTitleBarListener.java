/*
 * Closes the hosting activity when the title bar's back item is tapped; other item ids are
 * ignored.
 */
package com.valdafen.xloan.module.bankcard.fragment;

import android.view.View;

import cn.com.taldelio.view.titlebar.TitleBar;

/**
 * 绑定银行卡TitleBar点击监听器
 */
class BindBankCardInfoTitleBarListener implements TitleBar.OnTitleItemActionListener {

    final BindBankCardInfoFragment fragment;

    BindBankCardInfoTitleBarListener(BindBankCardInfoFragment f) {
        fragment = f;
    }

    @Override
    public void onTitleItemAction(View v, String type, String id, String label) {
        // A switch on a String compares with equals, and a null id would throw
        // NullPointerException here, so the title bar must pass an id.
        switch (id) {

            case "ID_BACK": {
                fragment.activity.finish();
                break;
            }
            default:
                break;
        }
    }
}
