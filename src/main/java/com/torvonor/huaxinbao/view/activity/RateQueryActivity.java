/*
 * Shows the fee-rate query screen. It applies the action-bar background and the title "Rate
 * query", and everything else on the screen comes from the layout. The only handled click is the
 * back arrow, which finishes the activity.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvonor.huaxinbao.R;

public class RateQueryActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected int getContentView() {
        return R.layout.activity_rate_query;
    }

    @Override
    protected void initViews() {
        mRlActionBar.setBackground(getResources().getDrawable(R.drawable.right_actionbar_bg));
        mTvTitle.setText("费率查询");
    }

    @OnClick({R.id.iv_back})
    void onClicked(View view) {
        // Only iv_back is bound to this handler, so the switch needs just the one case.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
