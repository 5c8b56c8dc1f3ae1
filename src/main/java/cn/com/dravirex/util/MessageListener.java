package cn.com.dravirex.util;

import android.os.Message;

/**
 * handler回调
 */
public interface MessageListener {

    /**
     * @return whether this listener is still active
     */
    boolean isActive();

    /**
     * Handles a message dispatched by the handler.
     *
     * @param message message
     */
    void onMessage(Message message);

}
