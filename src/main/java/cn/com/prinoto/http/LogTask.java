/*
 * Runnable that shows its stored text through ProgressToast when run on the main thread.
 */
package cn.com.prinoto.http;

import cn.com.dravirex.util.ProgressToast;

final class LogTask implements Runnable {

	final String info;

	LogTask(String info) {
		this.info = info;
	}

	@Override
	public void run() {
		ProgressToast.showText(info);
	}
}
