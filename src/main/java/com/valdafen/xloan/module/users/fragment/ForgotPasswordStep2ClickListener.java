/*
 * Validates the new password on the second forgot-password screen and, when it passes, sends the
 * reset request. The UserResetPwdBean built here is stored on the fragment. It combines the phone
 * number and SMS code carried over from step one with the new password, and the reply goes to the
 * fragment's requestListener.
 */
package com.valdafen.xloan.module.users.fragment;

import android.util.Log;
import android.view.View;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.UserResetPwdBean;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.ui.click.ViewClickListener;
import cn.com.dravirex.util.ProgressToast;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class ForgotPasswordStep2ClickListener extends ViewClickListener {
    final ForgotPasswordStep2Fragment fragment;
    ForgotPasswordStep2ClickListener(ForgotPasswordStep2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reset: {
                String et_LoginPasswrdAgain = fragment.passwordAgainField.getText().toString().trim();
                String et_LoginPasswrd = fragment.passwordField.getText().toString().trim();
                // Accepts 6 to 20 ASCII letters and digits but rejects strings that are all digits
                // or all letters. For example, abc123 passes, while 123456 and abcdef fail.
                String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
                Pattern p = Pattern.compile(regex);
                // The pattern runs on the untrimmed password text, so a surrounding space fails
                // here before the trimmed copies are compared below.
                Matcher m = p.matcher(fragment.passwordField.getText().toString());
                if (!m.find()) {
                    ProgressToast.showResource(R.string.users_input_right_password);
                } else if (!et_LoginPasswrdAgain.equals(et_LoginPasswrd)) {
                    Log.e(fragment.tag , "etLoginPasswrdAgain does not match etLoginPasswrd");
                    ProgressToast.showResource(R.string.users_reset_pwd_tip);
                } else {
                    Log.e(fragment.tag , "passwords match");
                    fragment.resetPwdBean = new UserResetPwdBean();
                    fragment.resetPwdBean.setMobile(fragment.phoneNo);
                    fragment.resetPwdBean.setSmsCode(fragment.smsCode);
                    fragment.resetPwdBean.setNewPassword(fragment.passwordAgainField.getText().toString());
                    // Loading is shown before the request is sent, so it covers the whole round
                    // trip until the reply is handled.
                    fragment.showLoading();
                    LoanRequestSender.resetLoginPassword(fragment.resetActivity, fragment.resetPwdBean, fragment.requestListener);
                }
                break;
            }
            default:
                break;
        }
    }
}
