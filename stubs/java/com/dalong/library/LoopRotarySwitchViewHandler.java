// Replacement for dalong's LoopRotarySwitchViewHandler (com.dalong.library): while looping, calls onLoop() every loop time.
package com.dalong.library;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class LoopRotarySwitchViewHandler extends Handler {

	private static final int MSG_LOOP = 1000;

	private boolean loop;
	private long loopTime;

	public LoopRotarySwitchViewHandler(int loopTime) {
		super(Looper.getMainLooper());
		this.loopTime = loopTime;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == MSG_LOOP && loop) {
			onLoop();
			sendEmptyMessageDelayed(MSG_LOOP, loopTime);
		}
	}

	public void setLoop(boolean loop) {
		this.loop = loop;
		removeMessages(MSG_LOOP);
		if (loop) {
			sendEmptyMessageDelayed(MSG_LOOP, loopTime);
		}
	}

	public void setLoopTime(long loopTime) {
		this.loopTime = loopTime;
	}

	public abstract void onLoop();
}
