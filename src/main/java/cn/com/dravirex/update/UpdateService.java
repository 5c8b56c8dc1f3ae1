/*
 * Downloads an update APK in a background service, reports progress by broadcast and through an
 * ongoing notification, and hands the finished file to the installer. onStart stores the dialog
 * resources and update info, launches a DownloadTask for the URL, shows the notification and opens
 * DownApkDialog. DownloadTask streams into a temporary file and publishes percent changes to the
 * dialog and the notification on the main thread. On completion it renames the file and triggers
 * installation. ServiceReceiver connects the dialog's hide, show and stop broadcasts to
 * UpdateBinder, which shares the notification, stop flag and byte counts with the task.
 */
package cn.com.dravirex.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.widget.RemoteViews;

import cn.com.dravirex.BaseConstants;
import cn.com.dravirex.BuildConfig;
import cn.com.dravirex.net.HttpUtils;
import cn.com.dravirex.util.ProgressToast;
import cn.com.libutils.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketException;
import java.net.URLConnection;
import java.net.UnknownHostException;

public class UpdateService extends Service {

    private static final boolean DEBUG = BuildConfig.DEBUG;
    /**
     * 当前是否正在下载
     */
    public static boolean isDownloading = false;

    private Notification notification;
    private BroadcastReceiver receiver;
    private NotificationManager notificationManager;
    private DialogResources params = null;
    private UpdateInfo updateInfo;
    /**
     * Written by UpdateBinder on the main thread and read by the download loop, which clears it
     * after stopping.
     */
    private boolean stopRequested = false;
    private final int notificationId = 1001;
    final UpdateBinder binder = new UpdateBinder();
    /**
     * Content length from the connection; it serves as the percent denominator and is resent by
     * ServiceReceiver on actionHide.
     */
    int totalBytes;
    /**
     * Bytes reported in the latest progress update, given back to a reopened dialog.
     */
    int downloadedBytes = 0;

    /**
     * Records how a download ended; onPostExecute picks a toast, a browser hand-off or the install
     * step from it.
     */
    private enum DownloadResult {
        NETWORK_ERROR, IO_ERROR, DOWNLOAD_STOPPED, DOWNLOAD_COMPLETED, BROWSER_DOWNLOAD
    }

    /**
     * Entry points used by ServiceReceiver and returned from onBind.
     */
    public class UpdateBinder extends Binder {

        public void hideNotification() {
            UpdateService.this.cancelNotification();
        }

        public void showNotification(int max, int completedSize) {
            UpdateService.this.showNotification(max, completedSize);
        }

        public void setStopRequested(boolean value) {
            UpdateService.this.stopRequested = value;
        }
    }

    private void showNotification(int max, int completedSize) {

        // Builds a fresh notification on every call; completedSize is drawn as a percent out of
        // 100, and zero leaves the bar and text as the layout defines them.
        if (!UpdateFlags.disabled) {

            notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
            // params must already have been set by onStart, or this dereference fails.
            notification = new Notification(params.notificationIconId, params.notificationTickerText, System.currentTimeMillis());
            notification.flags |= Notification.FLAG_ONGOING_EVENT;
            RemoteViews view = new RemoteViews(this.getPackageName(), params.notificationLayoutId);
            view.setImageViewResource(params.notificationIconViewId, params.notificationIconId);
            view.setTextViewText(params.notificationTitleViewId, params.notificationTitleText);
            if (completedSize != 0) {
                int percent = completedSize;
                view.setTextViewText(params.notificationPercentId, percent + "%");
                view.setProgressBar(params.notificationProgressId, 100, percent, false);
            }
            notification.contentView = view;
            Intent intent = new Intent(UpdateService.this, DownApkDialog.class);
            intent.putExtra(UpdateConstants.extraMax, max);
            intent.putExtra(UpdateConstants.extraUpdateResource, params);
            intent.putExtra(UpdateConstants.extraUpdateJsonBean, updateInfo);
            // Tapping the notification reopens the dialog with the continue extra, so the dialog
            // hides the notification instead of starting another download.
            intent.putExtra(UpdateConstants.extraContinue, true);
            intent.putExtra(UpdateConstants.extraNotifacationIntent, true);

            PendingIntent pendintIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            notification.contentIntent = pendintIntent;
            // The same tag hash serves as the id in notify and cancel, so each call replaces the
            // earlier notification.
            notificationManager.notify(BaseConstants.NOTIFICATION_TAG.hashCode(), notification);
        }
    }

