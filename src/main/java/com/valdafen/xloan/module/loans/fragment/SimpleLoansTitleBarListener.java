/*
 * Title-bar handler for SimpleLoansFragment. The id "ID_BACK" finishes the hosting activity, and
 * other ids are ignored.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;

import cn.com.taldelio.view.titlebar.TitleBar;

class SimpleLoansTitleBarListener implements TitleBar.OnTitleItemActionListener {

    final SimpleLoansFragment fragment;

    SimpleLoansTitleBarListener(SimpleLoansFragment f) {
        fragment = f;
    }

    @Override
    public void onTitleItemAction(View v, String pos, String id, String text) {
        // A null id would throw in this String switch.
        switch (id) {
            case "ID_BACK":
                fragment.activity.finish();
                break;
            default:
                break;
        }
    }
}
