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
					activity.smsBean = (LoansMobilePhoneSMSBean) bean.getBody();
					if(activity.smsBean!=null){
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
