/*
 * Paged list fragment driven by handler messages: a BaseController loads the first page, more
 * pages or all data, and completion codes route to handlers that dismiss the dialog, update the
 * list or footer, and show mapped errors. Each completion also schedules code 1001 after 500 ms,
 * which calls the subclass's refreshData. Codes not handled here fall through to the superclass.
 * Subclasses must set pageLoader, and must set adapter before a load-more completes.
 */
package cn.com.prinoto.ui.base;

import android.os.Message;
import android.util.Log;
import android.widget.ListView;

import cn.com.dravirex.BuildConfig;
import cn.com.dravirex.net.NetworkRequestListener.ErrorType;
import cn.com.dravirex.util.MessageListener;
import cn.com.dravirex.util.ProgressToast;
import cn.com.prinoto.R;
import cn.com.prinoto.controller.BaseController;
import cn.com.prinoto.utils.ErrorTypeMapper;
import cn.com.taldelio.view.loadmore.LoadMoreView;
import cn.com.taldelio.view.loadmore.LoadMoreView.LoadMoreListener;

import java.util.List;

public abstract class BaseMultiPageFragment<T> extends BaseTitleBarPageFragment implements MessageListener {
    private static final boolean DEBUG = BuildConfig.DEBUG;

    protected BaseController<T> pageLoader;
    protected List<T> dataList;
    protected BaseListAdapter<T> adapter;

    protected ListView listView;

    // 子视图监听器
    protected LoadMoreListener loadMoreListener = new EmptyViewListener(this);

    protected abstract void refreshData();
    protected abstract void updateView();

    /**
     * Schedules code 1001, which onMessage handles by calling refreshData after mils milliseconds.
     */
    protected void refreshDelayed(int mils) {
        handler.sendEmptyMessageDelayed(1001, mils);
    }

    /**
     * 无网络: 显示网络错误, 延时结束刷新
     */
    public void showNetworkError(int mils) {
        notNetworkConnected();
        refreshDelayed(mils);
    }

    @Override
    public void onMessage(Message msg) {
        // Failure codes 1005, 1007 and 1014 expect an ErrorType in msg.obj; the matching success
        // codes substitute NO_EXCEPTION.
        switch (msg.what) {
            case 1001:
                refreshData();
                break;
            case 1002:
                reload();
                break;
            case 1012:
                refreshAll();
                break;
            case 1004:
                onRefreshCompleted(true, ErrorType.NO_EXCEPTION);
                break;
            case 1005:
                onRefreshCompleted(false, (ErrorType) msg.obj);
                break;
            case 1006:
                onLoadMoreCompleted(true, ErrorType.NO_EXCEPTION);
                break;
            case 1007:
                onLoadMoreCompleted(false, (ErrorType) msg.obj);
                break;
            case 1013:
                onRefreshAllCompleted(true, ErrorType.NO_EXCEPTION);
                break;
            case 1014:
                onRefreshAllCompleted(false, (ErrorType) msg.obj);
                break;
            case 1000:
                if (callback != null) {
                    if (DEBUG) {
                        Log.d("BaseMultiPageFragment", "loadFinish...");
                    }
                }
                break;
            default:
                super.onMessage(msg);
        }
    }

    /**
     * On success with an empty loader, the load-more footer is built once from the current state
     * and column count, then added only when the list reports exactly one footer. With a non-empty
     * loader, the footer is removed. updateView then redraws. On failure, the error type is mapped
     * for the error view.
     */
    protected void onRefreshCompleted(boolean success, ErrorType errorType) {
        dismissProgressDialog();
        hideErrorView();
        if (DEBUG)
            Log.d("BaseMultiPageFragment", "onRefreshCompleted.success");
        refreshDelayed(500);
        if (success) {
            if (pageLoader.isEmpty()) {
                if (listView != null) {
                    if (footerView == null) {
                        footerView = new LoadMoreView(context, loadMoreState, columnCount, loadMoreListener);
                    }
                    if (listView.getFooterViewsCount() == 1) {
                        listView.addFooterView(footerView);
                    }
                }
            } else {
                if (listView != null) {
                    listView.removeFooterView(footerView);
                }
            }
            updateView();
        } else {
            showErrorView(ErrorTypeMapper.convertErrorType(errorType));
        }
    }

    /**
     * The adapter is notified only on success. When the loader has no more data, a no_data toast
     * appears whether or not this page succeeded; an error view is shown only for a failure while
     * more data remains.
     */
    protected void onLoadMoreCompleted(boolean success, ErrorType errorType) {
        if (DEBUG)
            Log.d("BaseMultiPageFragment", "onLoadMoreCompleted.success");
        refreshDelayed(500);
        if (success) {
            adapter.notifyDataSetChanged();
        }
        if (pageLoader.hasMoreData()) {
            if (!success) {
                showErrorView(ErrorTypeMapper.convertErrorType(errorType));
            }
        } else {
            ProgressToast.showText(context.getResources().getString(R.string.no_data));
        }
    }

    protected void onRefreshAllCompleted(boolean success, ErrorType errorType) {
        dismissProgressDialog();
        if (DEBUG)
            Log.d("BaseMultiPageFragment", "onRefreshAllCompleted.success");
        refreshDelayed(500);
        if (success) {
            updateView();
        } else {
            showErrorView(ErrorTypeMapper.convertErrorType(errorType));
        }
    }

    protected void onEmptyViewClick() {
        if (DEBUG)
            Log.d("BaseMultiPageFragment", "onEmptyViewClick");
    }

    /**
     * Shows the dialog and starts a first-page load; onRefreshCompleted dismisses the dialog.
     */
    public void reload() {
        showProgressDialog();
        pageLoader.loadData();
    }

    /**
     * While a load is running or after the last page, only the delayed refresh is scheduled, so
     * repeated triggers start no duplicate request.
     */
    public void loadMore() {
        if ((pageLoader.isTaskActive()) || (!pageLoader.hasMoreData())) {
            refreshDelayed(500);
        } else {
            pageLoader.loadMoreData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Like reload, but asks the loader for all data; onRefreshAllCompleted dismisses the dialog.
     */
    protected void refreshAll() {
        showProgressDialog();
        pageLoader.refreshAllData();
    }
}
