// Stand-in for the sign-in SDK's login listener (com.bqs.crawler.cloud.sdk).
package com.bqs.crawler.cloud.sdk;

public interface OnLoginResultListener {
    void onLoginSuccess(int type);

    void onLoginFailure(String resultCode, String resultDesc, int type);
}
