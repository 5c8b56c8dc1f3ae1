/*
 * Main-thread loop that, under the queue lock, removes the message just shown, shows the next
 * queued one, and reposts itself after 1 second until the queue is empty.
 */
package cn.com.dravirex.util;

import android.os.Handler;

/**
 * 依次显示队列中的消息
 */
final class QueueDrainer implements Runnable {

    final Handler handler;

    QueueDrainer(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        synchronized (TaskQueue.queue) {
            // 队列为空时,不用重启handler.当有消息正在显示时,不用重叠显示
            TaskQueue.completeCurrent();
            if (!TaskQueue.queue.isEmpty()) {
                TaskQueue.current = TaskQueue.queue.get(0);
                ProgressToast.showText(TaskQueue.current);
                handler.postDelayed(this, 1000L);
            }
        }
    }
}
