/*
 * Handles only the first message it receives and turns its what code into calls on a
 * HandlerCallback, always finishing with onComplete. Messages run on the constructing thread's
 * looper, or on the main looper when that thread has none. The dispatched flag makes every later
 * message a no-op.
 */
package cn.com.dravirex.message.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.com.dravirex.BuildConfig;

/**
 * 只处理收到的第一条消息,并将结果交给 {@link HandlerCallback}
 */
public class CallbackHandler extends Handler {
    private static final boolean DEBUG = BuildConfig.DEBUG;

    HandlerCallback callback;

    private boolean allowNull = false;
    /**
     * Set on the first handled message and never cleared, so onComplete fires at most once per
     * instance.
     */
    private boolean dispatched = false;

    public CallbackHandler(HandlerCallback callback, boolean allowNull) {
        // 无 Looper 的线程(如工作线程)发起时, 结果交给主线程
        super(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        // Of all the branches, allowNull changes what happens only for code 2 with a non-null
        // object.
        this.allowNull = allowNull;
        this.callback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!dispatched) {
            dispatched = true;

            switch (msg.what) {
            case 0: // 正常结果
                this.callback.onResult(msg.obj);
                break;

            case 1: // 取消
                if (!allowNull) { // 取消操作,不传递结果,但是也不需要设置中断标志
                }
                this.callback.shouldDeliver(null);
                break;

            case 2: // 空结果
                if (msg.obj == null) {
                    if (!allowNull) { // 空结果,不传递结果,但是也不需要设置中断标志
                    }
                    this.callback.shouldDeliver(null);
                } else {
                    // Here shouldDeliver's return decides whether deliver runs; with allowNull
                    // true, null is offered instead of the object.
                    if (!allowNull && msg.obj != null) {
                        if (this.callback.shouldDeliver(msg.obj)) {
                            deliver(msg.obj);
                        }
                    } else {
                        this.callback.shouldDeliver(null);
                    }
                }
                break;

            case 3: // 中断
                if (!allowNull) {
                    // 中断,不传递结果.但是也不需要设置中断标志
                }
                this.callback.shouldDeliver(null);
                break;

            default:
                break;
            }

            // Runs for every code, including unknown ones that reach default.
            this.callback.onComplete();
            super.handleMessage(msg);
        }
    }

    private void deliver(Object result) {

    }
}
