/*
 * Handles the stop button: it broadcasts actionStop with true, which makes the download loop break
 * on its next chunk.
 */
package cn.com.dravirex.update;

import android.content.Intent;
import android.view.View;

class StopClickListener implements View.OnClickListener {

    final DownApkDialog dialog;

    StopClickListener(DownApkDialog activity) {
        this.dialog = activity;
    }

    public void onClick(View v) {
        Intent intent = new Intent(UpdateConstants.actionStop);
        intent.putExtra(UpdateConstants.extraValue, true);
        dialog.sendBroadcast(intent);
    }
}
