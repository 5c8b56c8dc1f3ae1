/*
 * Handles the reply to the login request. shouldDeliver shows an error toast and returns false.
 * onResult casts the body to UserLoginBean and passes it to the fragment's handleLoginSuccess.
 * onComplete hides loading and re-enables the login button that LoginClickListener disabled before
 * sending.
 */
package com.valdafen.xloan.module.users.fragment;

import android.text.TextUtils;

import cn.com.prinoto.model.bean.base.BaseBean;
import cn.com.prinoto.model.bean.base.Header;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.UserLoginBean;
import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;

class LoginRequestCallback implements HandlerCallback {
    final LoginFragment fragment;
    LoginRequestCallback(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldDeliver(Object message) {
        // Unlike the result path, a header or bean message is shown even when the fragment is
        // detached. Only the cont_fall fallback needs the fragment added, because it reads the
        // fragment's string resources.
        if (message != null) {
            BaseBean baseBean = (BaseBean) message;
            Header header = baseBean.getHeader();
            if (header != null) {
                ProgressToast.showText(header.getErrorMsg());
            } else {
                if (!TextUtils.isEmpty(baseBean.getMessage())) {
                    ProgressToast.showText(baseBean.getMessage());
                } else if (fragment.isAdded()) {
                    String msg = fragment.getString(R.string.cont_fall);
                    ProgressToast.showText(msg);

                }
            }
        } else if (fragment.isAdded()) {
            String msg = fragment.getString(R.string.cont_fall);
            ProgressToast.showText(msg);

        }
        return false;
    }

    @Override
    public void onResult(Object data) {
        if (!fragment.isAdded()) {
            return;
        }

        if (data != null) {
            BaseBean baseBean = (BaseBean) data;
            // The body is cast without a type check, so the login reply must carry a UserLoginBean
            // body or null.
            fragment.handleLoginSuccess((UserLoginBean)(baseBean.getBody()));
        }

    }

    @Override
    public void onComplete() {
        fragment.hideLoading();
        fragment.loginButton.setEnabled(true);
    }
}
