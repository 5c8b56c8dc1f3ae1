package cn.com.dravirex.net;

import android.util.Log;

import org.apache.http.client.methods.HttpUriRequest;

/**
 * 网络请求任务基类
 */
public abstract class BaseHandler {

	protected NetworkRequestListener forwardingListener;
	protected HttpUriRequest request;
	private volatile boolean running = false;
	private long requestId;

	public abstract HttpUriRequest createRequest();

	public boolean isRunning() {
		return running;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}

	public void setRequestId(long requestId) {
		this.requestId = requestId;
	}

	protected void logRequest(String data) {
		Log.d(getClass().getSimpleName(), "request " + requestId + ": " + data);
	}
}
