/*
 * Sends the dialog to the background: it broadcasts actionShow with the total size and a percent
 * so the service can show its notification, then closes the dialog.
 */
package cn.com.dravirex.update;

import android.content.Intent;
import android.view.View;

class BackgroundClickListener implements View.OnClickListener {

    final DownApkDialog dialog;

    BackgroundClickListener(DownApkDialog activity) {
        this.dialog = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(UpdateConstants.actionShow);
        intent.putExtra(UpdateConstants.extraMax, dialog.totalSize);
        if (dialog.progressBar != null) {
            // Percent is progress over totalSize, e.g. 512000 of 1024000 bytes gives 50.
            intent.putExtra(UpdateConstants.extraPercent, (int) ((double) dialog.progressBar.getProgress() / dialog.totalSize * 100));
        }

        dialog.sendBroadcast(intent);
        dialog.finish();
    }

}
