/*
 * Request outcome callback: success arrives through onStatusChanged, and failure arrives with its
 * ErrorType but no exception.
 */
package cn.com.dravirex.net.listener;

import cn.com.dravirex.net.BaseHandler;
import cn.com.dravirex.net.NetworkRequestListener.ErrorType;

public interface RequestListener {

	public void onStatusChanged(BaseHandler handler);

	public void onRequestFailed(BaseHandler handler, ErrorType errorType);

}
