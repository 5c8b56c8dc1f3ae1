/*
 * Takes over every navigation in the page's WebView and cancels loads that hit certificate errors.
 * Before loading a URL, it checks for markers: a session timeout clears the user and opens login,
 * and several path markers open native screens and finish the activity. An umeng-scheme URL logs
 * an analytics event, and a tel: URL opens an outside app. Any other URL is reloaded in the same
 * view with headers, and the auth token header is added only for the first page's host.
 * isFirstPageHost is shared with PageChromeClient.
 */
package com.valdafen.xloan.module.other.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valdafen.xloan.ActivityNavigator;
import com.valdafen.xloan.MainActivity;
import com.valdafen.xloan.libumeng.UmengAnalytics;
import com.valdafen.xloan.util.UserInfoManager;

import java.util.HashMap;
import java.util.Map;

class PageWebViewClient extends WebViewClient {
    final WebPageActivity activity;

    PageWebViewClient(WebPageActivity activity) {
        this.activity = activity;
    }

    // 证书校验失败时取消加载
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling fails the load instead of continuing past the bad certificate.
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // An empty URL loads nothing, but the navigation is still consumed by the true returned
        // below.
        if (!TextUtils.isEmpty(url)) {
            String loadUrl = url.toString().trim();
            // The marker checks are separate ifs, so a URL matching several fires each one, and
            // after finish() the code still falls through to the load below.
            if (loadUrl.contains("sessionTimeOut")) {
                //自动登出
                UserInfoManager.clearUser();
                UserInfoManager.clearToken();
                // The default tab is set before main is started on tab 1, and login is then opened
                // on top.
                MainActivity.sDefaultTab = 1;
                ActivityNavigator.startMainActivityWithTab(1);

                ActivityNavigator.startLoginWithWhere(activity, 1);
                activity.finish();
            }
            if (loadUrl.contains("/xloanFund")) {
                ActivityNavigator.startOrganizingData(activity, activity.saveReserveBean);
                activity.finish();
            }
            if (loadUrl.contains("/xloanCredit")) {
                ActivityNavigator.startOrganizingData(activity, activity.saveReserveBean);
                activity.finish();
            }
            if (loadUrl.contains("/xloanRetailers")) {
                ActivityNavigator.startOrganizingData(activity, activity.saveReserveBean);
                activity.finish();
            }
            if (loadUrl.contains("/sign-success")) {
                ActivityNavigator.startSigningSuccess(activity,activity.applyId,activity.loanType);
                activity.finish();
            }

            if (loadUrl.contains("/sign-fail")) {
                ActivityNavigator.startSigningFailure(activity,activity.applyId,activity.loanType);
                activity.finish();
            }

            Map<String, String> headerMaps = new HashMap<String, String>();
            headerMaps.put("filter-key", "filter-header");
            // The token is sent only to the host the page first loaded from.
            if (isFirstPageHost(webView, loadUrl)
                    && !TextUtils.isEmpty(com.valdafen.xloan.module.users.UserChangeUtils.getUserToken2())) {
                headerMaps.put("x-auth-token", com.valdafen.xloan.module.users.UserChangeUtils.getUserToken2());
            }
            if (loadUrl.contains("xloan://app/webview/umeng?")) {
                try {
                    String[] split = loadUrl.split("\\?");
                    if (split.length >= 2){
                        String pieceOfSplit = split[1];
                        if (pieceOfSplit.contains("=")){
                            String[] equalSplit = pieceOfSplit.split("=");
                            if (equalSplit.length >=2){
                                String umengKey = equalSplit[0];
                                UmengAnalytics.onEvent(activity.getApplication(), umengKey);
                            }
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            } else if (loadUrl.startsWith("tel:")){
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(loadUrl));
                activity.startActivity(intent);
            } else {
                // Reloading here rather than returning false is what allows the custom headers to
                // be attached.
                webView.loadUrl(loadUrl, headerMaps);
            }

        }
        // Always true, so the WebView never performs the navigation itself.
        return true;
    }

    // 仅当目标地址与本页面首次加载的地址同域时返回true
    static boolean isFirstPageHost(WebView webView, String url) {
        WebBackForwardList list = webView.copyBackForwardList();
        WebHistoryItem first = list.getSize() > 0 ? list.getItemAtIndex(0) : null;
        String origin = first != null ? first.getOriginalUrl() : webView.getOriginalUrl();
        if (origin == null) {
            return false;
        }
        String host = Uri.parse(origin).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }
}
