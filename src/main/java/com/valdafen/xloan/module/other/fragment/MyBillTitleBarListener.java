/*
 * Handles title bar actions on the bill screen. Only the back tag is handled, and it finishes the
 * hosting activity; any other tag is ignored.
 */
package com.valdafen.xloan.module.other.fragment;

import android.view.View;

import cn.com.taldelio.view.titlebar.TitleBar;

class MyBillTitleBarListener implements TitleBar.OnTitleItemActionListener {
    final MyBillFragment fragment;

    MyBillTitleBarListener(MyBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTitleItemAction(View v, String title, String tag, String wording) {
        switch (tag) {
            case "ID_BACK":// 返回
                fragment.activity.finish();
                break;

        }
    }
}
