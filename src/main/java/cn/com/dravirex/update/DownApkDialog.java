/*
 * Shows download progress for an app update in a dialog-like activity, laid out from resource ids
 * carried in the launching intent. On a fresh launch it starts UpdateService to download. When
 * relaunched with the continue extra, it sends an actionHide broadcast asking the service to hide
 * its notification and report the totals. DialogReceiver feeds progress into setMaxProgress and
 * setDownloadProgress, which post to ProgressHandler to redraw the size and percent text. Leaving
 * without a finish signal broadcasts actionShow so the service puts its notification back;
 * finishRequested suppresses this once the service reports the end.
 */
package cn.com.dravirex.update;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.dravirex.BuildConfig;
import cn.com.dravirex.util.HandlerUtil;
import cn.com.libutils.utils.FormatUtils;

import java.lang.ref.WeakReference;

/**
 * 下载提示框
 */
public class DownApkDialog extends Activity {

    private static final boolean DEBUG = BuildConfig.DEBUG;

    private TextView titleView;
    private TextView messageView;
    /**
     * Package-visible so BackgroundClickListener and DialogReceiver can read it; null when the
     * layout has no view for the configured id.
     */
    ProgressBar progressBar;
    private TextView percentView;
    private TextView sizeView;

    private TextView backgroundButton;
    private TextView stopButton;
    private BroadcastReceiver receiver;

    private DialogResources params;
    private UpdateInfo updateInfo;
    private Intent intent;
    /**
     * Total download size in bytes as last given to setMaxProgress; sent back to the service with
     * each actionShow so a re-shown notification keeps it.
     */
    int totalSize;

    private Handler handler;
    /**
     * Set by DialogReceiver on actionFinish; while it is false, onStop and onDestroy broadcast
     * actionShow.
     */
    boolean finishRequested = false;

    /**
     * Coalesces redraws: message 0 is queued only if none is pending, so a burst of progress
     * updates yields one text refresh.
     */
    private void refreshProgress() {
        if (handler != null && !handler.hasMessages(0)) {
            handler.sendEmptyMessage(0);
        }
    }

    final void setMaxProgress(int value) {
        if (progressBar != null) {
            progressBar.setMax(value);
            refreshProgress();
        }
        // Stored even without a progress bar, since BackgroundClickListener and the lifecycle
        // broadcasts use it.
        totalSize = value;
    }

    public void setDownloadProgress(int value) {
        if (progressBar != null) {
            progressBar.setProgress(value);
            refreshProgress();
        }
    }

