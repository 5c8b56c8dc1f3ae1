package com.valdafen.xloan.ui.base;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.Window;

import cn.com.dravirex.util.HandlerDelegate;
import cn.com.dravirex.util.MessageListener;
import cn.com.taldelio.view.loading.dialog.LoadingDialog;
import cn.com.libutils.utils.ScreenUtils;
import cn.com.libutils.utils.PrefsUtil;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.Urls;
import com.valdafen.xloan.bean.UserChangeBean;
import com.valdafen.xloan.hotfix.HotFixHelper;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.module.users.fragment.UserInfoFragment;
import com.valdafen.xloan.report.ReportManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public abstract class BaseActivity extends SwipeBackActivity implements MessageListener {

    private static final String TAG = BaseActivity.class.getSimpleName();
    protected final Handler handler;
    private LoadingDialog loadingDialog;
    protected Intent intent;
    public boolean needGestureCheck;
    public boolean isRunning;
    protected String createdTimeText;
    private SwipeBackLayout swipeBackLayout;
    private ArrayList<TouchListener> touchListeners = new ArrayList();

    private void installCrashHandler() {
        Thread.currentThread().setUncaughtExceptionHandler(new CrashHandler(this));
    }

    private void initIntent() {
        this.intent = getIntent();
    }

    private void initScreenMetrics() {
        DisplayMetrics displayMetrics = ScreenUtils.getDisplayMetrics(this);
        if (displayMetrics != null) {
            Urls.Defaults.defaultInt = displayMetrics.widthPixels;
            Urls.Defaults.defaultMode = displayMetrics.heightPixels;
            Urls.Defaults.defaultScale = displayMetrics.density;
        }
    }

    private void initSwipeBack() {
        swipeBackLayout = getSwipeBackLayout();
        swipeBackLayout.setEdgeTrackingEnabled(1);
        swipeBackLayout.setEnableGesture(true);
    }

    public BaseActivity() {
        needGestureCheck = true;
        isRunning = false;
        createdTimeText = (new SimpleDateFormat("HH:mm")).format(Long.valueOf(System.currentTimeMillis()));
        handler = (new HandlerDelegate(this)).getHandler();
    }

    protected void showLoading(Context context, String loadingText) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(context, loadingText);
        }
        loadingDialog.show();
    }

    protected abstract void refreshOnResume();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        installCrashHandler();
        initScreenMetrics();
        initIntent();
        initSwipeBack();
        HotFixHelper.checkHotPatch(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initIntent();
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmengAnalytics.onPageEnd(getClass().getSimpleName());
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (!isAppForeground()) {
            needGestureCheck = false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        UmengAnalytics.onPageStart(getClass().getSimpleName());
        ReportManager.clearCache();
        // Coming back from the background: ask for the stored gesture password
        if (!needGestureCheck) {
            needGestureCheck = true;
            UserChangeBean userChange = UserChangeBean.getUserChange();
            if (userChange != null) {
                String userId = userChange.getUserID();
                if (!TextUtils.isEmpty(userId)) {
                    String gestureStr = (String) PrefsUtil.getAll("gesturesPwd").get("pass" + userId);
                    if (gestureStr != null) {
                        Bundle gestureBundle = new Bundle();
                        gestureBundle.putString("pwd", gestureStr);
                        gestureBundle.putString("userID", userId);
                        gestureBundle.putString("gesture", "11");
                        if (!UserInfoFragment.avatarDialogShown){
                            UserInfoFragment.avatarDialogShown = false;
                            ActivityNavigator.startBkg(this, gestureBundle);
                        }
                    }
                }
            }
        }
        refreshOnResume();
    }

    @Override
    public void onMessage(Message message) {
        switch (message.what) {
            case 1008:
                showDefaultLoading();
                break;
            case 1009:
                hideLoading();
                break;
        }
    }

    public void addTouchListener(TouchListener listener) {
        touchListeners.add(listener);
    }

    public void setGestureEnabled(boolean enabled) {
        swipeBackLayout.setEnableGesture(enabled);
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    public void showLoadingDelayed(int time) {
        handler.sendEmptyMessageDelayed(1008, (long) time);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        TouchListener listener;
        for (Iterator iterator = touchListeners.iterator(); iterator.hasNext(); listener.onTouch(ev)) {
            listener = (TouchListener) iterator.next();
        }
        return super.dispatchTouchEvent(ev);
    }

    protected void exitApp() {
        Process.killProcess(Process.myPid());
        System.exit(0);
    }

    protected void showDefaultLoading() {
        showLoading(this, null);
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public boolean isAppForeground() {
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        } else {
            Iterator iterator = appProcesses.iterator();

            ActivityManager.RunningAppProcessInfo appProcess;
            do {
                if (!iterator.hasNext()) {
                    return false;
                }

                appProcess = (ActivityManager.RunningAppProcessInfo) iterator.next();
            } while (!appProcess.processName.equals(packageName) || appProcess.importance != 100);

            return true;
        }
    }

    public interface TouchListener {
        public void onTouch(MotionEvent motionEvent);
    }
}
