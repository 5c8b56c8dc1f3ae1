/*
 * Handles the two buttons on the email certification page. The code button asks the fragment to
 * request a verification code. The commit button, when checkInput returns false, copies any
 * visible verification code into secondLoginBean, records an analytics event and a tracking event,
 * then starts the mail login with the login name, password and verify code held in loginBean.
 */
package com.valdafen.xloan.module.loans.fragment;

import android.view.View;

import cn.com.libutils.utils.PrefsUtil;

import com.valdafen.xloan.R;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.report.ReportManager;
import com.valdafen.xloan.report.TrackEvent;

class CertificationEmailClickListener implements View.OnClickListener{
    final LoansCreditCardCertificationEmailFragment fragment;

    CertificationEmailClickListener(LoansCreditCardCertificationEmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_code://获取邮箱验证码
                fragment.requestVerify(1);
                break;
            case R.id.tv_commit://登录
                // Proceeds only when checkInput returns false; a true result stops the commit with
                // no login and no tracking.
                if(!fragment.checkInput()){
                    // The typed code is copied only while codeEdit is on screen; when it is
                    // hidden, secondLoginBean's verify code is left as it was.
                    if (fragment.codeEdit.isShown()){
                        String verifyCode="";
                        if(fragment.codeEdit.isShown()){
                            verifyCode = fragment.codeEdit.getText().toString();
                        }else if(fragment.codeEdit.isShown()){
                            verifyCode = fragment.codeEdit.getText().toString();
                        }
                        fragment.secondLoginBean.setVerifyCode(verifyCode);
                    }

                    //埋点
                    UmengAnalytics.onEvent(fragment.context, "click3_13");
                    TrackEvent trackEvent = new TrackEvent();
                    trackEvent.setPage("creditCardE");
                    trackEvent.setEvent("end");
                    trackEvent.setArea("CRDT_VLD");
                    trackEvent.setOperation("submit");
                    trackEvent.setId(PrefsUtil.getString("applyId"));
                    // EmailTrackEventCallback ignores the upload's outcome, so a failed upload
                    // does not affect the login that follows.
                    ReportManager.getInstance().uploadTrackEvent(fragment.getContext(), trackEvent, LoansCreditCardCertificationEmailFragment.class.getName(), new EmailTrackEventCallback(this));
                    
                    
                    fragment.loginMail(fragment.loginBean.getLoginName(),fragment.loginBean.getPassword(),fragment.loginBean.getVerifyCode());
                }
                break;
        }
    }
}
