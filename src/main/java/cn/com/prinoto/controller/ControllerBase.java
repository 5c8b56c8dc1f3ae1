/*
 * Holds the context and handler that subclasses use, and obtains a TaskManager for the context
 * from TaskManagers.getInstance to run their tasks.
 */
package cn.com.prinoto.controller;

import android.content.Context;
import android.os.Handler;

import cn.com.dravirex.net.TaskManager;
import cn.com.dravirex.net.TaskManagers;

public class ControllerBase {

    protected Context context = null;
    protected Handler handler = null;

    protected TaskManager taskManager;

    protected ControllerBase(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;

        taskManager = TaskManagers.getInstance(this.context);
    }
}
