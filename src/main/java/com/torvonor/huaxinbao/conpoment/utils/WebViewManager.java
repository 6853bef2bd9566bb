/*
 * Wraps one WebView. The constructor may route page loads through OkGo's OkHttp client.
 * enableAdaptive turns on JavaScript and viewport fitting and returns this, so calls can be
 * chained.
 */
package com.torvonor.huaxinbao.conpoment.utils;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lzy.okgo.OkGo;

import okhttp3.Request;
import okhttp3.Response;

/**
 * WebView设置
 */
public class WebViewManager {

    private WebView mWebView;

    public WebViewManager(WebView webView) {
        this.mWebView = webView;
        // With the server setting, pages load through OkGo's client, which sends them to that server.
        if (System.getProperty(OkGo.SERVER_PROPERTY) != null) {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    try {
                        // Runs synchronously on the thread WebView uses for interception, with
                        // whatever configuration the shared OkGo client carries.
                        Response response = OkGo.getInstance().getOkHttpClient()
                                .newCall(new Request.Builder().url(request.getUrl().toString()).build()).execute();
                        // Only the MIME part is kept, so "text/html; charset=gbk" becomes
                        // "text/html". text/html is assumed when the header is missing, and the
                        // encoding passed on is fixed at UTF-8.
                        String type = response.header("Content-Type", "text/html").split(";")[0];
                        return new WebResourceResponse(type, "UTF-8", response.body().byteStream());
                    } catch (Exception e) {
                        // Returning null lets the WebView fetch the resource itself.
                        return null;
                    }
                }
            });
        }
    }

    /**
     * 页面自适应屏幕宽度
     */
    public WebViewManager enableAdaptive() {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Wide viewport together with overview mode zooms the page out until its width fits the
        // view.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        return this;
    }
}
