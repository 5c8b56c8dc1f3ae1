package com.valdafen.xloan.liveness;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.model.bean.base.BaseBean;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.bean.LoansOcrIDBean;
import com.valdafen.xloan.bean.LoansSaveReserveBean;

/**
 * 身份证识别结果: 带着识别信息和两面照片回到身份认证页; 识别失败时只带照片
 */
class IdCardOcrCallback implements HandlerCallback {

	final IdCardCaptureActivity activity;
	final LoansSaveReserveBean reserveBean;

	IdCardOcrCallback(IdCardCaptureActivity activity, LoansSaveReserveBean reserveBean) {
		this.activity = activity;
		this.reserveBean = reserveBean;
	}

	@Override
	public boolean shouldDeliver(Object msg) {
		if (msg != null) {
			ProgressToast.showText(((BaseBean) msg).getMessage());
		}
		ActivityNavigator.startIdCertification(activity, reserveBean, LivenessHelper.ocrBean);
		activity.finish();
		return false;
	}

	@Override
	public void onResult(Object msg) {
		@SuppressWarnings("unchecked")
		LoansOcrIDBean result = ((BaseBean<LoansOcrIDBean>) msg).getBody();
		result.setFrontIdcardFile(LivenessHelper.ocrBean.getFrontIdcardFile());
		result.setBackIdcardFile(LivenessHelper.ocrBean.getBackIdcardFile());
		LivenessHelper.ocrBean = new LoansOcrIDBean();
		ActivityNavigator.startIdCertification(activity, reserveBean, result);
		activity.finish();
	}

	@Override
	public void onComplete() {
		activity.hideLoading();
	}
}
