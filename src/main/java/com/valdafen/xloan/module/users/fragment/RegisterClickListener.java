/*
 * Routes taps on the registration screen. Using an existing account finishes this activity and
 * starts login, and the protocol link opens a web page. The register button runs a chain of checks
 * before sending the registration request, and the code button sends an SMS code request. Requests
 * use beans stored on the fragment, registerBean or smsCodedBean, and replies go to the fragment's
 * requestListener or smsListener. Each failed check shows one toast and stops, so only the first
 * problem is reported.
 */
package com.valdafen.xloan.module.users.fragment;

import android.text.TextUtils;
import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;
import com.valdafen.xloan.Urls;
import com.valdafen.xloan.bean.SmsCodedBean;
import com.valdafen.xloan.bean.UserRegisterBean;
import com.valdafen.xloan.libtongdun.TongdunHelper;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;
import com.valdafen.xloan.ui.click.ViewClickListener;
import cn.com.dravirex.util.ProgressToast;
import cn.com.libutils.utils.PrefsUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class RegisterClickListener extends ViewClickListener {
    final RegisterFragment fragment;
    RegisterClickListener(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_use_account: {
                // finish only marks the activity to close, so it can still start the login screen
                // afterwards, with where 0.
                fragment.activity.finish();

                ActivityNavigator.startLoginWithWhere(fragment.activity,0);
                break;
            }
            case R.id.tv_protocol:
                // The protocol page path comes from Urls.PagePaths and is opened without closing
                // this screen.
                ActivityNavigator.openWebPage(Urls.PagePaths.registerArgumentPath);
                break;
            case R.id.btn_register: {
                // Checks run in this order: phone present, phone pattern, SMS code present,
                // password present, password pattern, invite number pattern when filled, protocol
                // accepted.
                if (TextUtils.isEmpty(fragment.mobileEditText.getText())) {
                    ProgressToast.showResource(R.string.users_input_mobile);
                } else {
                    // This is the same phone pattern as on login: 11 digits starting 13, 14, 15,
                    // 17 or 18, with 15 not followed by 4.
                    String regex = "^((13[0-9])|(14[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9]))\\d{8}$";
                    Pattern p = Pattern.compile(regex);
                    Matcher m = p.matcher(fragment.mobileEditText.getText().toString());
                    if (!m.find()) {
                        ProgressToast.showResource(R.string.users_input_right_mobile);
                    } else if (TextUtils.isEmpty(fragment.mobileCodeEditText.getText())) {
                        ProgressToast.showResource(R.string.users_input_auth_code);
                    } else if (TextUtils.isEmpty(fragment.mobileCodeEditText.getText())) {
                        ProgressToast.showResource(R.string.users_input_auth_code);
                    } else if (TextUtils.isEmpty(fragment.passwordEditText.getText())) {
                        ProgressToast.showResource(R.string.users_input_password);
                    } else {
                        // Password rule: 6 to 20 ASCII letters and digits, not all digits and not
                        // all letters. For example, pass1234 passes and 12345678 fails.
                        String pwdRegex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
                        Pattern pwdPattern = Pattern.compile(pwdRegex);
                        Matcher pwdMatcher = pwdPattern.matcher(fragment.passwordEditText.getText().toString());
                        if (!pwdMatcher.find()) {
                            ProgressToast.showResource(R.string.users_input_right_passwords);
                        } else {
                            // The invite field is optional. An empty field skips the pattern,
                            // while a filled one must be a valid phone number such as 13912345678.
                            String inviteRegex = "^((13[0-9])|(14[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9]))\\d{8}$";
                            Pattern inviteP = Pattern.compile(inviteRegex);
                            Matcher inviteM = inviteP.matcher(fragment.inviteField.getText().toString());
                            if (!TextUtils.isEmpty(fragment.inviteField.getText()) && !inviteM.find()) {
                                ProgressToast.showResource(R.string.users_input_register);
                            } else {
                                if (!fragment.protocolCheckBox.isChecked()) {
                                    ProgressToast.showResource(R.string.users_need_checked_protocol);
                                } else {
                                    //掌声上传注册开始
                                    TrackEvent trackEvent = new TrackEvent();
                                    // The registration click is reported before the bean is built,
                                    // with the applyId from preferences as the user id.
                                    trackEvent.setPage("register");//页面
                                    trackEvent.setEvent("ongoing");//事件
                                    trackEvent.setOperation("click");//操作
                                    trackEvent.setArea("R_L");//域
                                    trackEvent.setId(PrefsUtil.getString("applyId"));//用户标识（APP申请编号）
                                    ReportManager.getInstance().uploadTrackEvent(fragment.getContext(), trackEvent, RegisterFragment.class.getName(), new RegisterSubmitCallback(this));


                                    // Mobile, password, SMS code and referrer are sent trimmed,
                                    // although the phone and password patterns were tested on the
                                    // raw text.
                                    fragment.registerBean = new UserRegisterBean();
                                    fragment.registerBean.setMobile(fragment.mobileEditText.getText().toString().trim());
                                    fragment.registerBean.setPassword(fragment.passwordEditText.getText().toString().trim());
                                    fragment.registerBean.setSmsCode(fragment.mobileCodeEditText.getText().toString().trim());
                                    fragment.registerBean.setTongDunToken(TongdunHelper.getToken(fragment.context));
                                    fragment.registerBean.setReferrerMobile(fragment.inviteField.getText().toString().trim());
                                    fragment.showLoading();
                                    LoanRequestSender.register(fragment.activity, fragment.registerBean, fragment.requestListener);

                                    UmengAnalytics.onEvent(fragment.context,"click1");
                                }
                            }
                        }
                    }
                }
                break;
            }
            // The code-request start event is uploaded on every tap, before the phone is checked,
            // so failed attempts are reported too.
            case R.id.btn_get_mobile_code: {

                //掌声上传验证码开始
                TrackEvent trackEvent1 = new TrackEvent();
                trackEvent1.setPage("register");//页面
                trackEvent1.setEvent("start");//事件
                trackEvent1.setOperation("init");//操作
                trackEvent1.setId(PrefsUtil.getString("applyId"));//用户标识（APP申请编号）
                ReportManager.getInstance().uploadTrackEvent(fragment.getContext(), trackEvent1, RegisterFragment.class.getName(), new RegisterGetCodeCallback(this));

                if (TextUtils.isEmpty(fragment.mobileEditText.getText())) {
                    ProgressToast.showResource(R.string.users_input_mobiles);
                } else {
                    String regex = "^((13[0-9])|(14[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9]))\\d{8}$";
                    Pattern p = Pattern.compile(regex);
                    Matcher m = p.matcher(fragment.mobileEditText.getText().toString());
                    if (!m.find()) {
                        ProgressToast.showResource(R.string.users_input_right_mobile);
                    } else {

                        // The SMS request bean is kept on the fragment with type REGISTER and the
                        // phone as typed, untrimmed.
                        fragment.smsCodedBean = new SmsCodedBean();
                        //获取手机短信
                        fragment.smsCodedBean.setMobile(fragment.mobileEditText.getText().toString());
                        fragment.smsCodedBean.setType("REGISTER");
                        // The code button is disabled before sending. RegisterSendCodeCallback
                        // enables it again at once on failure, or RegisterCountDownTimer does so
                        // after the countdown.
                        fragment.getCodeButton.setEnabled(false);
                        fragment.showLoading();
                        LoanRequestSender.sendSmsCode(fragment.activity, fragment.smsCodedBean, fragment.smsListener);
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
