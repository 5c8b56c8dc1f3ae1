/*
 * Title-bar handler for LoansOrganizingDataFragment. "ID_BACK" finishes the hosting activity, and
 * other ids are ignored.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;

import cn.com.taldelio.view.titlebar.TitleBar;

class OrganizingDataTitleBarListener implements TitleBar.OnTitleItemActionListener {

    final LoansOrganizingDataFragment fragment;

    OrganizingDataTitleBarListener(LoansOrganizingDataFragment f) {
        fragment = f;
    }

    @Override
    public void onTitleItemAction(View v, String pos, String id, String text) {
        // A null id would make this String switch throw.
        switch (id) {
            case "ID_BACK":
                fragment.activity.finish();
                break;
            default:
                break;
        }
    }
}
