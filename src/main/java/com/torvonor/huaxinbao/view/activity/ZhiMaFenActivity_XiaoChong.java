/*
 * Fetches an authorization page URL from the app's Api and shows it in a WebView. The screen
 * closes when the page navigates to a URL containing a fixed marker. initViews sets up the WebView
 * and sends request 45. The reply arrives in mHandler, which either loads the returned URL or
 * shows the server's message for one second and then closes.
 */
package com.torvonor.huaxinbao.view.activity;

import android.app.ProgressDialog;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SPUtils;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.conpoment.utils.WebViewManager;
import com.torvonor.huaxinbao.entity.ZhiMaFenResultDTO;
import com.torvonor.huaxinbao.request.Api;

import java.util.Map;

public class ZhiMaFenActivity_XiaoChong extends BaseActivity {
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionBar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected int getContentView() {
        return R.layout.activity_zhimafen;
    }

    @Override
    protected void initViews() {
        // Api delivers its replies to mHandler. The 45 sent at the end of initViews is the
        // msg.what value that mHandler's switch checks.
        mApi = new Api(mHandler, ZhiMaFenActivity_XiaoChong.this);
        mRlActionBar.setBackground(getResources().getDrawable(R.drawable.right_actionbar_bg));
        mTvTitle.setText("芝麻分授权");
        WebViewManager wm = new WebViewManager(mWebView);
        wm.enableAdaptive();
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling stops the load, so a page whose certificate fails is not shown.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                boolean flag = false;
                // A URL containing "hxbmmp123456" ends the flow: the screen shows a toast and
                // finishes, and flag stays false. Any other URL goes to the default WebViewClient
                // handling.
                if (url.contains("hxbmmp123456")) {
                    Toast.makeText(ZhiMaFenActivity_XiaoChong.this, "芝麻分授权完成", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    flag = super.shouldOverrideUrlLoading(view, url);
                }
                return flag;
            }
        });
        // The user_id is read from SPUtils at the moment the request is sent.
        mApi.getXiaoChongUrl(45, SPUtils.getInstance().getString("user_id"));
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // An arg1 of -1 counts as a failed request. It only shows a server-error toast, and
            // the WebView stays blank.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 45:
                        // The reply is parsed twice. First it goes into a raw Map just to test for
                        // a "success" key, then into ZhiMaFenResultDTO when that key exists.
                        final Map<String, Object> result = mGson.fromJson(msg.obj.toString(), Map.class);
                        if (result.containsKey("success")) {
                            ZhiMaFenResultDTO dto = mGson.fromJson(msg.obj.toString(), ZhiMaFenResultDTO.class);
                            // success is compared as the string "true". An empty data value loads
                            // nothing and leaves the page blank.
                            if (!EmptyUtils.isEmpty(dto) && !EmptyUtils.isEmpty(dto.getData()) && dto.getSuccess().equals("true")) {
                                mWebView.loadUrl(dto.getData());
                            }
                        } else {
                            // Without a "success" key, the reply's "data" value is shown as a
                            // toast after a one-second progress dialog, and then the activity
                            // closes. The delay runs on mHandler itself.
                            final ProgressDialog dialog = ProgressDialog.show(ZhiMaFenActivity_XiaoChong.this, "", "请求中，请稍后！");
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dialog.dismiss();
                                    Toast.makeText(ZhiMaFenActivity_XiaoChong.this, result.get("data").toString(), Toast.LENGTH_SHORT).show();
                                    finish();
                                }
                            }, 1000);
                        }
                        break;
                }
            } else {
                Toast.makeText(ZhiMaFenActivity_XiaoChong.this, "服务器出错!", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @OnClick(R.id.iv_back)
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
