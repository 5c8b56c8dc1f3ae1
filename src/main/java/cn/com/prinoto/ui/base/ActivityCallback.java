/*
 * Bridges a handler callback into StatTitleBarFragmentActivity: onResult posts code 1015 with the
 * result, which the activity's onMessage passes to ErrorTypeMapper.setupTitleBar.
 */
package cn.com.prinoto.ui.base;

import android.os.Message;

import cn.com.dravirex.message.handler.HandlerCallback;

class ActivityCallback implements HandlerCallback {
    final StatTitleBarFragmentActivity activity;

    ActivityCallback(StatTitleBarFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Object obj) {
        Message msg = activity.handler.obtainMessage(1015, obj);
        activity.handler.sendMessage(msg);
    }

    @Override
    public void onComplete() {
    }

    /**
     * Also posts 1015, but with no payload, and always reports false.
     */
    @Override
    public boolean shouldDeliver(Object obj) {
        Message msg = activity.handler.obtainMessage(1015, null);
        activity.handler.sendMessage(msg);
        return false;
    }
}
