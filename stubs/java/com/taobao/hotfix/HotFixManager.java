// Plain stand-in for the Alibaba Baichuan HotFix SDK's service core (patch query, download and AndFix loading can't run here).
package com.taobao.hotfix;

import android.content.Context;

import com.taobao.hotfix.aidl.IPatchStatusCallback;

public class HotFixManager {

	private static final HotFixManager instance = new HotFixManager();

	public Context mApp;

	public IPatchStatusCallback mPatchLoadStatusStub;

	public static HotFixManager getInstance() {
		return instance;
	}

	public void initialize(Context context, String appVersion, String appId, IPatchStatusCallback callback) {
		this.mApp = context.getApplicationContext();
		this.mPatchLoadStatusStub = callback;
	}

	/** No patch service here: there is never a new patch. */
	public void queryNewHotPatch() {
	}
}
