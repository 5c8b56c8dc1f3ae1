/*
 * Handles title bar actions on the account screen by tag. Only the second right button is handled:
 * it opens messages for a logged-in user and login with where code 6 otherwise, as the home
 * message buttons do.
 */
package com.valdafen.xloan.module.other.fragment;

import android.view.View;

import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.util.UserInfoManager;

class MyAccountTitleBarListener implements TitleBar.OnTitleItemActionListener {
    final MyAccountFragment fragment;

    MyAccountTitleBarListener(MyAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTitleItemAction(View v, String title, String tag, String wording) {
        // A null tag makes this String switch throw NullPointerException; unknown tags are
        // ignored.
        switch (tag) {
            case "ID_RIGHT_BTN_2":
                if (UserInfoManager.getInstance().isLoggedIn()) {
                    ActivityNavigator.startMyMsg(fragment.activity, MainActivity.TAB_ACCOUNT);
                } else {
                    ActivityNavigator.startLoginWithWhere(fragment.activity, 6);
                }
                break;
        }
    }
}
