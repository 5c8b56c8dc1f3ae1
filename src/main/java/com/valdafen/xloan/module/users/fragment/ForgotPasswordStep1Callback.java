/*
 * Handles the reply to the forgot-password check of phone number and SMS code. Any non-null result
 * passed to onResult calls ActivityNavigator.startResetLoginPwd with the number and code still
 * typed in the fragment. shouldDeliver turns a failed reply into an error toast. Both return early
 * once the fragment is detached, because they read its views and resources. onComplete runs the
 * parent's handling and then hides the fragment's loading indicator.
 */
package com.valdafen.xloan.module.users.fragment;

import android.text.TextUtils;

import cn.com.prinoto.model.bean.base.BaseBean;
import cn.com.prinoto.model.bean.base.Header;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;
import com.valdafen.xloan.callback.MessageCallback;
import cn.com.dravirex.util.ProgressToast;

/**
 * 验证手机号和验证码的回调
 */
class ForgotPasswordStep1Callback extends MessageCallback {
    final ForgotPasswordStep1Fragment fragment;

    ForgotPasswordStep1Callback(ForgotPasswordStep1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onComplete() {
        super.onComplete();
        fragment.hideLoading();
    }

    @Override
    public void onResult(Object result) {
        if (!fragment.isAdded()) {
            return;
        }

        if (result != null) {
            BaseBean baseBean = (BaseBean) result;
            if (baseBean != null) {
                // The number and code are read from the edit fields when the reply arrives, not
                // when the request was sent, and they go to the next screen with the fragment's
                // flag.
                String phoneNo= fragment.mobileEditText.getText().toString();
                String smscode = fragment.mobileCodeEditText.getText().toString();
                ActivityNavigator.startResetLoginPwd( fragment.activity,phoneNo,smscode,fragment.flag);
            } else {
                String msg = baseBean.getMessage();
                if (TextUtils.isEmpty(msg)) {
                    ProgressToast.showText(fragment.getResources().getString(R.string.cont_fall));
                } else {
                    ProgressToast.showText(baseBean.getMessage());
                }
            }
        }


    }

    @Override
    public boolean shouldDeliver(Object result) {
        if (!fragment.isAdded()) {
            return false;
        }

        // Toast text falls back in order: the header's error message when a header exists, else
        // the bean's own message, else the generic cont_fall string when that message is empty.
        if (result != null) {
            BaseBean baseBean = (BaseBean) result;
            Header header = baseBean.getHeader();
            if (header != null) {
                ProgressToast.showText(header.getErrorMsg());
            } else {
                String msg = baseBean.getMessage();
                if (TextUtils.isEmpty(msg)) {
                    ProgressToast.showText(fragment.getResources().getString(R.string.cont_fall));
                } else {
                    ProgressToast.showText(baseBean.getMessage());
                }
            }


        } else {
            ProgressToast.showText(fragment.getResources().getString(R.string.cont_fall));

        }
        // Returns false on every path, after the toast has been shown.
        return false;
    }
}
