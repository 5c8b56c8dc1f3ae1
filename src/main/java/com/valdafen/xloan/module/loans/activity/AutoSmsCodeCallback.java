/*
 * Handles the reply to the SMS code sent by LoansMobilePhoneCertificationAutoSMSActivity. A reply
 * with a body becomes the activity's smsBean and then runs initScreenMetrics, which picks the next
 * screen; otherwise the server message is shown.
 */
package com.valdafen.xloan.module.loans.activity;

import cn.com.prinoto.model.bean.base.BaseBean;
import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;

import com.valdafen.xloan.bean.LoansMobilePhoneSMSBean;

	class AutoSmsCodeCallback implements HandlerCallback {

		final LoansMobilePhoneCertificationAutoSMSActivity activity;
		
		AutoSmsCodeCallback(LoansMobilePhoneCertificationAutoSMSActivity mActivity){
			activity = mActivity;
		}
		@Override
		public void onResult(Object result) {
			if(result!=null){
				BaseBean bean = (BaseBean) result;
				if(bean!=null){
					// Unlike the certification callback, a null body leaves the activity's current
					// smsBean untouched.
					LoansMobilePhoneSMSBean body = (LoansMobilePhoneSMSBean) bean.getBody();
					if(body!=null){
						activity.smsBean = body;
						activity.initScreenMetrics();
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
			return false;
		}
		
		@Override
		public void onComplete() {
			activity.hideLoading();
		}
	};
