/*
 * Shows the registration agreement in a WebView. initViews styles the action bar and sets the
 * title "Registration agreement". It then configures the WebView and loads the agreement page from
 * the server. The back arrow finishes the activity.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.conpoment.utils.WebViewManager;

public class ProtocolActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView mWebView;

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionBar;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private String css;

    @Override
    protected int getContentView() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initViews() {
        mRlActionBar.setBackground(getResources().getDrawable(R.drawable.topbar_background));
        mTvTitle.setText("注册协议");
        setRegistProtocol();
    }

    private void setRegistProtocol() {
        // WebViewManager is given the same WebView that the settings below are applied to, so its
        // adaptive setup and these settings act on one view.
        WebViewManager webViewManager = new WebViewManager(mWebView);
        webViewManager.enableAdaptive();
        // JavaScript is turned on before loadUrl so the page's scripts can run from the first
        // load.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Passing false lets the page load images over the network.
        mWebView.getSettings().setBlockNetworkImage(false);
        // The type=1 query parameter picks which agreement the server returns.
        mWebView.loadUrl("https://app.example/nxjd/front/user/Agreement?type=1");
    }

    @OnClick({R.id.iv_back})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
