package com.valdafen.xloan.module.other.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.com.taldelio.view.bottombar.ButtomBar;
import cn.com.taldelio.view.titlebar.TitleBar;

import com.valdafen.xloan.R;
import com.valdafen.xloan.Urls;
import com.valdafen.xloan.ui.base.BaseFragment;

/**
 * 借款攻略
 */
public class RaidersFragment extends BaseFragment implements ButtomBar.OnTabChangeListener {

    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        if (rootView == null) {
            context = getActivity().getBaseContext();
            rootView = (ViewGroup) inflater.inflate(R.layout.fragment_raiders, null);
            titleBar = (TitleBar) rootView.findViewById(R.id.title_bar);
            titleBar.setTitleItemState("ID_BACK", false);
            titleBar.setTitleItem("ID_TITLE_TEXT", View.VISIBLE, "\u501f\u6b3e\u653b\u7565", -1);
            webView = (WebView) rootView.findViewById(R.id.wv_raiders);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient());
            webView.loadUrl(Urls.PagePaths.guidePath);
        }
        return super.onCreateView(inflater, rootView, savedInstanceState);
    }

    @Override
    public void onTabChanged(int index) {
    }
}
