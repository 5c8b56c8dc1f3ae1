package com.valdafen.xloan;

import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.prinoto.model.bean.base.BaseBean;

import com.valdafen.xloan.bean.AppVersionInfoBean;

class VersionCheckCallback implements HandlerCallback {

	final MainActivity activity;

	VersionCheckCallback(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldDeliver(Object msg) {
		return false;
	}

	@Override
	public void onResult(Object msg) {
		AppVersionInfoBean info = (AppVersionInfoBean) ((BaseBean) msg).getBody();
		if (info == null || activity.isFinishing()) {
			return;
		}
		activity.versionInfo = info;
		activity.versionName = info.getVersion();
		activity.versionDesc = info.getMessage();
		String title = activity.getString(R.string.app_name) + info.getVersion();
		// type: 2 强制更新, 1 可选更新, 0 已是最新版本
		if ("2".equals(info.getType())) {
			activity.showForceUpdateDialog(activity, title, info.getUrl(), info.getMessage());
		} else if ("1".equals(info.getType())) {
			activity.showUpdateDialog(activity, title, info.getUrl(), info.getMessage());
		}
	}

	@Override
	public void onComplete() {
	}
}
