/*
 * Title bar listener for the personal message detail screen: the "ID_BACK" item finishes the host
 * activity, and every other id is ignored.
 */
package com.valdafen.xloan.module.myaccountinfo.fragment;

import android.view.View;

import cn.com.taldelio.view.titlebar.TitleBar;

/**
 * 个人消息详情
 */
class PersonMsgDetailTitleBarListener implements TitleBar.OnTitleItemActionListener {

    final PersonMsgDetailFragment fragment;

    PersonMsgDetailTitleBarListener(PersonMsgDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTitleItemAction(View view, String text, String id, String dataId) {

        // A null id makes this String switch throw NullPointerException.
        switch (id) {

            // 返回键
            case "ID_BACK":
                fragment.activity.finish();
                break;

        }
    }
}
