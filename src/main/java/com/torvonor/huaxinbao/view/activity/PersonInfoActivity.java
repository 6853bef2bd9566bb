/*
 * Shows the personal-information screen. It sets the action-bar background and the title "Personal
 * information". If the stored user_status equals 0, it blocks the screen with a dialog asking the
 * user to finish real-name verification first. Both dialog buttons close the activity, but only
 * the confirm button sets result code 1, so the caller can tell which one was pressed. The back
 * arrow also just finishes.
 */
package com.torvonor.huaxinbao.view.activity;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.torvonor.huaxinbao.R;

public class PersonInfoActivity extends BaseActivity {

    @BindView(R.id.tv_nowAddr)
    TextView mTvNowAddr;
    @BindView(R.id.tv_detail_Addr)
    TextView mTvDetailAddr;
    @BindView(R.id.tv_company_name)
    TextView mTvCompanyName;
    @BindView(R.id.tv_company_addr)
    TextView mTvCompanyAddr;
    @BindView(R.id.tv_company_phone)
    TextView mTvCompanyPhone;
    @BindView(R.id.tv_wx_number)
    TextView mTvWxNumber;
    @BindView(R.id.tv_current_addr)
    TextView mTvCurrentAddr;
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;


    @Override
    protected int getContentView() {
        return R.layout.activity_person_info;
    }

    @Override
    protected void initViews() {
        mRlActionBar.setBackground(getResources().getDrawable(R.drawable.right_actionbar_bg));
        mTvTitle.setText("个人信息");
        // Only a stored value of exactly 0 triggers the prompt. setCancelable(false) keeps the
        // back key from dismissing it, so the user must choose one of the two buttons.
        if(0== SPUtils.getInstance().getInt("user_status")) {
            new AlertDialog.Builder(this).setTitle("请先完成实名认证").setCancelable(false)
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Result code 1 is set only on confirm. Cancel finishes with the
                            // activity's default result, so the caller can start verification only
                            // when the user agreed.
                            setResult(1);
                            finish();
                        }
                    })
                    .show();
        }
        // show() does not block, so initData runs right away whether or not the dialog is open.
        initData();
    }

    private void initData() {

    }

    @OnClick({R.id.iv_back})
    void onClicked(View view) {
        // iv_back is the only id bound to this handler, so the switch has just that one case.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


}
