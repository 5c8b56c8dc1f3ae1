/*
 * Turns a task's success or failure into a message on the controller's handler, chosen by the
 * task's load mode. Callbacks are ignored unless they come from the controller's current task
 * object. On success, REFRESHALL, LOAD and LOADMORE post 1013, 1004 and 1006. On failure they post
 * 1014, 1005 and 1007, with the error attached.
 */
package cn.com.prinoto.controller;

import android.os.Message;
import android.util.Log;

import cn.com.dravirex.net.BaseHandler;
import cn.com.dravirex.net.NetworkRequestListener;
import cn.com.dravirex.net.listener.RequestListener;

class ControllerCallback implements RequestListener {
    final BaseController controller;

    ControllerCallback(BaseController controller) {
        this.controller = controller;
    }

    @Override
    public void onStatusChanged(BaseHandler request) {
        // An identity check, so results from a task object other than the controller's current one
        // are dropped.
        if (controller.task != request) {
            if (BaseController.debugLog) Log.d("BaseController", "the task is invalid!");
            return;
        }
        // REFRESH has no case here, so no message is sent in that mode.
        switch (controller.task.getLoadType()) {
            case REFRESHALL:
                controller.handler.sendMessage(Message.obtain(controller.handler, 1013));
                if (BaseController.debugLog) Log.d("BaseController", "CallBack.refreshall.onSuccess");
                break;
            case LOAD:
                controller.handler.sendMessage(Message.obtain(controller.handler, 1004));
                if (BaseController.debugLog) Log.d("BaseController", "CallBack.load.onSuccess");
                break;
            case LOADMORE:
                controller.handler.sendMessage(Message.obtain(controller.handler, 1006));
                if (BaseController.debugLog) Log.d("BaseController", "CallBack.loadmore.onSuccess");
                break;
        }
    }

    @Override
    public void onRequestFailed(BaseHandler request, NetworkRequestListener.ErrorType error) {
        // The same identity check as for success; a stale task's failure is dropped without
        // logging.
        if (controller.task != request) return;
        switch (controller.task.getLoadType()) {
            case REFRESHALL:
                // The error is passed as the message's obj, for the handler to read.
                controller.handler.sendMessage(Message.obtain(controller.handler, 1014, error));
                if (BaseController.debugLog)
                    Log.d("BaseController", "CallBack.refreshall.onException.type=" + error.toString());
                break;
            case LOAD:
                controller.handler.sendMessage(Message.obtain(controller.handler, 1005, error));
                if (BaseController.debugLog)
                    Log.d("BaseController", "CallBack.load.onException.type=" + error.toString());
                break;
            case LOADMORE:
                controller.handler.sendMessage(Message.obtain(controller.handler, 1007, error));
                if (BaseController.debugLog)
                    Log.d("BaseController", "CallBack.loadmore.onException.type=" + error.toString());
                break;
        }
    }
}
