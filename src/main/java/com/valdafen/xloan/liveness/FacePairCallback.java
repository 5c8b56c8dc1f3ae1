package com.valdafen.xloan.liveness;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.model.bean.base.BaseBean;

import com.valdafen.xloan.ActivityNavigator;

/**
 * 人脸比对结果: 成功到认证成功页, 否则到认证失败页
 */
class FacePairCallback implements HandlerCallback {

	final SampleLivenessActivity activity;

	FacePairCallback(SampleLivenessActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldDeliver(Object msg) {
		if (msg != null) {
			ProgressToast.showText(((BaseBean) msg).getMessage());
		}
		ActivityNavigator.startFaceRecognitionFailure(activity, activity.reserveBean);
		activity.finish();
		return false;
	}

	@Override
	public void onResult(Object msg) {
		ActivityNavigator.startFaceRecognitionSuccess(activity, activity.reserveBean);
		activity.finish();
	}

	@Override
	public void onComplete() {
		activity.hideLoading();
	}
}
