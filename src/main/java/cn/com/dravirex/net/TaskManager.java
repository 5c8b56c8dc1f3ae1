package cn.com.dravirex.net;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络任务管理: 在线程池中执行请求,结果交给任务的 forwardingListener
 */
public class TaskManager {

	final Context context;
	private final ExecutorService threadPool = Executors.newFixedThreadPool(3);

	TaskManager(Context context) {
		this.context = context;
	}

	public static boolean canExecute(BaseHandler handler) {
		return handler != null && !handler.isRunning();
	}

	public void execute(BaseHandler handler) {
		handler.forwardingListener.onStatusChanged(handler);
		threadPool.execute(new TaskRunner(this, handler));
	}

	public void cancel(BaseHandler handler) {
		if (handler.request != null) {
			handler.request.abort();
		}
		handler.setRunning(false);
	}
}
