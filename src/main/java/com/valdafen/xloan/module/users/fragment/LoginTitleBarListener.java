/*
 * Handles the back action on the login title bar. The keyboard is hidden, and depending on the
 * fragment's where value the main activity is started on a chosen tab before the login activity
 * finishes. Other title items are ignored.
 */
package com.valdafen.xloan.module.users.fragment;

import android.view.View;

import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.MainActivity;
import cn.com.libutils.utils.KeyboardUtils;

class LoginTitleBarListener implements TitleBar.OnTitleItemActionListener {
    final LoginFragment fragment;

    LoginTitleBarListener(LoginFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onTitleItemAction(View view, String parentId, String id, String key) {
        switch (id) {
            case "ID_BACK":
                KeyboardUtils.hideSoftInput(fragment.activity);
                // A where value of 5 or 200 leads to tab 1, 7 leads to tab 4, and any other value
                // just finishes. The tab is written to MainActivity.sDefaultTab and is also passed
                // to startMainActivityWithTab.
                if (fragment.where == 5) {
                    MainActivity.sDefaultTab = 1;
                    ActivityNavigator.startMainActivityWithTab(1);
                    fragment.activity.finish();
                } else if (fragment.where == 200) {
                    MainActivity.sDefaultTab = 1;
                    ActivityNavigator.startMainActivityWithTab(1);
                    fragment.activity.finish();
                } else if (fragment.where == 7) {
                    MainActivity.sDefaultTab = 4;
                    ActivityNavigator.startMainActivityWithTab(4);
                    fragment.activity.finish();
                } else {
                    fragment.activity.finish();
                }
                break;
            default:
                break;
        }
    }
}
