/*
 * Holds unique pending toast texts and starts one QueueDrainer when the first item arrives, so the
 * texts show one after another, each for about a second.
 */
package cn.com.dravirex.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;

import cn.com.dravirex.app.AppBase;

/**
 * 创建顺序队列
 *
 * <p>
 * 多次 {@link TaskQueue#enqueue(String)} 没有显示之前也只是将会显示一次
 * </p>
 */

public class TaskQueue {

    static ArrayList<String> queue = new ArrayList<String>();

    static String current;

    /**
     * Removes the head only if it is the text being shown, then clears current; does nothing while
     * current is empty.
     */
    public static void completeCurrent() {
        if (!TextUtils.isEmpty(current)) {
            if (!queue.isEmpty() && current.equals(queue.get(0))) {
                queue.remove(0);
            }
            current = null;
        }
    }

    public static boolean contains(String text) {
        if (!queue.isEmpty()) {
            int count = queue.size();
            for (int i = 0; i < count; i++) {
                if (TextUtils.equals(text, queue.get(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void enqueue(String text) {
        if (!TextUtils.isEmpty(text)) {
            AppBase appBase = AppBase.getContext();
            synchronized (queue) {
                if (appBase != null) {
                    if (!contains(text)) {
                        queue.add(text);

                        // Size 1 means the queue was empty and no drainer is looping. For example,
                        // enqueue a posts a drainer, which shows a; enqueue b makes size 2 and
                        // posts nothing; the next run removes a and shows b, and the one after
                        // removes b and stops.
                        if (queue.size() == 1) {
                            try {
                                // 队列只有一个消息时,开始消费队列
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.post(new QueueDrainer(handler));
                            } catch (RuntimeException e) {
                                // 无法创建Handler时忽略
                            }
                        }
                    }
                } else {
                    queue.clear();// 在不使用上下文的情况下清除没有显示的消息
                }
            }
        }
    }

}
