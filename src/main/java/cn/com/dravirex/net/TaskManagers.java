package cn.com.dravirex.net;

import android.content.Context;

public class TaskManagers {

	private static TaskManager instance;

	public static synchronized TaskManager getInstance(Context context) {
		if (instance == null) {
			instance = new TaskManager(context.getApplicationContext());
		}
		return instance;
	}
}
