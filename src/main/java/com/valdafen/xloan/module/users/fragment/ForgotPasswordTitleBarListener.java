/*
 * Handles the back item of the forgot-password title bar: it hides the soft keyboard and then
 * closes the hosting activity. Any other item id is ignored.
 */
package com.valdafen.xloan.module.users.fragment;

import android.view.View;

import cn.com.taldelio.view.titlebar.TitleBar;
import cn.com.libutils.utils.KeyboardUtils;

class ForgotPasswordTitleBarListener implements TitleBar.OnTitleItemActionListener {
    final ForgotPasswordStep1Fragment fragment;

    ForgotPasswordTitleBarListener(ForgotPasswordStep1Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onTitleItemAction(View view, String align, String id, String objValue) {
        switch (id) {
            case "ID_BACK":

                // The keyboard is hidden before finishing so it does not stay up as the screen
                // closes.
                KeyboardUtils.hideSoftInput(fragment.activity);
                // Whether flag is "modify" or not, the activity is finished in the same way.
                if (fragment.flag.equals("modify")) {
                    fragment.activity.finish();
                } else {
                    fragment.activity.finish();
                }
                break;
        }
    }
}