    /**
     * Back hands the download over to the notification: actionShow carries the total so the
     * service can rebuild it, then the dialog closes.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(UpdateConstants.actionShow);
        intent.putExtra(UpdateConstants.extraMax, totalSize);
        sendBroadcast(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.intent = getIntent();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Both extras must be present, since params and updateInfo are dereferenced below without
        // a null check.
        params = HandlerUtil.cast(intent.getSerializableExtra(UpdateConstants.extraUpdateResource),
                DialogResources.class);
        updateInfo = HandlerUtil.cast(intent.getSerializableExtra(UpdateConstants.extraUpdateJsonBean), UpdateInfo.class);
        // The layout is set before the disabled check, so a disabled dialog still inflates it
        // before finishing.
        setContentView(params.layoutId);

        if (UpdateFlags.disabled) {
            finish();
            return;
        }

        String type = updateInfo.getType();
        titleView = (TextView) findViewById(params.titleViewId);
        messageView = (TextView) findViewById(params.messageViewId);
        progressBar = (ProgressBar) findViewById(params.progressBarId);
        percentView = (TextView) findViewById(params.percentViewId);
        sizeView = (TextView) findViewById(params.sizeViewId);

        backgroundButton = (TextView) findViewById(params.backgroundButtonId);
        stopButton = (TextView) findViewById(params.stopButtonId);

        handler = new ProgressHandler(this);

        if (titleView != null) {
            if (!TextUtils.isEmpty(params.titleText)) {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(params.titleText);
            } else {
                titleView.setVisibility(View.GONE);
            }
        }
        if (messageView != null) {
            if (!TextUtils.isEmpty(updateInfo.getMessage())) {
                messageView.setVisibility(View.VISIBLE);
                messageView.setText(updateInfo.getMessage());
            } else {
                messageView.setVisibility(View.GONE);
            }
        }

        if (backgroundButton != null) {
            if (!TextUtils.isEmpty(params.backgroundButtonText)) {
                // When the update type is "2" neither button is shown, and onKeyDown also swallows
                // Back for that type.
                if("2".equals(type)){
                    backgroundButton.setVisibility(View.GONE);
                }else {
                    backgroundButton.setVisibility(View.VISIBLE);
                    backgroundButton.setText(params.backgroundButtonText);
                    backgroundButton.setOnClickListener(new BackgroundClickListener(this));
                }
            } else {
                backgroundButton.setVisibility(View.GONE);
            }
        }
        if (stopButton != null) {
            if (!TextUtils.isEmpty(params.stopButtonText)) {

                if("2".equals(type)){

                    stopButton.setVisibility(View.GONE);
                }else {

                    stopButton.setVisibility(View.VISIBLE);
                    stopButton.setText(params.stopButtonText);
                    stopButton.setOnClickListener(new StopClickListener(this));
                }
            } else {
                stopButton.setVisibility(View.GONE);
            }
        }

        if (percentView != null) {
            percentView.setVisibility(View.VISIBLE);
        }

        if (sizeView != null) {
            sizeView.setVisibility(View.VISIBLE);
        }

        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }

        receiver = new DialogReceiver(this);

        // A continue launch comes from the service or its notification while the download runs; a
        // nonzero max is applied at once, and actionHide asks the service to drop the notification
        // and reply with its byte counts.
        if (intent.hasExtra(UpdateConstants.extraContinue)) {
            if (intent.getIntExtra(UpdateConstants.extraMax, 0) != 0) {
                this.setMaxProgress(intent.getIntExtra(UpdateConstants.extraMax, 0));
                Intent intent1 = new Intent(UpdateConstants.actionHide);
                intent1.putExtra(UpdateConstants.extraMax, intent.getIntExtra(UpdateConstants.extraMax, 0));
                sendBroadcast(intent1);
            }
        } else {
            // A fresh launch starts the download; the extras are forwarded only when the resource
            // extra is present, and the service reads it into its own params.
            Intent intent1 = new Intent(this, UpdateService.class);
            if (intent.getExtras().get(UpdateConstants.extraUpdateResource) != null) {
                intent1.putExtras(intent.getExtras());
            }
            startService(intent1);
        }

        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(UpdateConstants.actionValue);
        filter.addAction(UpdateConstants.actionMax);
        filter.addAction(UpdateConstants.actionFinish);
        filter.addAction(UpdateConstants.actionToast);
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Leaving without the finish signal re-shows the notification with the known total; the
        // receiver registered in onCreate is then unregistered.
        if (!finishRequested) {
            Intent intent = new Intent(UpdateConstants.actionShow);
            intent.putExtra(UpdateConstants.extraMax, totalSize);
            sendBroadcast(intent);
        }

        if (receiver != null) {
            unregisterReceiver(receiver);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {

            // Type "2" consumes the Back key so the dialog stays open; other types finish here,
            // and onStop then broadcasts actionShow because finishRequested is still false.
            String type = updateInfo.getType();
            if("2".equals(type)){

                return true;
            }else {

                this.finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestart() {
        // Returning to the foreground hides the notification again, and the service answers with
        // actionMax so the bar is refreshed.
        Intent intent = new Intent(UpdateConstants.actionHide);
        sendBroadcast(intent);
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only continue launches ask, on every resume, for the notification to be hidden and the
        // counts to be resent.
        if (this.intent.hasExtra(UpdateConstants.extraContinue)) {
            Intent intent = new Intent(UpdateConstants.actionHide);
            sendBroadcast(intent);
        }
    }

    @Override
    protected void onStop() {
        // Stopping while the download continues, e.g. after pressing Home, puts the notification
        // back with the known total.
        if (!finishRequested) {
            Intent intent = new Intent(UpdateConstants.actionShow);
            intent.putExtra(UpdateConstants.extraMax, totalSize);
            sendBroadcast(intent);
        }
        super.onStop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming ACTION_DOWN stops the Activity's default touch handling from running, since
        // that handling may finish the window on an outside touch.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Holds the activity weakly so a queued message does not keep a destroyed dialog in memory.
     */
    private static class ProgressHandler extends Handler {

        private final WeakReference<DownApkDialog> dialogRef;

        public ProgressHandler(DownApkDialog activity) {
            dialogRef = new WeakReference<DownApkDialog>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            DownApkDialog activity = dialogRef.get();
            if (activity != null) {

                if (activity.progressBar != null) {

                    // Reads back from the bar rather than from fields, so the text matches what
                    // setMax and setProgress last set.
                    int finished = activity.progressBar.getProgress();
                    int total = activity.progressBar.getMax();

                    if (activity.sizeView != null) {
                        activity.sizeView.setText(String.format("%1s/%2s",
                                FormatUtils.formatSize(finished), FormatUtils.formatSize(total)));
                    }

                    if (activity.percentView != null) {
                        // E.g. 300 of 1200 bytes gives 25%; integer truncation keeps 1199 of 1200
                        // at 99%.
                        int percent = (int) (((double) finished / (double) total) * 100);
                        activity.percentView.setText(percent + "%");
                    }
                }
            }
        }
    }
}
