package cn.com.prinoto.ui.base;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.dravirex.BuildConfig;
import cn.com.taldelio.view.dialog.CommonDialog;
import cn.com.taldelio.view.status.StatusView.OnRetryListener;
import cn.com.taldelio.view.status.StatusView.UiErrorType;
import cn.com.taldelio.view.titlebar.TitleBar;

/**
 * 带标题栏的页面: 加载中、出错(可重试)、内容三种状态
 */
public abstract class BaseTitleBarPageFragment extends AbsBaseFragment {

    public static boolean isDebug = BuildConfig.DEBUG;

    // 页面根视图
    protected ViewGroup rootView;
    protected TitleBar titleBar;
    // 上次刷新时间
    protected String lastUpdateTime = time;

    protected CommonDialog.OnDialogListener dialogListener;

    /**
     * 子类先加载 rootView, 再传入此方法作为页面容器
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup rootView, Bundle savedInstanceState) {
        container = rootView;
        return super.onCreateView(inflater, rootView, savedInstanceState);
    }

    @Override
    public void onMessage(Message msg) {
        super.onMessage(msg);
        handleMessage(msg);
    }

    public void handleMessage(Message msg) {
    }

    public void showLoading() {
        showProgressDialog();
    }

    public void hideLoading() {
        dismissProgressDialog();
    }

    public void showError(UiErrorType uiErrorType) {
        hideLoading();
        showErrorView(uiErrorType);
    }

    public void notNetworkConnected() {
        showError(UiErrorType.NetError);
    }

    public void showContent() {
        hideLoading();
        hideErrorView();
    }

    /**
     * 出错界面点击重试时回调
     */
    public void setOnRetryListener(OnRetryListener listener) {
        setErrorViewClickListener(listener);
    }

    public void setDialogListener(CommonDialog.OnDialogListener listener) {
        dialogListener = listener;
    }
}
