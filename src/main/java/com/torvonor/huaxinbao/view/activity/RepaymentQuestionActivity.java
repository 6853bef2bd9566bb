/*
 * Displays a repayment help page whose HTML comes from the server. initViews sends aboutUs(43,
 * "9"), and handler parses a code 43 reply into dto and calls initData. initData wraps the first
 * item's content in a fixed style block and loads it into the WebView. If the reply is flagged
 * failed or carries no items, the page stays empty.
 */
package com.torvonor.huaxinbao.view.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.conpoment.utils.WebViewManager;
import com.torvonor.huaxinbao.entity.AboutUsDTO;
import com.torvonor.huaxinbao.request.Api;

/**
 * 还款问题
 */
public class RepaymentQuestionActivity extends BaseActivity {

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Replies with arg1 equal to -1 are treated as failures and ignored, so nothing is
            // loaded.
            if(msg.arg1 != -1){ //成功
                switch (msg.what){
                    case 43:
                        dto = mGson.fromJson(msg.obj.toString(),AboutUsDTO.class);
                        initData();
                        break;
                }
            }
        }
    };
    private AboutUsDTO dto;
    private String css;

    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionbar;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_righttext)
    TextView mTvRighttext;
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected int getContentView() {
        return R.layout.activity_repayment_question;
    }

    @Override
    protected void initViews() {
        mRlActionbar.setBackground(getResources().getDrawable(R.drawable.right_actionbar_bg));
        mTvTitle.setText("还款问题");
        mApi = new Api(handler,this);
        // Code 43 must match the handler case above; "9" is passed through to the request
        // unchanged.
        mApi.aboutUs(43, "9");
    }

    private void initData() {
        // The guard covers a missing dto and a null or empty list; only element 0 is ever shown.
        if(dto != null&&dto.getNewsTypeByInfo() != null&&dto.getNewsTypeByInfo().size() > 0){
            AboutUsDTO.NewsTypeByInfoBean bean = dto.getNewsTypeByInfo().get(0);
            WebViewManager webViewManager = new WebViewManager(mWebView);
            webViewManager.enableAdaptive(); //开启自适应
            mWebView.getSettings().setJavaScriptEnabled(true); //开启js支持
            mWebView.getSettings().setBlockNetworkImage(false);  //加载网络图片
            // The styles stretch images to full width with proportional height and set 15px
            // margins. They force 45px text with 55px line height on p, span and div through
            // !important, overriding the content's own inline sizes.
            css = "<style type=\"text/css\"> img {" +
                    "width:100%;height:auto;" + "" +
                    "}body {" +
                    "font-family:微软雅黑;" +
                    "margin-right:15px;" +
                    "margin-left:15px;" +
                    "margin-top:15px;" +
                    "font-size:45px;" +
                    "}p {" +
                    "size:16px;" +
                    "line-height:55px !important;" +
                    "margin-left:15px;" +
                    "margin-top:15px;" +
                    "font-size:45px !important;" +
                    "}span {" +
                    "line-height:55px !important;" +
                    "margin-left:15px;" +
                    "margin-top:15px;" +
                    "font-size:45px !important;" +
                    "}div {" +
                    "line-height:55px !important;" +
                    "margin-left:15px;" +
                    "margin-top:15px;" +
                    "font-size:45px !important;" +
                    "}</style>";

            // The content is concatenated as-is into the page and loaded as UTF-8 text/html with
            // no base URL.
            mWebView.loadDataWithBaseURL(null,
                    "<html><header>"+css+"</header><body>"+bean.getContent()+"</body></html>","text/html", "UTF-8", null);

        }
    }

    @OnClick(R.id.iv_back)
    void onClicked(View view){
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
