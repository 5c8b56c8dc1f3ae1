package com.valdafen.xloan.module.other.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

class PageDownloadListener implements DownloadListener {
    final WebPageActivity activity;

    PageDownloadListener(WebPageActivity activity) {
        this.activity = activity;
    }

    // 网页中的下载交给系统浏览器
    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }
}
