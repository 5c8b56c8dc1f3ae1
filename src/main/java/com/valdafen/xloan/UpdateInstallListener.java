package com.valdafen.xloan;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;

import cn.com.dravirex.update.DialogResources;
import cn.com.dravirex.update.DownApkDialog;
import cn.com.dravirex.update.UpdateConstants;
import cn.com.dravirex.update.UpdateInfo;

/**
 * 强制更新：显示下载进度，下载完成后安装
 */
class UpdateInstallListener implements DialogInterface.OnClickListener {

	final MainActivity activity;
	final String filePath;
	final String title;

	UpdateInstallListener(MainActivity activity, String filePath, String title) {
		this.activity = activity;
		this.filePath = filePath;
		this.title = title;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		UpdateInfo info = new UpdateInfo();
		info.setUrl(filePath);
		info.setType(activity.versionInfo.getType());
		info.setMessage(activity.versionDesc);
		info.setVersion(activity.versionName);

		DialogResources res = new DialogResources();
		res.layoutId = R.layout.dialog_update_download;
		res.titleViewId = R.id.update_title;
		res.messageViewId = R.id.update_message;
		res.progressBarId = R.id.update_progress;
		res.percentViewId = R.id.update_percent;
		res.sizeViewId = R.id.update_size;
		res.backgroundButtonId = R.id.update_background;
		res.stopButtonId = R.id.update_stop;
		res.notificationIconId = android.R.drawable.stat_sys_download;
		res.notificationLayoutId = R.layout.notification_update_download;
		res.notificationIconViewId = R.id.notify_icon;
		res.notificationTitleViewId = R.id.notify_title;
		res.notificationPercentId = R.id.notify_percent;
		res.notificationProgressId = R.id.notify_progress;
		res.titleText = title;
		res.backgroundButtonText = "后台下载";
		res.stopButtonText = "取消下载";
		res.notificationTickerText = title;
		res.notificationTitleText = title;
		res.networkErrorText = "网络异常，下载失败";
		res.ioErrorText = "存储异常，下载失败";

		Intent intent = new Intent(activity, DownApkDialog.class);
		intent.putExtra(UpdateConstants.extraUpdateResource, res);
		intent.putExtra(UpdateConstants.extraUpdateJsonBean, info);
		activity.registerReceiver(new UpdateInstallReceiver(activity), new IntentFilter(UpdateConstants.actionInstall));
		activity.startActivity(intent);
	}
}
