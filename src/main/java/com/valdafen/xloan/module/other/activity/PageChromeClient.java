/*
 * Acts as the page's WebChromeClient: it shows JavaScript alerts in the app's own dialog, and on
 * every progress update it calls page JavaScript functions with the user's values and drives the
 * loading indicator and title. It reads and writes the activity's webView, progressBar,
 * showProgress, titleName and titleView fields. User-specific values are passed only while the
 * current page shares its host with the first page, as checked by
 * PageWebViewClient.isFirstPageHost.
 */
package com.valdafen.xloan.module.other.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.com.taldelio.view.dialog.CustomDialog;
import cn.com.libutils.utils.PrefsUtil;

import java.util.HashMap;
import java.util.Map;

class PageChromeClient extends WebChromeClient {
    final WebPageActivity activity;

    PageChromeClient(WebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message,
                             JsResult result) {
        // The alert is confirmed as soon as the dialog is shown, so page script resumes without
        // waiting for the button. Returning true tells the WebView not to show its own dialog.
        CustomDialog.Builder builder = new CustomDialog.Builder(view.getContext());
        builder.setMessage(message);
        builder.setLeftButton("确定", new AlertConfirmListener(this));
        builder.create().show();
        result.confirm();
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);

        // Re-enabled on every callback so the javascript: calls below can run.
        activity.webView.getSettings().setJavaScriptEnabled(true);

        // Same header set as PageWebViewClient uses; the token header is added only when a token
        // exists.
        Map<String, String> headerMaps = new HashMap<String, String>();
        headerMaps.put("filter-key", "filter-header");
        if (!TextUtils.isEmpty(com.valdafen.xloan.module.users.UserChangeUtils.getUserToken2())) {
            headerMaps.put("x-auth-token", com.valdafen.xloan.module.users.UserChangeUtils.getUserToken2());
        }


        // 用户信息只交给与首次加载页面同域的页面
        boolean firstPageHost = PageWebViewClient.isFirstPageHost(view, view.getUrl());
        // This block and the three after it run again on each progress tick, so the page functions
        // may be called several times during one load.
        String userToken = com.valdafen.xloan.module.users.UserChangeUtils.getUserToken2();
        if (firstPageHost && !TextUtils.isEmpty(userToken)) {
            //通知h5当前用户userToken
            activity.webView.loadUrl("javascript:getUserTokenForNative('" + userToken + "')", headerMaps);
        }

        String userId = com.valdafen.xloan.module.users.UserChangeUtils.getUserID2();
        if (firstPageHost && !TextUtils.isEmpty(userId)) {
            //通知h5当前用户
            activity.webView.loadUrl("javascript:getUserId('" + userId + "')", headerMaps);
        }

        String applyId = com.valdafen.xloan.module.users.UserChangeUtils.getApplyId2();
        if (firstPageHost && !TextUtils.isEmpty(applyId)) {
            //通知h5当前用户
            activity.webView.loadUrl("javascript:getApplyId('" + applyId + "')", headerMaps);
        }
        String phoneNum = com.valdafen.xloan.module.users.UserChangeUtils.getAccount2();
        if (firstPageHost && !TextUtils.isEmpty(phoneNum)) {
            //通知h5当前用户
            activity.webView.loadUrl("javascript:getPhoneNum('" + phoneNum + "')", headerMaps);
        }
        // Passed on every callback, with or without the host check.
        String clientType="ANDROID";
        activity.webView.loadUrl("javascript:getClientType('" + clientType + "')");

        String cityID = PrefsUtil.getString("XLOANS_CITY_ID");
        if (!TextUtils.isEmpty(cityID)) {
            //通知h5 城市名称
            activity.webView.loadUrl("javascript:getCityName('" + cityID + "')", headerMaps);
        }

        String xloanType = String.valueOf(activity.pageSource);
        if (!TextUtils.isEmpty(xloanType)) {
            //通知h5 导流Type
            activity.webView.loadUrl("javascript:getXloanType('" + xloanType + "')", headerMaps);
        }
        // UI实现进度条
        if (newProgress == 100) {
            // At 100 only one indicator is cleared: the bar when showProgress is set, otherwise
            // the loading overlay.
            if (activity.showProgress) {
                activity.progressBar.setVisibility(View.GONE);
            } else {
                activity.hideLoading();
            }
            String webTitle = activity.webView.getTitle();
            // The title changes only once the page reports a non-empty title; a passed-in
            // titleName that is not blank then wins, so a titleName of "  " falls back to the page
            // title.
            if (webTitle != null && webTitle.length() > 0) {
                if (activity.titleName != null && activity.titleName.trim().length() != 0) {//取传过来的title title规则判断
                    activity.titleView.setText(activity.titleName);
                } else {//取webTitle
                    activity.titleView.setText(webTitle);
                }
            }
        } else {
            // Below 100 the bar is made visible and updated, or the loading overlay is shown with
            // no delay.
            if (activity.showProgress) {
                if (activity.progressBar.getVisibility() == View.GONE) {
                    activity.progressBar.setVisibility(View.VISIBLE);
                }
                activity.progressBar.setProgress(newProgress);
            } else {
                activity.showLoadingDelayed(0);
            }
        }
    }
}
