/*
 * Hides the bill fragment's loading view when a message with what 0 reaches this handler; other
 * messages are ignored.
 */
package com.valdafen.xloan.module.other.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MyBillHandler extends Handler {
    final MyBillFragment fragment;

    MyBillHandler(MyBillFragment fragment) {
        this.fragment = fragment;
    }

    @Override

    public void handleMessage(Message msg) {
        if (msg.what == 0) {
            fragment.loadingView.setVisibility(View.GONE);
        }
    }

}