    private void cancelNotification() {
        // Clearing notification also stops onProgressUpdate from redrawing it until it is shown
        // again.
        if (notificationManager != null && notification != null) {
            notificationManager.cancel(BaseConstants.NOTIFICATION_TAG.hashCode());
            notification = null;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (DEBUG) {
            Log.v("UpdateService", "进入onCreate,isDownloading=" + isDownloading);
        }

        // The receiver lives for the whole service: it is registered here and unregistered in
        // onDestroy.
        receiver = new ServiceReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction(UpdateConstants.actionShow);
        filter.addAction(UpdateConstants.actionHide);
        filter.addAction(UpdateConstants.actionStop);
        this.registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (DEBUG) {
            Log.v("UpdateService", "关闭服務");
        }
        this.cancelNotification();
        unregisterReceiver(receiver);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        if (intent != null) {

            if (DEBUG) {
                Log.v("UpdateService", "进入onStart,isDownloading=" + isDownloading);
            }

            // A start without the resource extra is treated as a query and answered with the
            // static isDownloading flag, which the task sets while it runs.
            if (intent.hasExtra(UpdateConstants.extraUpdateResource)) {
                params = (DialogResources) intent.getSerializableExtra(UpdateConstants.extraUpdateResource);
            } else {
                Intent intent1 = new Intent(UpdateConstants.actionIsDownloading);
                intent1.putExtra(UpdateConstants.extraIsDownloading, isDownloading);
                this.sendBroadcast(intent1);
                if (DEBUG) {
                    Log.v("UpdateService", "进入onStart,发送广播:" + UpdateConstants.actionIsDownloading);
                }
            }

            String url = "";
            if (intent.hasExtra(UpdateConstants.extraUpdateJsonBean)) {

                updateInfo = (UpdateInfo) intent.getSerializableExtra(UpdateConstants.extraUpdateJsonBean);

                url = updateInfo.getUrl();
            }

            // Each start with a nonempty URL launches a new task, and the notification starts with
            // no progress drawn.
            if (!TextUtils.isEmpty(url)) {
                new DownloadTask().execute(url);

                if (!UpdateFlags.disabled) {
                    this.showNotification(0, 0);
                }
            }

            // The dialog is opened with the continue extra and a zero max, so it does not restart
            // the service; its resume sends actionHide, and the reply supplies the real total.
            if (!TextUtils.isEmpty(url) || isDownloading == true) {

                if (!UpdateFlags.disabled) {
                    Intent intent1 = new Intent(this.getApplicationContext(), DownApkDialog.class);
                    // Required to start an activity from a service context.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent1.putExtra(UpdateConstants.extraMax, 0);
                    intent1.putExtra(UpdateConstants.extraUpdateResource, params);
                    intent1.putExtra(UpdateConstants.extraUpdateJsonBean, updateInfo);
                    intent1.putExtra(UpdateConstants.extraContinue, true);
                    if (DEBUG) {
                        LogUtils.log("UpdateService", "进入DownApkDialog");
                    }
                    startActivity(intent1);
                }
            }
        }
    }

    private class DownloadTask extends AsyncTask<String, Integer, DownloadResult> {

        private String url;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected DownloadResult doInBackground(String... params) {

            DownloadResult result = DownloadResult.DOWNLOAD_COMPLETED;
            InputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {

                isDownloading = true;

                if (DEBUG) {
                    Log.v("UpdateService", "isDownloading=" + isDownloading);
                }

                this.url = params[0];

                // Writes into a fixed temporary name; onPostExecute renames the file only after a
                // completed download, so a partial file never carries the final name.
                String downloadingFilePath = BaseConstants.APK_FILE_NAME + "_temp_downloading";
                File file = new File(BaseConstants.StorageConstants.DOWNLOAD_DIR, downloadingFilePath);

                if (DEBUG) {
                    Log.v("UpdateService", file.getName());
                }

                // Creates the directory and an empty file when missing; an existing file is
                // truncated by the FileOutputStream below.
                if (!file.exists()) {
                    (new File(BaseConstants.StorageConstants.DOWNLOAD_DIR)).mkdirs();
                    file.createNewFile();
                }
                URLConnection conn = HttpUtils.openConnection2(this.url);
                // Read before connect; the total is broadcast as actionMax so the dialog can set
                // its bar maximum.
                totalBytes = conn.getContentLength();
                conn.connect();
                inputStream = conn.getInputStream();
                Intent intent = new Intent(UpdateConstants.actionMax);
                intent.putExtra(UpdateConstants.extraValue, totalBytes);
                UpdateService.this.sendBroadcast(intent);
                outputStream = new FileOutputStream(file);
                byte[] buffer = new byte[1024];
                long current = 0L;
                int curProgress = 0;
                int temp;
                // Reads 1 KB chunks until end of stream (-1); a zero-byte read just loops again.
                while ((temp = inputStream.read(buffer)) >= 0) {

                    // Checked before writing, so the chunk just read is dropped; the flag is
                    // cleared so the next download is not stopped at once.
                    if (stopRequested) {

                        result = DownloadResult.DOWNLOAD_STOPPED;
                        stopRequested = false;
                        break;
                    }
                    current += temp;

                    // Progress is published only when the whole percent rises, e.g. 5120 of 102400
                    // bytes gives 5; the first published value works out to the bytes read so far.
                    int progress = (int) (100L * current / totalBytes);
                    if (progress > curProgress) {
                        curProgress = (int) (100L * current / totalBytes);
                        publishProgress((int) (current * totalBytes / totalBytes), curProgress);
                    }
                    outputStream.write(buffer, 0, temp);
                }

            } catch (SocketException e) {

                // Socket and host lookup failures are reported as network errors; any other
                // failure falls back to letting a browser fetch the URL.
                result = DownloadResult.NETWORK_ERROR;
            } catch (UnknownHostException e) {

                result = DownloadResult.NETWORK_ERROR;
            } catch (IOException e) {

                result = DownloadResult.BROWSER_DOWNLOAD;
            } catch (Exception e) {

                result = DownloadResult.BROWSER_DOWNLOAD;
            } finally {

                try {
                    // A failure while closing turns any result into IO_ERROR.
                    if (outputStream == null) {
                        if (result == DownloadResult.DOWNLOAD_COMPLETED) {
                            result = DownloadResult.NETWORK_ERROR;
                        }
                    } else {
                        outputStream.close();
                    }
                } catch (Exception e) {
                    result = DownloadResult.IO_ERROR;
                }
            }
            return result;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {

            super.onProgressUpdate(values);
            // Runs on the main thread; it records the bytes for ServiceReceiver, forwards them to
            // the dialog and redraws the notification if it is still shown.
            downloadedBytes = values[0];
            isDownloading = true;
            Intent intent = new Intent(UpdateConstants.actionValue);
            intent.putExtra(UpdateConstants.extraValue, (int) values[0]);
            UpdateService.this.sendBroadcast(intent);

            if (UpdateService.this.notification != null) {
                RemoteViews view = UpdateService.this.notification.contentView;
                view.setTextViewText(UpdateService.this.params.notificationPercentId, values[1] + "%");
                view.setProgressBar(UpdateService.this.params.notificationProgressId, 100, values[1], false);
                UpdateService.this.notificationManager.notify(BaseConstants.NOTIFICATION_TAG.hashCode(), UpdateService.this.notification);
            }
        }

        @Override
        protected void onPostExecute(DownloadResult result) {

            super.onPostExecute(result);
            // Sent first so the dialog sets finishRequested and closes without asking for the
            // notification back.
            Intent intent = new Intent(UpdateConstants.actionFinish);
            UpdateService.this.sendBroadcast(intent);

            if (result.equals(DownloadResult.NETWORK_ERROR)) {
                ProgressToast.showText(UpdateService.this.params.networkErrorText);
            } else if (result.equals(DownloadResult.IO_ERROR)) {
                ProgressToast.showText(UpdateService.this.params.ioErrorText);
            } else if (result.equals(DownloadResult.BROWSER_DOWNLOAD)) {
                // Opens the URL in a viewing app, such as a browser, instead.
                Intent viewIntent = new Intent();
                viewIntent.setAction(Intent.ACTION_VIEW);
                Uri loadUrl = Uri.parse(url);
                viewIntent.setData(loadUrl);
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(viewIntent);
            } else if (result.equals(DownloadResult.DOWNLOAD_STOPPED)) {
            } else {
                if (DEBUG) {
                    Log.v("UpdateService", "下载完成,发送广播");
                }
                String downloadingFilePath = BaseConstants.APK_FILE_NAME + "_temp_downloading";
                File downloadingFile = new File(BaseConstants.StorageConstants.DOWNLOAD_DIR, downloadingFilePath);

                // The final name is the update version, an underscore and the APK file name.
                File apkFile = new File(BaseConstants.StorageConstants.DOWNLOAD_DIR, updateInfo.getVersion() + "_" + BaseConstants.APK_FILE_NAME);
                downloadingFile.renameTo(apkFile);

                // In the foreground the app is told through an actionInstall broadcast; otherwise,
                // unless disabled, the package installer is opened directly on the file.
                if (UpdateConstants.isAppInForeground(UpdateService.this)) {
                    if (DEBUG) {
                        Log.v("UpdateService", "下载完成,App正在运行");
                    }
                    Intent installIntent = new Intent(UpdateConstants.actionInstall);
                    UpdateService.this.sendBroadcast(installIntent);
                } else if (!UpdateFlags.disabled) {

                    if (DEBUG) {
                        Log.v("UpdateService", "下载完成,App没有运行");
                    }
                    Uri uri = Uri.fromFile(apkFile);
                    Intent installIntent = new Intent(Intent.ACTION_VIEW);
                    installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    installIntent.setDataAndType(uri, "application/vnd.android.package-archive");
                    UpdateService.this.startActivity(installIntent);
                }
            }
            // Every result ends here: the notification is removed, the service stopped and the
            // flag cleared.
            UpdateService.this.cancelNotification();
            UpdateService.this.stopSelf();
            isDownloading = false;
            if (DEBUG) {
                Log.v("UpdateService", "isDownloading=" + isDownloading);
            }
        }
    }
}
