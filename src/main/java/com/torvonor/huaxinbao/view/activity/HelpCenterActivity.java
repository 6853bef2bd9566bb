/*
 * Shows the help center screen with a restyled action bar. Taps on the back icon close the screen,
 * and taps on the audit and repayment entries open their question screens.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvonor.huaxinbao.R;

public class HelpCenterActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_righttext)
    TextView mTvRighttext;
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionBar;
    @BindView(R.id.ll_audit)
    LinearLayout mLlAudit;
    @BindView(R.id.ll_repayment)
    LinearLayout mLlRepayment;

    @Override
    protected int getContentView() {
        // Layout given to the base activity; every @BindView id above must exist in it, or the
        // required binding fails.
        return R.layout.activity_help_center;
    }

    @Override
    protected void initViews() {
        // Reads the bound fields, so binding must be complete before this runs. Replaces the
        // action bar background and sets the fixed page title.
        mRlActionBar.setBackground(getResources().getDrawable(R.drawable.right_actionbar_bg));
        mTvTitle.setText("常见问题");
    }

    /**
     * ll_help_loan and ll_help_other have no case below. Clicks on those views fall through to
     * default and do nothing.
     */
    @OnClick({R.id.ll_audit, R.id.iv_back, R.id.ll_repayment, R.id.ll_help_loan, R.id.ll_help_other})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Closes this screen and returns to the previous one.
                finish();
                break;
            case R.id.ll_audit:
                // Opens AuditActivity through the base class helper.
                startAcvityWithNoData(this, AuditActivity.class);
                break;
            case R.id.ll_repayment:
                // Opens RepaymentQuestionActivity the same way as the audit entry.
                startAcvityWithNoData(this, RepaymentQuestionActivity.class);
                break;
            default:
                break;
        }
    }
}
