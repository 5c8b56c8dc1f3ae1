/*
 * Handles the reply to the change-password request sent from UserPasswordModifyFragment. On a
 * result, it toasts the reply message, or a fallback string when that message is empty, and then
 * passes the ChangePwdBean body to onPasswordChanged. On failure, it toasts the header's error,
 * else the message, else a fallback. When there is no reply object at all, it shows a generic
 * failure string. Nothing is shown once the fragment is detached.
 */
package com.valdafen.xloan.module.users.fragment;

import android.text.TextUtils;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.model.bean.base.BaseBean;
import cn.com.prinoto.model.bean.base.Header;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.ChangePwdBean;

class PasswordModifyCallback implements HandlerCallback {
    final UserPasswordModifyFragment fragment;

    PasswordModifyCallback(UserPasswordModifyFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        fragment.hideLoading();
    }

    @Override
    public void onResult(Object obj) {
        BaseBean baseBean;
        if (fragment.isAdded() && obj != null) {
            baseBean = (BaseBean)obj;
            if (baseBean != null) {
                if (TextUtils.isEmpty(baseBean.getMessage())) {
                    ProgressToast.showText(fragment.getResources().getString(R.string.unfind_user_assets));
                } else {
                    ProgressToast.showText(baseBean.getMessage());
                }
                // The body must be a ChangePwdBean for this cast, and the fragment only receives
                // it after the toast has appeared.
                ChangePwdBean pwdBean = (ChangePwdBean)baseBean.getBody();
                fragment.onPasswordChanged(pwdBean);
            }
        }
    }

    @Override
    public boolean shouldDeliver(Object obj) {
        if (fragment.isAdded()) {
            if (obj != null) {
                BaseBean response = (BaseBean)obj;
                Header header = response.getHeader();
                if (header != null) {
                    ProgressToast.showText(header.getErrorMsg());
                } else {
                    if (TextUtils.isEmpty(response.getMessage())) {
                        ProgressToast.showText(fragment.getResources().getString(R.string.unfind_user_assets_data));
                    } else {
                        ProgressToast.showText(response.getMessage());
                    }
                }
            } else {
                ProgressToast.showText(fragment.getResources().getString(R.string.cont_fall));
            }
        }
        // Always returns false, whether or not a toast was shown.
        return false;
    }
}
