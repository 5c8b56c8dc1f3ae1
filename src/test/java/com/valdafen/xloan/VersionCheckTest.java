package com.valdafen.xloan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.com.dravirex.BaseConstants;
import cn.com.dravirex.update.DownApkDialog;
import cn.com.dravirex.update.UpdateConstants;
import cn.com.dravirex.update.UpdateInfo;
import cn.com.dravirex.update.UpdateService;

import com.valdafen.xloan.backend.LoanBackend;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** A newer forced version offered by the backend: the main screen's update dialog has no "later", its button downloads the apk through UpdateService, and the app in front opens the installer. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest
{
	@Test
	public void forcedUpdateDownloads() throws Exception
	{
		AppDriver.backend = LoanBackend.start();
		byte[] apk = "PK\3\4 xloan 9.0.0".getBytes(StandardCharsets.UTF_8);
		AppDriver.backend.setAppVersion("9.0.0", apk, "修复已知问题", true);
		Robolectric.buildActivity(StartActivity.class).setup();
		MainActivity main = AppDriver.next(MainActivity.class);
		AppDriver.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("修复已知问题", shadowOf(dialog).getMessage().toString());
		assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppDriver.next(DownApkDialog.class);
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
		assertEquals(AppDriver.backend.baseUrl() + "/app/xloan-9.0.0.apk", ((UpdateInfo) service.getSerializableExtra(UpdateConstants.extraUpdateJsonBean)).getUrl());
		// the user waits on the progress dialog: the app is in front when the download ends
		ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
		task.topActivity = task.baseActivity = new ComponentName(main, DownApkDialog.class);
		shadowOf(main.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
		Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1);
		File downloaded = new File(BaseConstants.StorageConstants.DOWNLOAD_DIR, "9.0.0_" + BaseConstants.APK_FILE_NAME);
		AppDriver.waitUntil(downloaded::exists);
		assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));
		Intent install = AppDriver.started();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(downloaded), install.getData());
	}
}
