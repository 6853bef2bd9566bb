package com.torvonor.huaxinbao.view.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.conpoment.utils.WebViewManager;
import com.torvonor.huaxinbao.entity.AboutUsDTO;
import com.torvonor.huaxinbao.request.Api;

/**
 * 关于我们: the HTML of Api.aboutUs(typeId "11") in a WebView, as RepaymentQuestionActivity shows its page.
 */
public class AboutUsActivity extends BaseActivity {

    /** The page's title and its Api.aboutUs typeId; AuditActivity shows another page. */
    protected String mTitle = "关于我们";
    protected String mTypeId = "11";

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 43:
                    AboutUsDTO dto = mGson.fromJson(msg.obj.toString(), AboutUsDTO.class);
                    if (dto != null && dto.getNewsTypeByInfo() != null && dto.getNewsTypeByInfo().size() > 0) {
                        mWebView.loadDataWithBaseURL(null, "<html><header><style type=\"text/css\">img {width:100%;height:auto;}</style></header><body>"
                                + dto.getNewsTypeByInfo().get(0).getContent() + "</body></html>", "text/html", "UTF-8", null);
                    }
                    break;
            }
        }
    };

    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.web_view)
    WebView mWebView;

    @Override
    protected int getContentView() {
        return R.layout.activity_repayment_question;
    }

    @Override
    protected void initViews() {
        mRlActionBar.setBackground(getResources().getDrawable(R.drawable.right_actionbar_bg));
        mTvTitle.setText(mTitle);
        new WebViewManager(mWebView).enableAdaptive();
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBlockNetworkImage(false);
        mApi = new Api(handler, this);
        mApi.aboutUs(43, mTypeId);
    }

    @OnClick(R.id.iv_back)
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
