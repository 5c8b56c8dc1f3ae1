/*
 * Title bar listener for the announcement detail screen: the "ID_BACK" item finishes the host
 * activity, and every other id is ignored.
 */
package com.valdafen.xloan.module.myaccountinfo.fragment;

import android.view.View;

import cn.com.taldelio.view.titlebar.TitleBar;

/**
 * 系统公告详情
 */
class NoticePublicDetailTitleBarListener implements TitleBar.OnTitleItemActionListener {

    final NoticePublicDetailFragment fragment;

    NoticePublicDetailTitleBarListener(NoticePublicDetailFragment fragment) {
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
