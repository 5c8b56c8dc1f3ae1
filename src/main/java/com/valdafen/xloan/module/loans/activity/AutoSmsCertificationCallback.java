/*
 * Handles a phone-certification reply for the auto-SMS activity: a reply with a body is stored on
 * the activity before its installCrashHandler runs, otherwise its message is toasted; onComplete
 * hides the activity's loading indicator.
 */
package com.valdafen.xloan.module.loans.activity;

import cn.com.prinoto.model.bean.base.BaseBean;
import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;

import com.valdafen.xloan.bean.LoansMobilePhoneCertificationBean;

	class AutoSmsCertificationCallback implements HandlerCallback {

		final LoansMobilePhoneCertificationAutoSMSActivity activity;
		
		AutoSmsCertificationCallback(LoansMobilePhoneCertificationAutoSMSActivity mActivity){
			activity = mActivity;
		}
		@Override
		public void onResult(Object result) {
			if(result!=null){
				BaseBean bean = (BaseBean) result;
				if(bean!=null){
					// A body of any other type throws ClassCastException here.
					LoansMobilePhoneCertificationBean body = (LoansMobilePhoneCertificationBean) bean.getBody();
					if(body!=null){
						// Set first so certificationBean already holds this body when
						// installCrashHandler runs.
						activity.certificationBean = body;
						activity.installCrashHandler();
					}else{
						ProgressToast.showText(bean.getMessage());
					}
				}
			}
		}
		
		@Override
		public boolean shouldDeliver(Object result) {
			if(result!=null){
				BaseBean bean = (BaseBean) result;
				if(bean!=null){
					ProgressToast.showText(bean.getMessage());
				}
			}
			// Returns false on every call, after toasting any non-null result's message.
			return false;
		}
		
		@Override
		public void onComplete() {
			activity.hideLoading();
		}
	};
