/*
 * Screen whose only behaviour is setting up its action bar and closing when the back icon is
 * tapped; InviteRewardActivity_ViewBinding fills its two bound views.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvonor.huaxinbao.R;

/**
 * 邀请奖励: a static screen; the text is in the layout.
 */
public class InviteRewardActivity extends BaseActivity {

    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected int getContentView() {
        return R.layout.activity_invite_reward;
    }

    @Override
    protected void initViews() {
        // Both fields must already be bound here, or these calls fail.
        mRlActionBar.setBackground(getResources().getDrawable(R.drawable.right_actionbar_bg));
        mTvTitle.setText("邀请奖励");
    }

    @OnClick(R.id.iv_back)
    void onClicked(View view) {
        // Only iv_back is wired to this method, so this case is the only one reached.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
