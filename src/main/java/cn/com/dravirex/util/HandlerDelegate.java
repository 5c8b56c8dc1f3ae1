/*
 * Pairs a MessageListener with a Handler that holds it only weakly, so messages reach the listener
 * only while it is still reachable and isActive returns true.
 */
package cn.com.dravirex.util;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 弱引用Handler
 */
public class HandlerDelegate implements MessageListener {

    private static class WeakMessageHandler extends Handler {
        private final WeakReference<MessageListener> listenerRef;

        public WeakMessageHandler(MessageListener messageListener) {
            listenerRef = new WeakReference<MessageListener>(messageListener);
        }

        @Override
        public void handleMessage(Message msg) {
            // Drops the message when the listener has been collected or is inactive.
            MessageListener messageListener = (listenerRef != null ? listenerRef.get() : null);
            if (messageListener != null && messageListener.isActive()) {
                messageListener.onMessage(msg);
            }
        }
    }

    /**
     * A strong reference is kept here, so the listener cannot be collected while this delegate is
     * reachable.
     */
    private final MessageListener listener;

    private final WeakMessageHandler handler;

    /**
     * The delegate listens to itself; the defaults below accept every message and do nothing with
     * it.
     */
    public HandlerDelegate() {
        this.listener = this;
        this.handler = new WeakMessageHandler(listener);
    }

    public HandlerDelegate(MessageListener messageListener) {
        this.listener = messageListener;
        this.handler = new WeakMessageHandler(listener);
    }

    public final Handler getHandler() {
        return handler;
    }

    @Override
    public void onMessage(Message message) {

    }

    @Override
    public boolean isActive() {
        return true;
    }

}
