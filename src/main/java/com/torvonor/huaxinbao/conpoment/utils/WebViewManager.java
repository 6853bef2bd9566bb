package com.torvonor.huaxinbao.conpoment.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * WebView设置
 */
public class WebViewManager {

    private WebView mWebView;

    public WebViewManager(WebView webView) {
        this.mWebView = webView;
    }

    /**
     * 页面自适应屏幕宽度
     */
    public WebViewManager enableAdaptive() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        return this;
    }
}
