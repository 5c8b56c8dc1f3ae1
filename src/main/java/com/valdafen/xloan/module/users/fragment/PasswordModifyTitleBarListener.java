/*
 * Closes the hosting activity when the back title item of the password-change screen is tapped.
 * Any other item id falls through and does nothing.
 */
package com.valdafen.xloan.module.users.fragment;

import android.view.View;

import cn.com.taldelio.view.titlebar.TitleBar;

class PasswordModifyTitleBarListener implements TitleBar.OnTitleItemActionListener {
    final UserPasswordModifyFragment fragment;

    PasswordModifyTitleBarListener(UserPasswordModifyFragment fragment) {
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
