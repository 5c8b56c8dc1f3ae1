/*
 * Handles the title bar back action on the second forgot-password screen: it hides the keyboard,
 * starts the forgot-password screen again and finishes the current activity. The flag passed on
 * keeps the flow the user came from.
 */
package com.valdafen.xloan.module.users.fragment;

import android.view.View;

import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.ActivityNavigator;
import cn.com.libutils.utils.KeyboardUtils;

class ForgotPasswordStep2TitleBarListener implements TitleBar.OnTitleItemActionListener {
    final ForgotPasswordStep2Fragment fragment;
    ForgotPasswordStep2TitleBarListener(ForgotPasswordStep2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTitleItemAction(View view, String parentId, String id, String key) {
        switch (id) {
            case "ID_BACK":
                KeyboardUtils.hideSoftInput(fragment.resetActivity);
                // Only the exact flag modify is passed back as modify; any other value goes back
                // as login. The flag must not be null, since equals is called on it.
                if (fragment.flag.equals("modify")) {
                    ActivityNavigator.startForgotPasswordWithFlag(fragment.resetActivity, "modify");
                    fragment.resetActivity.finish();
                } else {
                    ActivityNavigator.startForgotPasswordWithFlag(fragment.resetActivity, "login");
                    fragment.resetActivity.finish();
                }
                break;
            default:
                break;
        }
    }
}
