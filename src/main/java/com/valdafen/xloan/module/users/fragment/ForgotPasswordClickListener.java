/*
 * Handles the two buttons of the first forgot-password step: asking for an SMS code for the typed
 * mobile number, and sending that number with the received code for validation. Each branch checks
 * its inputs in order and shows a toast for the first check that fails. When every check passes,
 * it builds a request bean and stores it on the fragment, shows loading, and hands the bean to
 * LoanRequestSender together with one of the fragment's listeners, which gets the reply.
 */
package com.valdafen.xloan.module.users.fragment;

import android.text.TextUtils;
import android.view.View;

import cn.com.dravirex.util.ProgressToast;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.SmsCodeValidateBean;
import com.valdafen.xloan.bean.SmsCodedBean;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.ui.click.ViewClickListener;

import java.util.regex.Pattern;

class ForgotPasswordClickListener extends ViewClickListener {
    final ForgotPasswordStep1Fragment fragment;

    ForgotPasswordClickListener(ForgotPasswordStep1Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_mobile_code: {
                if (TextUtils.isEmpty(fragment.mobileEditText.getText())) {
                    ProgressToast.showResource(R.string.users_input_mobile);
                } else {
                    // Accepts exactly 11 digits starting with 13x, 14x, 17x or 18x, or 15 followed
                    // by any digit except 4. For example, 13812345678 passes, while 15412345678
                    // and 1381234567 fail.
                    Pattern psd = Pattern.compile("^((13[0-9])|(14[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9]))\\d{8}$");
                    if (!psd.matcher(fragment.mobileEditText.getText().toString()).find()) {
                        ProgressToast.showResource(R.string.users_input_right_mobile);
                    } else {
                        fragment.smsCodedBean = new SmsCodedBean();
                        fragment.smsCodedBean.setMobile(fragment.mobileEditText.getText().toString());
                        fragment.smsCodedBean.setType("FORGETPASSWORD");
                        fragment.showLoading();
                        LoanRequestSender.sendSmsCode(fragment.activity, fragment.smsCodedBean, fragment.smsListener);
                        // The button is disabled once the request is queued; turning it back on is
                        // left to the listener that handles the reply.
                        fragment.getCodeButton.setEnabled(false);
                    }
                }
                break;
            }
            case R.id.btn_next: {
                UmengAnalytics.onEvent(fragment.context, "click4");
                if (TextUtils.isEmpty(fragment.mobileEditText.getText())) {
                    ProgressToast.showResource(R.string.users_input_mobile);
                } else {
                    if (TextUtils.isEmpty(fragment.mobileCodeEditText.getText()))
                        ProgressToast.showResource(R.string.users_input_mobile_sms);
                    else {
                        fragment.smsCodeValidateBean = new SmsCodeValidateBean();
                        // Here the number is only checked for being empty, not against the pattern
                        // above. Both the number and the code are trimmed, so surrounding spaces
                        // never reach validation.
                        fragment.smsCodeValidateBean.setMobile(fragment.mobileEditText.getText().toString()
                                .trim());
                        fragment.smsCodeValidateBean.setType("FORGETPASSWORD");
                        fragment.smsCodeValidateBean.setSmsCode(fragment.mobileCodeEditText.getText().toString()
                                .trim());
                        fragment.showLoading();
                        LoanRequestSender.validateSmsCode(fragment.activity, fragment.smsCodeValidateBean, fragment.requestListener);
                    }
                }
            }
        }
    }
}
