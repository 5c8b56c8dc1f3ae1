/*
 * Handles the reply to an SMS code validation for the registration fragment. A result's body is
 * cast to SmsCodeValidateBean and stored on the fragment. A failure shows a toast and returns
 * false, and completion hides loading.
 */
package com.valdafen.xloan.module.users.fragment;

import cn.com.prinoto.model.bean.base.BaseBean;
import cn.com.prinoto.model.bean.base.Header;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.SmsCodeValidateBean;
import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;

class SmsCodeValidateCallback implements HandlerCallback {
    final RegisterFragment fragment;

    SmsCodeValidateCallback(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldDeliver(Object data) {
        if (!fragment.isAdded()) {
            return false;
        }

        // Only a header's error message is shown as is. Without a header, or with a null reply,
        // the generic cont_fall string is shown, and the bean's own message is never used.
        if (data != null) {
            BaseBean baseBean = (BaseBean) data;
            Header header = baseBean.getHeader();
            if (header != null) {
                ProgressToast.showText(header.getErrorMsg());
            } else {
                ProgressToast
                        .showText(fragment.getResources().getString(R.string.cont_fall));
            }
        } else {
            ProgressToast
                    .showText(fragment.getResources().getString(R.string.cont_fall));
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
            if (baseBean != null) {
                // The body is cast without a type check, so the reply must carry a
                // SmsCodeValidateBean or null.
                fragment.smsCodeValidateBean =  (SmsCodeValidateBean)(baseBean.getBody());
            }
        }
    }

    @Override
    public void onComplete() {
        fragment.hideLoading();
    }
}
