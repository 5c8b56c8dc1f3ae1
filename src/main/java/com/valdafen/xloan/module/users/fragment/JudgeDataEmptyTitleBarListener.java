/*
 * Finishes the fragment's activity when the title bar back item is tapped and ignores every other
 * item.
 */
package com.valdafen.xloan.module.users.fragment;

import android.view.View;

import cn.com.taldelio.view.titlebar.TitleBar;

class JudgeDataEmptyTitleBarListener implements TitleBar.OnTitleItemActionListener {
    final LoginJudgeDataEmptyFragment fragment;
    JudgeDataEmptyTitleBarListener(LoginJudgeDataEmptyFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onTitleItemAction(View view, String parentId, String id, String key) {
        // Ids are compared as strings, so only the exact ID_BACK matches.
        switch (id) {
            case "ID_BACK":
                fragment.activity.finish();
                break;
            default:
                break;
        }
    }
}
