/*
 * Click handler for the confirm button of the alert dialog shown by the chrome client; it keeps
 * that client but its onClick body is empty.
 */
package com.valdafen.xloan.module.other.activity;

import android.content.DialogInterface;

class AlertConfirmListener implements DialogInterface.OnClickListener {
    final PageChromeClient chromeClient;

    AlertConfirmListener(PageChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
