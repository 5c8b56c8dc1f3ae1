// Replacement for dalong's LoopRotarySwitchViewHandler (com.dalong.library, obfuscated name b.a_2): while looping, calls b() every loop time.
package com.dalong.library.b;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public abstract class a_2 extends Handler {

	private static final int MSG_LOOP = 1000;

	private boolean loop;
	private long loopTime;

	public a_2(int loopTime) {
		super(Looper.getMainLooper());
		this.loopTime = loopTime;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == MSG_LOOP && loop) {
			b();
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

	public abstract void b();
}
