/*
 * Callback contract used by CallbackHandler: a delivery check, a result receiver and a completion
 * signal.
 */
package cn.com.dravirex.message.handler;

/**
 * Handler消息返回
 */
public interface HandlerCallback {

    /**
     * 是否需要传递给主线程
     */
    boolean shouldDeliver(Object msg);

    /**
     * HandlerCallback返回
     */
    void onResult(Object msg);

    void onComplete();
}
