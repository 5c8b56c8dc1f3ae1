/*
 * Base support-library fragment that manages overlay views inside a container the subclass
 * supplies. These are a lazily built loading view and error view laid out below the title bar, a
 * modal loading dialog, and a load-more footer, each added to or removed from the view tree on
 * demand. Messages arrive through the handler from HandlerDelegate, and onMessage maps codes to
 * show or hide calls, so code can drive the overlays by sending codes. The container must be
 * assigned before onCreateView runs and before any overlay is shown. Pause and resume are
 * forwarded to listed child fragments, and activity launches fall back to the host activity when
 * the fragment call throws.
 */
package cn.com.prinoto.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import cn.com.dravirex.util.HandlerDelegate;
import cn.com.dravirex.util.MessageListener;
import cn.com.prinoto.AppConfig;
import cn.com.prinoto.R;
import cn.com.taldelio.view.error.ErrorView;
import cn.com.taldelio.view.status.StatusView.OnRetryListener;
import cn.com.taldelio.view.status.StatusView.UiErrorType;
import cn.com.taldelio.view.loading.LoadingView;
import cn.com.taldelio.view.loading.dialog.LoadingDialog;
import cn.com.taldelio.view.loadmore.LoadMoreView;
import cn.com.taldelio.view.loadmore.LoadMoreView.LoadMoreState;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;

public abstract class AbsBaseFragment extends Fragment implements MessageListener {

    public interface FragmentCallback {
    }

    private static final String TAG = AbsBaseFragment.class.getSimpleName();
    private static final boolean DEBUG = AppConfig.isLogEnabled;

    /**
     * Formatted as hours and minutes when the fragment is constructed, e.g. 14:05; getTime
     * refreshes it.
     */
    protected String time = new SimpleDateFormat("HH:mm").format(System.currentTimeMillis());
    public Context context;
    protected FragmentActivity activity;
    /**
     * Child fragments listed here receive onPause and onResume from this fragment while they are
     * added.
     */
    protected List<AbsChildFragment> childFragments = new LinkedList<AbsChildFragment>();

    // 视图容器
    protected ViewGroup container;
    // 错误提示界面
    private ErrorView errorView;
    private RelativeLayout.LayoutParams errorLayoutParams;
    private OnRetryListener errorViewClickListener;
    // 加载提示界面
    private LoadingView loadingView;
    private RelativeLayout.LayoutParams loadingLayoutParams;
    // 加载更多界面
    protected LoadMoreView footerView;
    // 回调监听器
    protected FragmentCallback callback;

    private LoadingDialog progressDialog;
    /**
     * Handler whose messages reach onMessage, because the delegate is given this fragment as its
     * listener.
     */
    protected final Handler handler = new HandlerDelegate(this).getHandler();
    private boolean clickable = false;
    /**
     * Column count handed to the load-more footer when a subclass creates it.
     */
    protected int columnCount = 2;

    protected LoadMoreState loadMoreState = LoadMoreState.Unknown;
    protected boolean enabled = true;

    /**
     * Detaches the loading view and drops the reference so the next showDialog builds a new one;
     * when the view has no parent, the instance is kept for reuse. Package-private so
     * FragmentAnimationListener can call it when a hide animation ends.
     */
    void removeLoadingView() {
        if (loadingView != null) {
            if (loadingView.getParent() != null) {
                ((ViewGroup) loadingView.getParent()).removeView(loadingView);
                loadingView = null;
            }
        }
    }

    /**
     * Creates the error view on first use and makes sure it sits in container, moving it out of
     * any other parent first because a view that already has a parent cannot be added again.
     * Layout params and the retry listener are reapplied on every call, so a listener set later
     * through setErrorViewClickListener takes effect the next time the view is shown.
     */
    private void addErrorView() {
        if (DEBUG)
            Log.d(TAG, "addErrorView: " + errorView);
        if (errorView == null) {
            errorView = new ErrorView(context);
        }
        ViewGroup errorViewParent = (ViewGroup) errorView.getParent();
        if (errorViewParent != container) {
            if (errorViewParent != null) {
                errorViewParent.removeView(errorView);
            }
            if (DEBUG)
                Log.d(TAG, "mViewGroup.addView...");
            container.addView(errorView);
        }
        initErrorLayoutParams();
        errorView.setLayoutParams(errorLayoutParams);
        errorView.setOnErrorViewClickListener(errorViewClickListener);
    }

    /**
     * The view is hidden, detached and dropped only when it is attached; the next showErrorView
     * then creates a fresh view.
     */
    private void removeErrorView() {
        if (errorView != null) {
            if (errorView.getParent() != null) {
                errorView.setVisibility(View.GONE);
                ((ViewGroup) errorView.getParent()).removeView(errorView);
                errorView = null;
            }
        }
    }

    private void removeLoadMoreView() {
        if (footerView != null) {
            if (footerView.getParent() != null) {
                footerView.setVisibility(View.GONE);
                ((ViewGroup) footerView.getParent()).removeView(footerView);
                footerView = null;
            }
        }
    }

    /**
     * Reformats the current clock time on each call, so the field always holds the latest value,
     * e.g. 09:30 at half past nine.
     */
    public String getTime() {
        time = new SimpleDateFormat("HH:mm").format(System.currentTimeMillis());
        return time;
    }

    /**
     * Shows the in-layout loading view: it is built lazily, moved into container if it sits
     * elsewhere, sized to fill it below the title bar, then shown with the given resource and
     * message.
     */
    protected void showDialog(int resId, String msg) {
        if (loadingView == null) {
            loadingView = new LoadingView(context);
        }
        if (clickable) {
            loadingView.setClickable(true);
        }
        ViewGroup loadingViewParent = (ViewGroup) loadingView.getParent();
        if (loadingViewParent != container) {
            if (loadingViewParent != null) {
                loadingViewParent.removeView(loadingView);
            }
            container.addView(loadingView);
        }
        initLoadingLayoutParams();
        loadingView.setLayoutParams(loadingLayoutParams);
        loadingView.show(resId, msg);
    }

