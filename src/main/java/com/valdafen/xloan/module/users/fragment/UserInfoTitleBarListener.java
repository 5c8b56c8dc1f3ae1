/*
 * Closes the hosting activity when the back title item of the user info screen is tapped; other
 * item ids are ignored.
 */
package com.valdafen.xloan.module.users.fragment;

import android.view.View;

import cn.com.taldelio.view.titlebar.TitleBar;

class UserInfoTitleBarListener implements TitleBar.OnTitleItemActionListener {
    final UserInfoFragment fragment;

    UserInfoTitleBarListener(UserInfoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onTitleItemAction(View view, String align, String id, String objValue) {
        switch (id) {
        case "ID_BACK":
            fragment.activity.finish();
            return;
        }
    }

}
