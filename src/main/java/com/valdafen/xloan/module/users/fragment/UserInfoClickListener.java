/*
 * Dispatches clicks on the user info screen. The avatar row opens the photo chooser. The login
 * password row logs an event and opens password change. The logout button shows a confirmation
 * dialog whose accept action is a LogoutConfirmListener holding this listener, through which it
 * later reaches the fragment. Any other id does nothing.
 */
package com.valdafen.xloan.module.users.fragment;

import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.ui.click.ViewClickListener;
import com.valdafen.xloan.widget.AlertHelper;

class UserInfoClickListener extends ViewClickListener {
    final UserInfoFragment fragment;

    UserInfoClickListener(UserInfoFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
        case R.id.rl_avatar_manager:
            fragment.showAvatarDialog();
            return;

        case R.id.rl_login_password:
            UmengAnalytics.onEvent(fragment.context, "click17");
            ActivityNavigator.startPasswordModify(fragment);
            return;

        case R.id.btn_logout:
            AlertHelper.showConfirmDialog(fragment.activity, fragment.getString(R.string.tip), fragment.getString(R.string.quit_account), new LogoutConfirmListener(this));
            return;
        }
    }
}
