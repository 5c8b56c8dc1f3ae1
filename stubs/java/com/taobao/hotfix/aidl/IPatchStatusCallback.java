// Plain stand-in for the HotFix SDK's AIDL patch status callback (no remote patch service here).
package com.taobao.hotfix.aidl;

public interface IPatchStatusCallback {

	void onload(int patchType, int state, String message, int patchId);
}
