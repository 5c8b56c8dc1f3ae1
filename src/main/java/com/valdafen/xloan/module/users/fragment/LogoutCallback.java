/*
 * Finishes the logout after the server replies. It reaches the user info fragment through the
 * confirm listener and that listener's click listener. If the fragment is still attached, it
 * clears the stored user, sets result code 6 on the activity and finishes it. onComplete hides the
 * loading indicator.
 */
package com.valdafen.xloan.module.users.fragment;

import cn.com.dravirex.message.handler.HandlerCallback;

import com.valdafen.xloan.util.UserInfoManager;

class LogoutCallback implements HandlerCallback {
    final LogoutConfirmListener parent;

    LogoutCallback(LogoutConfirmListener listener) {
        super();
        parent = listener;
    }

    @Override
    public void onComplete() {
        parent.parent.fragment.hideLoading();
    }

    @Override
    public void onResult(Object obj) {
        if (parent.parent.fragment.isAdded()) {
            UserInfoManager.getInstance();
            UserInfoManager.clearUser();
            parent.parent.fragment.activity.setResult(6);
            parent.parent.fragment.activity.finish();
        }
    }

    @Override
    public boolean shouldDeliver(Object obj) {
        if (!parent.parent.fragment.isAdded()) {
        }
        return false;
    }
}
