/*
 * Base for network requests. It holds the application context, a RequestListener that is never
 * null after construction, an optional NetworkRequestListener callback, and a ForwardingListener
 * that routes handler events back into parseResponse, execute and the listeners. Subclasses supply
 * the parsing and the request itself.
 */
package cn.com.dravirex.net.listener;

import android.content.Context;

import cn.com.dravirex.app.AppBase;
import cn.com.dravirex.net.BaseHandler;
import cn.com.dravirex.net.NetworkRequestListener;
import cn.com.dravirex.net.NetworkResult;

public abstract class AbstractNetworkRequest extends BaseHandler {
	protected Context context = AppBase.getInstance().getApplicationContext();
	protected RequestListener defaultListener = new EmptyRequestListener(this);
	protected RequestListener listener;
	protected NetworkRequestListener callback;

	/**
	 * 构造异步任务， 同时设置了异常的监听
	 * 
	 * @param context
	 * @param listener
	 */
	public AbstractNetworkRequest(Context context, RequestListener listener) {
		super();
		if (context == null) {
			this.context = AppBase.getInstance().getApplicationContext();
		} else {
			this.context = context.getApplicationContext();
		}
		setListener(listener);
	}

	/**
	 * Sets the inherited forwardingListener field and substitutes the no-op defaultListener for a
	 * null listener.
	 */
	private void setListener(RequestListener listener) {
		forwardingListener = new ForwardingListener(this);
		if (listener != null) {
			this.listener = listener;
		} else {
			this.listener = defaultListener;
		}
	}
	
	/**
	 * Returning false makes ForwardingListener report PARSE_EXCEPTION instead of success.
	 */
	public abstract boolean parseResponse(NetworkResult result);
	
	public abstract void execute();

}
