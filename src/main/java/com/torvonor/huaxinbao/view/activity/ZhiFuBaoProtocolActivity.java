/*
 * Supplies BaseActivity with the agreement layout and sets it up in initViews. It applies the
 * action bar background and title, makes the page adaptive through WebViewManager, turns on
 * JavaScript and network images, and loads the agreement URL with type=2. Tapping the back icon
 * finishes the screen.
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

/**
 * Shows the authorization agreement opened from the Zhima screen, in the same WebView page as the
 * registration agreement.
 */
public class ZhiFuBaoProtocolActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected int getContentView() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initViews() {
        mRlActionBar.setBackground(getResources().getDrawable(R.drawable.right_actionbar_bg));
        mTvTitle.setText("授权协议");
        WebViewManager webViewManager = new WebViewManager(mWebView);
        webViewManager.enableAdaptive();
        // These settings are applied before loadUrl, so the first page load already runs scripts
        // and fetches images.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.loadUrl("https://app.example/nxjd/front/user/Agreement?type=2");
    }

    @OnClick({R.id.iv_back})
    void onClicked(View view) {
        // Only iv_back is handled. Any other id does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
