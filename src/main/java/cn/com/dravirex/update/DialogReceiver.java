/*
 * Applies the service's broadcasts to an open DownApkDialog: progress values, the total size with
 * any bytes already done, a finish signal and toast text.
 */
package cn.com.dravirex.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.com.dravirex.util.ProgressToast;

class DialogReceiver extends BroadcastReceiver {

    final DownApkDialog dialog;

    DialogReceiver(DownApkDialog activity) {
        this.dialog = activity;
    }

    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        if (UpdateConstants.actionValue.equals(action)) {
            int value = intent.getIntExtra(UpdateConstants.extraValue, 0);
            dialog.setDownloadProgress(value);
        } else if (UpdateConstants.actionMax.equals(action)) {
            int max = intent.getIntExtra(UpdateConstants.extraValue, 0);
            // Zero means the sender had nothing to report, so the current max or progress is left
            // as it is; the completed count comes from ServiceReceiver's reply to actionHide.
            if (max != 0) {
                dialog.setMaxProgress(max);
            }
            int completed = intent.getIntExtra(UpdateConstants.extraCompletedSize, 0);
            if (completed != 0) {
                dialog.setDownloadProgress(completed);
            }
        } else if (UpdateConstants.actionFinish.equals(action)) {
            // Set before finish so that onStop and onDestroy skip re-showing the notification once
            // the download has ended.
            dialog.finishRequested = true;
            dialog.finish();
        } else if (UpdateConstants.actionToast.equals(action)) {
            ProgressToast.showText(intent.getStringExtra(UpdateConstants.extraValue));
        }
    }

}
