/*
 * Generic paged-list controller that keeps one network task and one item list, which it shares
 * with that task. loadData, loadMoreData and refreshAllData each cancel any run of the task, set
 * its load mode and a new request id, and execute it through the TaskManager. The task fills the
 * list itself. ControllerCallback then posts a handler message for the outcome.
 */
package cn.com.prinoto.controller;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import cn.com.dravirex.net.TaskManager;
import cn.com.dravirex.net.listener.RequestListener;
import cn.com.prinoto.AppConfig;
import cn.com.prinoto.model.LoadMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public abstract class BaseController<T> extends ControllerBase {
    static final boolean debugLog = AppConfig.isLogEnabled;
    protected BaseControllerTask<T> task = null;
    /**
     * Passed to the task, which clears and appends to it. getItems returns this same list, not a
     * copy.
     */
    protected List<T> items = new ArrayList<T>();
    /**
     * Built in the field initializer with this, so every controller has its own callback.
     */
    protected RequestListener taskCallback = new ControllerCallback(this);

    public abstract BaseControllerTask<T> createTask(Context context, RequestListener callback, List<T> list);

    public BaseController(Context context, Handler handler) {
        super(context, handler);
    }


    /**
     * Creates the task on first use; on later calls it cancels the current run instead. reset then
     * returns paging to page 1 before a LOAD.
     */
    public void loadData() {
        if (BaseController.debugLog) Log.d("BaseController", "load...");

        if (task != null) {
            taskManager.cancel(task);
        } else {
            task = createTask(context, taskCallback, items);
        }
        task.reset();
        task.setLoadType(LoadMode.LOAD);
        // The id is current milliseconds plus a random 0 to 9999; for example, 5000 ms plus 42
        // gives 5042.
        task.setRequestId(System.currentTimeMillis() + new Random().nextInt(10000));
        if (TaskManager.canExecute(task)) {
            taskManager.execute(task);
        }
    }

    /**
     * Does nothing until loadData has created the task. It does not reset, so the next page number
     * carries on.
     */
    public void loadMoreData() {
        if (BaseController.debugLog) Log.d("BaseController", "loadMore...");
        if (task != null) {
            taskManager.cancel(task);
            task.setLoadType(LoadMode.LOADMORE);
            task.setRequestId(System.currentTimeMillis() + new Random().nextInt(10000));
            if (TaskManager.canExecute(task)) {
                taskManager.execute(task);
            }
        }
    }

    /**
     * The task then asks for page 1 with a page size equal to the current item count.
     */
    public void refreshAllData() {
        if (BaseController.debugLog) Log.d("BaseController", "refreshAll...");
        if (task != null) {
            taskManager.cancel(task);
            task.setLoadType(LoadMode.REFRESHALL);
            task.setRequestId(System.currentTimeMillis() + new Random().nextInt(10000));
            if (TaskManager.canExecute(task)) {
                taskManager.execute(task);
            }
        }
    }

    public boolean isEmpty() {
        return items.size() == 0;
    }

    public List<T> getItems() {
        return items;
    }

    /**
     * False before any task exists; afterwards it reflects the task's hasMore flag.
     */
    public boolean hasMoreData() {
        return task != null && task.hasMorePages();
    }

    public boolean isTaskActive() {
        return task != null && task.isRunning();
    }
}
