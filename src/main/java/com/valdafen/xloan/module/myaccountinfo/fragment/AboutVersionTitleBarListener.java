/*
 * Title bar listener for the about screen: the item with id "ID_BACK" finishes the host activity,
 * and every other id is ignored.
 */
package com.valdafen.xloan.module.myaccountinfo.fragment;

import android.view.View;

import cn.com.taldelio.view.titlebar.TitleBar;

/**
 * 关于我们
 */
class AboutVersionTitleBarListener implements TitleBar.OnTitleItemActionListener {

    final AboutVersionFragment fragment;

    AboutVersionTitleBarListener(AboutVersionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTitleItemAction(View view, String text, String id, String dataId) {

        // A switch on a String throws NullPointerException if id is null.
        switch (id) {
            case "ID_BACK":
                fragment.activity.finish();
                break;
        }
    }
}
