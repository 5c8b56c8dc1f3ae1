package com.valdafen.xloan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.com.dravirex.BaseConstants;

import java.io.File;

/**
 * 下载完成时App在前台（UpdateService发出actionInstall）：打开安装界面
 */
class UpdateInstallReceiver extends BroadcastReceiver {

	final MainActivity activity;

	UpdateInstallReceiver(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.unregisterReceiver(this);
		File apkFile = new File(BaseConstants.StorageConstants.DOWNLOAD_DIR, activity.versionName + "_" + BaseConstants.APK_FILE_NAME);
		Intent installIntent = new Intent(Intent.ACTION_VIEW);
		installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		installIntent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		activity.startActivity(installIntent);
	}
}
