/*
 * Newer profile tab. On each resume it uses the stored user_id to switch between a login button
 * and a welcome line, and initViews stretches the action bar under the status bar and titles it.
 * Clicks route through the hosting MainActivity captured in onAttach, and many of them are gated
 * by ifNotLoginTurnToLogin. The verification row switches the host to the fragment tagged "authen"
 * and selects bottom-menu item 1. The verification label is written in two places: onResume sets
 * the unverified text when logged out, and setStep maps user_status to a label when called from
 * outside. The contact-service row asks for CALL_PHONE and confirms in a dialog before dialling a
 * fixed number.
 */
package com.torvonor.huaxinbao.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SPUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.view.activity.AboutUsActivity;
import com.torvonor.huaxinbao.view.activity.CardListActivity;
import com.torvonor.huaxinbao.view.activity.HelpCenterActivity;
import com.torvonor.huaxinbao.view.activity.InviteRewardActivity;
import com.torvonor.huaxinbao.view.activity.MainActivity;
import com.torvonor.huaxinbao.view.activity.MineMsgActivity;
import com.torvonor.huaxinbao.view.activity.PersonInfoActivity;
import com.torvonor.huaxinbao.view.activity.RateQueryActivity;
import com.torvonor.huaxinbao.view.activity.SettingActivity;
import com.torvonor.huaxinbao.view.dialog.NoTitleDialog;

import io.reactivex.functions.Consumer;

