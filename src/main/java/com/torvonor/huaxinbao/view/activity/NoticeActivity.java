/*
 * Shows an announcement. It sets the action bar and title, fills the content view from the intent,
 * and finishes when the back button is pressed.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvonor.huaxinbao.R;

/**
 * 公告详情: shows the "content" extra that NoticeAdapter passes.
 */
public class NoticeActivity extends BaseActivity {

    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;

    @Override
    protected int getContentView() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initViews() {
        mRlActionBar.setBackground(getResources().getDrawable(R.drawable.right_actionbar_bg));
        mTvTitle.setText("公告");
        // A missing extra gives null, which TextView shows as empty text.
        mTvContent.setText(getIntent().getStringExtra("content"));
    }

    @OnClick({R.id.iv_back})
    void onClicked(View view) {
        // iv_back is the only id bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
