package com.valdafen.xloan;

import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

import cn.com.dravirex.BaseConstants;
import cn.com.dravirex.util.ProgressToast;

/**
 * 可选更新：交给系统下载管理器在后台下载
 */
class UpdateDownloadListener implements DialogInterface.OnClickListener {

	final MainActivity activity;
	final String filePath;
	final String title;

	UpdateDownloadListener(MainActivity activity, String filePath, String title) {
		this.activity = activity;
		this.filePath = filePath;
		this.title = title;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		if (!activity.isDownloadManagerEnabled()) {
			ProgressToast.showText("请先启用系统下载管理器");
			activity.openDownloadManagerSettings();
			return;
		}
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(filePath));
		request.setTitle(title);
		request.setDescription(activity.versionDesc);
		request.setMimeType("application/vnd.android.package-archive");
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, activity.versionName + "_" + BaseConstants.APK_FILE_NAME);
		DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
		manager.enqueue(request);
		ProgressToast.showText("正在后台下载新版本");
	}
}
