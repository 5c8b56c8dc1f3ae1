// Plain stand-in for the HotFix SDK's patch download listener.
package com.taobao.hotfix;

public interface DownloadListener {

	void onSuccess(String path, String hmac);

	void onFailure(String url, int code, String msg);
}
