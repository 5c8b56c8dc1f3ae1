/*
 * Routes taps on the login screen. Forgot-password hands the typed phone number to the
 * forgot-password flow. Login validates the form and sends the login request, and register records
 * a track event before opening registration. For login, the UserLoginBean built here is kept on
 * the fragment and the reply goes to the fragment's requestListener. Each track event is uploaded
 * with a callback that ignores its result.
 */
package com.valdafen.xloan.module.users.fragment;

import android.text.TextUtils;
import android.view.View;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.UserLoginBean;
import com.valdafen.xloan.net.request.LoanRequestSender;
import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.ui.click.ViewClickListener;
import cn.com.dravirex.util.ProgressToast;
import cn.com.libutils.utils.PrefsUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

class LoginClickListener extends ViewClickListener {
    final LoginFragment fragment;

    LoginClickListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_forgot_password: {
                String phone  = fragment.mobileEditText.getText().toString();
                // The phone field is passed as typed, even when it is empty or invalid, with login
                // as the origin flag.
                ActivityNavigator.startForgotPasswordWithPhone(fragment.activity,phone,"login");
                UmengAnalytics.onEvent(fragment.context,"click3");
                break;
            }
            case R.id.btn_login: {
                if (TextUtils.isEmpty(fragment.mobileEditText.getText())) {
                    ProgressToast.showText(fragment.getString(R.string.users_input_mobile));
                } else {
                    // Phone pattern: 11 digits starting 13, 14, 15, 17 or 18, where a 15 prefix
                    // must not be followed by 4. So 13812345678 passes, while 15412345678 and
                    // 16612345678 fail.
                    String regex = "^((13[0-9])|(14[0-9])|(15[^4,\\D])|(17[0-9])|(18[0-9]))\\d{8}$";
                    Pattern p = Pattern.compile(regex);
                    // find on a pattern anchored at both ends acts as a full match on the
                    // untrimmed text, so surrounding spaces fail here, while the value sent below
                    // is trimmed.
                    Matcher m = p.matcher(fragment.mobileEditText.getText().toString());
                    if (!m.find()) {
                        ProgressToast.showText(fragment.getString(R.string.users_input_right_mobile));
                    } else if (TextUtils.isEmpty(fragment.passwordEditText.getText())) {
                        ProgressToast.showText(fragment.getString(R.string.users_input_password));
                    } else {
                        fragment.loginBean = new UserLoginBean();
                        fragment.loginBean.setMobile(fragment.mobileEditText.getText().toString().trim());
                        fragment.loginBean.setPassword(fragment.passwordEditText.getText().toString().trim());
                        //登录
                        fragment.showLoading();
                        LoanRequestSender.login(fragment.activity, fragment.loginBean, fragment.requestListener);
                        // The button is disabled right after sending so repeat taps cannot start a
                        // second login. LoginRequestCallback.onComplete enables it again.
                        fragment.loginButton.setEnabled(false);

                        //掌声上传登录结束
                        TrackEvent trackEvent = new TrackEvent();
                        // The end-of-login track event is uploaded after the request is sent and
                        // is tagged with the applyId stored in preferences.
                        trackEvent.setPage("login");//页面
                        trackEvent.setEvent("end");//事件
                        trackEvent.setOperation("submit");//操作
                        trackEvent.setArea("L_L");//域
                        trackEvent.setId(PrefsUtil.getString("applyId"));//用户标识（APP申请编号）
                        UmengAnalytics.onEvent(fragment.context,"click2");
                        ReportManager.getInstance().uploadTrackEvent(fragment.getContext(), trackEvent, LoginFragment.class.getName(), new LoginSubmitCallback(this));

                    }
                }
                break;
            }
            case R.id.ll_register: {
                //掌声上传注册开始
                TrackEvent trackEvent1 = new TrackEvent();
                // The register tap is reported before navigating, with the same page and applyId
                // as the login event but area L_R.
                trackEvent1.setPage("login");//页面
                trackEvent1.setEvent("ongoing");//事件
                trackEvent1.setOperation("click");//操作
                trackEvent1.setArea("L_R");//域
                trackEvent1.setId(PrefsUtil.getString("applyId"));//用户标识（APP申请编号）
                ReportManager.getInstance().uploadTrackEvent(fragment.getContext(), trackEvent1, LoginFragment.class.getName(), new LoginRegisterCallback(this));
                ActivityNavigator.startRegister(fragment.activity);
                break;
            }
            default:
                break;
        }
    }
}
