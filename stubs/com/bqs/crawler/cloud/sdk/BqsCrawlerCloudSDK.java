// Stand-in for the sign-in SDK (com.bqs.crawler.cloud.sdk): answers the listener from the params it was given.
package com.bqs.crawler.cloud.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class BqsCrawlerCloudSDK {
    private static BqsParams sParams;
    private static Activity sActivity;
    private static OnLoginResultListener sListener;

    private BqsCrawlerCloudSDK() {
    }

    public static void setParams(BqsParams params) {
        sParams = params;
    }

    public static void setFromActivity(Activity activity) {
        sActivity = activity;
    }

    public static void setOnLoginResultListener(OnLoginResultListener listener) {
        sListener = listener;
    }

    /** Succeeds when name, id number and mobile are all given; otherwise fails with a parameter error. */
    public static void loginAlipay() {
        final OnLoginResultListener listener = sListener;
        if (listener == null) return;
        final BqsParams p = sParams;
        final boolean ok = p != null && !TextUtils.isEmpty(p.getName())
                && !TextUtils.isEmpty(p.getCertNo()) && !TextUtils.isEmpty(p.getMobile());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (ok) listener.onLoginSuccess(0);
                else listener.onLoginFailure("CCOM3004", "参数错误", 0);
            }
        });
    }
}
