/*
 * Handler callback that re-enables every view in the rotary switch's views list whenever a message
 * arrives. Returning false lets the Handler still run its own handleMessage.
 */
package com.valdafen.xloan.widget;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class EnableButtonsHandler implements Handler.Callback {
    final LoopRotarySwitchView view;

    EnableButtonsHandler(LoopRotarySwitchView view) {
        this.view = view;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 消息处理
        for (int i = 0; i < view.views.size(); i++) {
            ((View) view.views.get(i)).setEnabled(true);
        }

        return false;
    }
}
