package com.valdafen.xloan.report;

import cn.com.dravirex.message.HttpErrorMessage;
import cn.com.dravirex.message.RespMessage;
import cn.com.dravirex.message.handler.HandlerCallback;

/**
 * 埋点上报回调：开始、成功、失败
 */
public class ReportCallback implements HandlerCallback {

	public void onStart() {
	}

	public void onSuccess(RespMessage respMessage) {
	}

	public void onFailure(HttpErrorMessage errorMessage) {
	}

	@Override
	public boolean shouldDeliver(Object msg) {
		onFailure(new HttpErrorMessage());
		return false;
	}

	@Override
	public void onResult(Object msg) {
		onSuccess(new RespMessage());
	}

	@Override
	public void onComplete() {
	}
}
