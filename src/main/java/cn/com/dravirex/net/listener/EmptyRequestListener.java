/*
 * A no-op RequestListener that AbstractNetworkRequest installs when given no listener, so
 * forwarding code can call it unconditionally.
 */
package cn.com.dravirex.net.listener;

import cn.com.dravirex.net.BaseHandler;
import cn.com.dravirex.net.NetworkRequestListener.ErrorType;

class EmptyRequestListener implements RequestListener {

	final AbstractNetworkRequest request;
    EmptyRequestListener(AbstractNetworkRequest abstractnetworkrequest) {
        request = abstractnetworkrequest;
    }

	@Override
	public void onStatusChanged(BaseHandler handler) {
	}

	@Override
	public void onRequestFailed(BaseHandler handler, ErrorType errorType) {
	}

}
