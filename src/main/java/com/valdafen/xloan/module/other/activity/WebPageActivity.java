package com.valdafen.xloan.module.other.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dravirex.util.ProgressToast;

import com.valdafen.xloan.R;
import com.valdafen.xloan.bean.LoansSaveReserveBean;
import com.valdafen.xloan.Urls.PagePaths;
import com.valdafen.xloan.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class WebPageActivity extends BaseActivity  {

    private boolean isLoansH5;
    WebView webView;
    TextView titleView;
    private ImageView backButton;
    private TextView closeButton;
    ProgressBar progressBar;
    int pageSource;
    private boolean showCloseBtn = false;//左上角叉号关闭按钮标识;
    private String url = "";
    private  String lastUrl = "";
    String titleName="";
    private String extraText="";
    String applyId="";
    String loanType="";
    LoansSaveReserveBean saveReserveBean = new LoansSaveReserveBean();
    boolean showProgress = true;
    private RelativeLayout jsBridgeLayout;

    private static final String TAG21 = WebPageActivity.class.getSimpleName();
    private static final Boolean DEBUG = false;

    private void parseIntent() {
        Intent intent = this.intent;
        url = intent.getStringExtra("url");
        isLoansH5 = intent.getBooleanExtra("loansH5Tag", false);
        titleName = intent.getStringExtra("titleName");
        pageSource = intent.getIntExtra("where",0);
        showCloseBtn = intent.getBooleanExtra("showCloseBtnFlag",false);
        showProgress = intent.getBooleanExtra("showProgress",true);
        applyId = intent.getStringExtra("applyId");
        loanType = intent.getStringExtra("loanType");
        saveReserveBean = (LoansSaveReserveBean) intent.getSerializableExtra("LoansSaveReserveBean");
        if (url == null) {
            url = "";
        } else {
            String creditPath = PagePaths.creditPath;
            String fundPath = PagePaths.fundPath;
            String shopPath = PagePaths.shopPath;
            if (url.contains(creditPath)| url.contains(fundPath)| url.contains(shopPath)) { //附加用户参数
                url = url + appendUserParams();
            }
        }
    }

    private String appendUserParams() {
        StringBuilder builder = new StringBuilder();
        if (!url.contains("?")) {
            builder.append("?");
        } else {
            builder.append("&");
        }
        String token = com.valdafen.xloan.module.users.UserChangeUtils.getUserToken2();
        String userId = com.valdafen.xloan.module.users.UserChangeUtils.getUserID2();
        String applyId = com.valdafen.xloan.module.users.UserChangeUtils.getApplyId2();
        String phone = com.valdafen.xloan.module.users.UserChangeUtils.getAccount2();
        String xloanType = String.valueOf(pageSource);
        builder.append("userToken=");
        if (!TextUtils.isEmpty(token)) {
            builder.append(token);
        }
        builder.append("&user_id=");
        if (!TextUtils.isEmpty(userId)) {
            builder.append(userId);
        }
        builder.append("&apply_id=");
        if (!TextUtils.isEmpty(applyId)) {
            builder.append(applyId);
        }
        builder.append("&phone_number=");
        if (!TextUtils.isEmpty(phone)) {
            builder.append(phone);
        }
        builder.append("&clientType=").append("ANDROID");
        builder.append("&xloan_type=");
        if (!TextUtils.isEmpty(xloanType)) {
            builder.append(xloanType);
        }
        builder.append("&log_channel=").append("cardniu");
        return builder.toString();
    }

    private void findViews() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        titleView = (TextView) findViewById(R.id.textView_title);
        closeButton = (TextView) findViewById(R.id.tv_closeBtn);
        webView = (WebView) findViewById(R.id.webView_content);
        jsBridgeLayout=(RelativeLayout) findViewById(R.id.jsbridge_layout);
        if (showCloseBtn) {
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }

        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        if (showProgress) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.titleBar);
            progressBar.setLayoutParams(layoutParams);
            jsBridgeLayout.addView(progressBar);
        }
    }


    private void setListeners() {
        backButton.setOnClickListener(new BackClickListener(this));

        closeButton.setOnClickListener(new CloseClickListener(this));

        webView.setWebChromeClient(new PageChromeClient(this));

        webView.setWebViewClient(new PageWebViewClient(this));

        webView.setDownloadListener(new PageDownloadListener(this));

    }

    /**
     * 配置 Webview
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        webView.setVerticalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setBuiltInZoomControls(true);// 支持缩放
        webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR); // 最宽
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);// 缓存模式
        webSettings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true
        webSettings.setAppCacheEnabled(false);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (url != null && url.trim().length() != 0) {
            String lowerCaseUrl = url.trim().toLowerCase();
            Map<String, String> headerMaps = new HashMap<String, String>();
            headerMaps.put("filter-key", "filter-header");
            if (!TextUtils.isEmpty(com.valdafen.xloan.module.users.UserChangeUtils.getUserToken2())) {
                headerMaps.put("x-auth-token", com.valdafen.xloan.module.users.UserChangeUtils.getUserToken2());
            }
            if (lowerCaseUrl.contains("http")) {
                webView.loadUrl(url, headerMaps);
            } else {
                webView.loadUrl("http://" + url, headerMaps);
            }
        } else {
            ProgressToast.showText("加载出错~");
        }

    }

    final void closePage() {
        WebPageActivity.this.finish();
    }

    @Override
    protected void refreshOnResume() {
        parseIntent();
        if(!lastUrl.equals(url)) {
            lastUrl  = url;
            setupWebView();
        }
    }

    /**
     * 当网页可以后退，就返回上一级，否则，直接关闭当前页面
     */
    protected void goBackOrClose() {
        if (webView.canGoBack()) {
            if (!isLoansH5) {
                webView.goBack();
            } else {
                closePage();
            }
        } else {
            closePage();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_page);
        parseIntent();
        findViews();
        setListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.clearCache(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBackOrClose();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
