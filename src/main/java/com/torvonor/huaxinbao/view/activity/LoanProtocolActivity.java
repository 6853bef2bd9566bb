/*
 * Shows a loan agreement page in a WebView, with JavaScript and network images enabled. The page
 * URL is built from a fixed address plus the "loanId" intent extra. The back icon closes the
 * screen.
 */
package com.torvonor.huaxinbao.view.activity;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.conpoment.utils.WebViewManager;

public class LoanProtocolActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionBar;
    @BindView(R.id.tv_righttext)
    TextView mTvRighttext;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected int getContentView() {
        return R.layout.activity_protocol;
    }

    @Override
    protected void initViews() {
        mRlActionBar.setBackground(getResources().getDrawable(R.drawable.right_actionbar_bg));
        mTvTitle.setText("查看协议");
        setLoanProtocol();
    }

    private void setLoanProtocol() {
        WebViewManager webViewManager = new WebViewManager(mWebView);
        webViewManager.enableAdaptive();
        // JavaScript is turned on explicitly, and network images are allowed, before the page
        // loads.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        // Uri.encode escapes reserved characters in the loan id, so values containing characters
        // such as & or = cannot add extra query parameters.
        mWebView.loadUrl("https://loan-app.example/nxjd/front/user/Agreement?type=3&loanId="
                + Uri.encode(getIntent().getStringExtra("loanId")));
    }

    @OnClick({R.id.iv_back})
    void onClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