public class MineFragmentNew extends BaseFragment {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionBar;
    @BindView(R.id.btn_login_now)
    Button btnLogin;
    @BindView(R.id.tv_name_welcome)
    TextView mTvName;
    @BindView(R.id.tv_authen_status)
    TextView mTvAuthenStatus;
    /**
     * Host set in onAttach. The cast requires a MainActivity, and the click handlers and initViews
     * use this reference.
     */
    private MainActivity mMainActivity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mMainActivity = (MainActivity) context;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Login state here is keyed on user_id, not on user_phone. The logged-in branch leaves the
        // verification label to setStep.
        if (EmptyUtils.isEmpty(SPUtils.getInstance().getString("user_id"))) {
            btnLogin.setVisibility(View.VISIBLE);
            mTvName.setVisibility(View.GONE);
            mTvAuthenStatus.setText("(未认证)");

        } else {
            btnLogin.setVisibility(View.GONE);
            mTvName.setVisibility(View.VISIBLE);
            // Example: a stored user_id of "123" shows 欢迎！123号用户.
            mTvName.setText("欢迎！" + SPUtils.getInstance().getString("user_id") + "号用户");
        }


    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_main_mine_new;
    }

    @Override
    protected void initViews() {
        // extend the action bar under the status bar
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mRlActionBar.getLayoutParams();
        // Height and top padding both grow by the status bar height, so the bar's content keeps
        // its size but sits below the status bar. setLayoutParams is what makes the height change
        // take effect.
        lp.height += mMainActivity.getStatusBarHeight();
        mRlActionBar.setLayoutParams(lp);
        mRlActionBar.setPadding(mRlActionBar.getPaddingLeft(),
                mRlActionBar.getPaddingTop() + mMainActivity.getStatusBarHeight(),
                mRlActionBar.getPaddingRight(),
                mRlActionBar.getPaddingBottom());
        mRlActionBar.setBackground(getResources().getDrawable(R.drawable.right_actionbar_bg));
        mTvTitle.setText("个人中心");
        mIvBack.setVisibility(View.GONE);
    }

    @OnClick({R.id.ll_bankcard, R.id.ll_mine_msg, R.id.ll_setting, R.id.btn_login_now,
            R.id.ll_authen_manager,R.id.ll_rate_query,R.id.ll_person_info,
    R.id.ll_about_us,R.id.ll_contact_server,R.id.ll_common_problem,R.id.ll_invitereward})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bankcard:
                if (mMainActivity.ifNotLoginTurnToLogin()) {
                    // Needs user_status of at least 1. Example: status 0 or an absent key shows
                    // the toast, while status 1 opens the card list, even though setStep still
                    // labels 1 as unfinished.
                    if (SPUtils.getInstance().getInt("user_status")>=1) {
                        ((MainActivity) getActivity()).startAcvityWithNoData(getActivity(), CardListActivity.class);
                    } else {
                        Toast.makeText(mMainActivity, "请先完成实名认证!", Toast.LENGTH_SHORT).show();

                    }
                }
                break;
            case R.id.ll_mine_msg:
                if (mMainActivity.ifNotLoginTurnToLogin())
                    ((MainActivity) getActivity()).startAcvityWithNoData(getActivity(), MineMsgActivity.class);

                break;

            case R.id.ll_setting:
                ((MainActivity) getActivity()).startAcvityWithNoData(getActivity(), SettingActivity.class);
                break;
            case R.id.btn_login_now:
                // The body is empty. The call matters only for its side effect of opening the
                // login when the user is logged out.
                if (mMainActivity.ifNotLoginTurnToLogin()) {

                }
                break;
            case R.id.ll_authen_manager:
                if (mMainActivity.ifNotLoginTurnToLogin()) {

                    // Switches the host's visible fragment instead of starting an activity, then
                    // sets bottom-menu index 1 so the tab highlight matches the shown fragment.
                    mMainActivity.showFragment(mMainActivity.getSupportFragmentManager().findFragmentByTag("authen"), true);
                    mMainActivity.refreshBottomMenu(1);
                }
                break;
            case R.id.ll_rate_query:
                // Rate query, about-us and common-problem rows open without a login check.
                mMainActivity.startAcvityWithNoData(mMainActivity,RateQueryActivity.class);
                break;
            case R.id.ll_person_info:
                if(mMainActivity.ifNotLoginTurnToLogin()) {
                   Intent intent = new Intent(mMainActivity, PersonInfoActivity.class);
                    // Started for result with request code 1 on the host activity, so the result
                    // is delivered to MainActivity's onActivityResult, not to this fragment.
                    mMainActivity.startActivityForResult(intent, 1);
                }
                break;
            case R.id.ll_about_us:
                mMainActivity.startAcvityWithNoData(mMainActivity,AboutUsActivity.class);
                break;
            case R.id.ll_contact_server:
                RxPermissions rxPermissions = new RxPermissions(mMainActivity);
                rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            NoTitleDialog noTitleDialog = NoTitleDialog.getInstance();
                            noTitleDialog.setParams(new NoTitleDialog.OnButtonClickedListener() {
                                @Override
                                public void onCheckButtonClicked() {

                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    // Same flow as the older fragment's service icon, except that
                                    // the number is fixed here, both in the dialled URI and in the
                                    // dialog message.
                                    Uri data = Uri.parse("tel:" + "10086");
                                    intent.setData(data);
                                    try {
                                        // A failure to start the call is logged and swallowed,
                                        // leaving the dialog's tap without a visible result.
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Log.e("==", e.getMessage());
                                    }

                                }
                            }, "10086", "呼叫", "取消");
                            noTitleDialog.show(mMainActivity.getSupportFragmentManager(), "");
                        } else {
                            // Denied permission only shows a toast; no dialog is shown and nothing
                            // is dialled.
                            Toast.makeText(mMainActivity, "拨打电话权限获取失败,请在权限管理中开启!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.ll_common_problem:
                mMainActivity.startAcvityWithNoData(mMainActivity,HelpCenterActivity.class);
                break;
            case R.id.ll_invitereward:
                // The if has no braces, so only the next statement is guarded by the login check.
                if (mMainActivity.ifNotLoginTurnToLogin())
                    ((MainActivity) getActivity()).startAcvityWithNoData(getActivity(), InviteRewardActivity.class);


                break;
        }

    }

    /**
     * Maps user_status to the verification label. -1 and any unlisted value mean unverified, 0 to
     * 4 and 6 (zhima pending) mean in progress, and 5 (all steps done) means complete. A missing
     * key reads as -1. Nothing in this class calls setStep, so callers must run it after the
     * status changes.
     */
    public void setStep() {
        // The status is read from preferences on every call, so the label reflects whatever value
        // was stored last.
        switch (SPUtils.getInstance().getInt("user_status")){
            case -1:
                mTvAuthenStatus.setText("(未认证)");
                break;
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
                mTvAuthenStatus.setText("(未完成)");
                break;
            case 5:
                mTvAuthenStatus.setText("(已完成)");
                break;
                default:
                    mTvAuthenStatus.setText("(未认证)");
        }
    }
}
