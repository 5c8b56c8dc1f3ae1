/*
 * Handles the reply to the reset-password request sent from the second forgot-password step.
 * onResult casts the reply body to UserResetPwdBean and hands it to the fragment's
 * handleResetSuccess, logging status and message when debug is on. shouldDeliver shows an error
 * toast and returns false. onComplete hides the loading indicator that was shown before sending.
 */
package com.valdafen.xloan.module.users.fragment;

import android.text.TextUtils;
import android.util.Log;

import cn.com.prinoto.model.bean.base.BaseBean;
import cn.com.prinoto.model.bean.base.Header;
import cn.com.prinoto.ui.base.BaseTitleBarPageFragment;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.UserResetPwdBean;
import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;

class ForgotPasswordStep2Callback implements HandlerCallback {
    final ForgotPasswordStep2Fragment fragment;
    ForgotPasswordStep2Callback(ForgotPasswordStep2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldDeliver(Object message) {
        if (!fragment.isAdded()) {
            return false;
        }

        // Error text is the header's error message if a header exists, else the bean's message if
        // it is non-empty, else cont_fall. A null reply gets cont_fall directly.
        if (message != null) {
            BaseBean baseBean = (BaseBean) message;
            Header header = baseBean.getHeader();
            if (header != null) {
                ProgressToast.showText(header.getErrorMsg());
            } else {
                if (!TextUtils.isEmpty(baseBean.getMessage())) {
                    ProgressToast.showText(baseBean.getMessage());
                } else {
                    String msg = fragment.getString(R.string.cont_fall);
                    ProgressToast.showText(msg);

                }
            }
        } else {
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
            // The body is cast without a type check, so the reset reply must carry a
            // UserResetPwdBean body or null.
            fragment.handleResetSuccess((UserResetPwdBean)(baseBean.getBody()));
            if (BaseTitleBarPageFragment.isDebug) {
                Log.e(fragment.tag , "baseBean:" + baseBean.getStatus() + ",msg:" + baseBean.getMessage() + "'" +
                        baseBean.getBody());
            }
        }
    }

    @Override
    public void onComplete() {
        fragment.hideLoading();
    }
}
