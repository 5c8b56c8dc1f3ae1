/*
 * Handles the change-password submit button and the forgot-password link. Submitting first checks
 * the new password's format, then checks that the confirmation matches it, toasting at the first
 * failure. When both checks pass, it stores a ChangePwdBean on the fragment, shows loading and
 * sends the bean with the fragment's changeCallback. The link opens the forgot-password flow with
 * the flag "modify".
 */
package com.valdafen.xloan.module.users.fragment;

import android.view.View;

import cn.com.dravirex.util.ProgressToast;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.ChangePwdBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.ui.click.ViewClickListener;

import java.util.regex.Pattern;

class PasswordModifyClickListener extends ViewClickListener {
    final UserPasswordModifyFragment fragment;

    PasswordModifyClickListener(UserPasswordModifyFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected void onViewClick(View view) {
        switch(view.getId()) {
        case R.id.btn_modify_pwd: {
            UmengAnalytics.onEvent(fragment.context, "click18");
            String oldPassword = fragment.oldPasswordField.getText().toString();
            String newPassword = fragment.newPasswordField.getText().toString();
            String newPassword2 = fragment.confirmPasswordField.getText().toString();

            // Requires 6 to 20 ASCII letters or digits, not all digits and not all letters. For
            // example, abc123 passes, while 123456, abcdef and abc12 fail.
            Pattern psd = Pattern.compile("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$");

            if (!psd.matcher(newPassword).find()) {
                ProgressToast.showResource(R.string.users_input_right_password);
            } else {
                if (!newPassword2.equals(newPassword)) {
                    ProgressToast.showResource(R.string.users_modify_pwd_tip2);
                } else {
                    fragment.changePwdBean = new ChangePwdBean();
                    // The old password goes into setPassword and the confirmed new one into
                    // setConfirmPassword; the old field is not checked before sending.
                    fragment.changePwdBean.setPassword(oldPassword);
                    fragment.changePwdBean.setConfirmPassword(newPassword2);
                    fragment.showLoading();
                    LoanRequestSender.changePassword(fragment.activity, fragment.changePwdBean, fragment.changeCallback);
                }
            }
            return;
        }
        case R.id.tv_forgot_password: {
            ActivityNavigator.startForgotPasswordWithFlag(fragment.activity, "modify");
            return;
        }
        }
    }
}