    /**
     * Modal dialog variant that does nothing for a null context. The dialog is built once, so msg
     * only counts on the first call and later calls reshow the same dialog.
     */
    protected void showDialog(Context context, String msg) {
        if (context != null) {
            if (progressDialog == null) {
                progressDialog = new LoadingDialog(context, msg);
            }
            progressDialog.show();
        }
    }

    @Override
    public void onMessage(Message msg) {
        // Codes map to overlay actions: 1010 shows the default loading view, 1011 removes it
        // without animation, 1008 and 1009 show and dismiss the dialog, and 1000 only logs when a
        // callback is set. Other codes are ignored here.
        switch (msg.what) {
            case 1010:
                showDefaultLoading();
                break;
            case 1011:
                hideLoadingWithoutAnimation();
                break;
            case 1008:
                showProgressDialog();
                break;
            case 1009:
                dismissProgressDialog();
                break;
            case 1000:
                if (callback != null) {
                    if (DEBUG) {
                        Log.d(TAG, "loadFinish...");
                    }
                }
                break;
        }
    }

    /**
     * A null animation removes the view at once; otherwise removal waits for the animation's end
     * through FragmentAnimationListener. Does nothing when no loading view exists.
     */
    protected void hideLoadingView(Animation animation) {
        if (loadingView == null) {
            return;
        }
        if (animation == null) {
            removeLoadingView();
            return;
        }
        animation.setAnimationListener(new FragmentAnimationListener(this));
        loadingView.startAnimation(animation);
    }

    /**
     * Shows the exception button, with no custom text and a text size of 0.
     */
    public void showErrorView(final UiErrorType uiErrorType) {
        showErrorViewWithOptions(uiErrorType, true, null, 0);
    }

    protected void showErrorViewWithOptions(UiErrorType uiErrorType, boolean showExceptionButton, String text, int textSize) {
        addErrorView();
        errorView.show(uiErrorType, showExceptionButton, text, textSize);
    }

    /**
     * A null listener is ignored and the previous one stays in place.
     */
    public void setErrorViewClickListener(OnRetryListener errorViewClickListener) {
        if (errorViewClickListener != null) {
            this.errorViewClickListener = errorViewClickListener;
        }
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    protected void showLoading(int flag, String msg) {
        showDialog(flag, msg);
    }

    /**
     * True only while the fragment is added to an activity and not detached.
     */
    @Override
    public boolean isActive() {
        return isAdded() && !isDetached();
    }

    /**
     * Built once: fills the parent and sits below the title_bar sibling, a rule that applies only
     * when the parent is a RelativeLayout holding that id.
     */
    protected void initLoadingLayoutParams() {
        if (loadingLayoutParams == null) {
            loadingLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            loadingLayoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
        }
    }

    protected void showDefaultLoading() {
        // Flag 1 is passed through as the resource argument of showDialog.
        showLoading(1, null);
    }

    protected void hideLoadingWithoutAnimation() {
        hideLoadingView(null);
    }

    public void showProgressDialog() {
        showDialog(getActivity(), null);
    }

    public void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Returns the activity captured in onCreate, so it is null before onCreate runs.
     */
    @Override
    public Context getContext() {
        return context;
    }

    protected void initErrorLayoutParams() {
        if (errorLayoutParams == null) {
            errorLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            errorLayoutParams.addRule(RelativeLayout.BELOW, R.id.title_bar);
        }
    }

    public void hideErrorView() {
        removeErrorView();
    }

    protected void hideLoadMoreView() {
        removeLoadMoreView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        context = getActivity();
    }

    /**
     * Returns the container a subclass built, first detaching it from any previous parent so the
     * framework can attach it again when the view is recreated. When no container is set, it
     * returns null and the fragment has no view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.container != null) {
            if (this.container.getParent() != null) {
                ((ViewGroup) this.container.getParent()).removeView(this.container);
            }
            return this.container;
        } else {
            return this.container;
        }
    }

    /**
     * After detaching, clears the framework fragment's private child fragment manager field by
     * reflection. If the field is missing or inaccessible in the library in use, the exception is
     * rethrown unchecked and detach fails.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Forwards pause to each listed child that is currently added; onResume below does the same
     * for resume.
     */
    @Override
    public void onPause() {
        super.onPause();
        for (AbsChildFragment fragment : childFragments) {
            if (fragment.isAdded()) {
                fragment.onPause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (AbsChildFragment fragment : childFragments) {
            if (fragment.isAdded()) {
                fragment.onResume();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * If the fragment launch throws any exception, the error is logged and the host activity
     * retries with startActivityIfNeeded and request code -1. With no host activity, the launch is
     * dropped.
     */
    @Override
    public void startActivity(Intent intent) {
        try {
            super.startActivity(intent);
        } catch (Exception e) {
            if (e != null) {
                if (DEBUG)
                    Log.e(TAG, "startActivity.error=" + e.toString());
                e.printStackTrace();
            }
            FragmentActivity fa = getActivity();
            if (fa != null) {
                fa.startActivityIfNeeded(intent, -1);
            }
        }
    }

    /**
     * Same fallback, but requestCode is kept so a result can still reach the host activity.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        try {
            super.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            if (e != null) {
                if (DEBUG)
                    Log.e(TAG, "startActivity.error=" + e.toString());
                e.printStackTrace();
            }
            FragmentActivity fa = getActivity();
            if (fa != null) {
                fa.startActivityIfNeeded(intent, requestCode);
            }
        }
    }
}
