/*
 * Activity base that receives messages through a HandlerDelegate handler and updates its titleBar
 * when code 1015 arrives. ActivityCallback posts that code, so the callback held here feeds the
 * title bar. It also unregisters an optional broadcast receiver on destroy.
 */
package cn.com.prinoto.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.com.dravirex.BuildConfig;
import cn.com.dravirex.message.handler.HandlerCallback;
import cn.com.dravirex.util.HandlerDelegate;
import cn.com.dravirex.util.MessageListener;
import cn.com.prinoto.utils.ErrorTypeMapper;
import cn.com.taldelio.view.titlebar.TitleBar;

public class StatTitleBarFragmentActivity extends StatFragmentActivity implements MessageListener {
    private static final boolean DEBUG = BuildConfig.DEBUG;
    private boolean registered = false;
    protected final Handler handler = new HandlerDelegate(this).getHandler();

    protected TitleBar titleBar;

    private ActivityReceiver receiver;
    private HandlerCallback messageCallback = new ActivityCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Always reports active, unlike the fragment base, which checks attachment.
     */
    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void onMessage(Message msg) {
        // 1015 passes its payload, which may be null, to ErrorTypeMapper.setupTitleBar; other
        // codes are ignored.
        switch (msg.what) {
            case 1015:
                ErrorTypeMapper.setupTitleBar(this, msg.obj, titleBar);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregister errors are swallowed and the field is cleared, so destroy always reaches
        // super.onDestroy.
        try {
            if (receiver != null) {
                unregisterReceiver(receiver);
                receiver = null;
            }
        } catch (Exception e) {
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    class ActivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }
}
