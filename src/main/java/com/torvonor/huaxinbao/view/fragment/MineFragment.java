/*
 * Profile tab of the main screen. On each resume it reads the stored user_phone and shows either a
 * not-logged-in icon and label or a head icon and a masked phone number. Its click handler routes
 * the rows to other screens through the hosting MainActivity, which is captured in onAttach. The
 * help-line number comes in from outside through initHelpPhone. It is used only when the service
 * icon is tapped, after the CALL_PHONE permission is granted and the user confirms in a dialog.
 */
package com.torvonor.huaxinbao.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SPUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.conpoment.utils.StringUtil;
import com.torvonor.huaxinbao.entity.HelpPhoneDTO;
import com.torvonor.huaxinbao.view.activity.ActivityOfNoticeActivity;
import com.torvonor.huaxinbao.view.activity.AuditActivity;
import com.torvonor.huaxinbao.view.activity.BaseActivity;
import com.torvonor.huaxinbao.view.activity.CardListActivity;
import com.torvonor.huaxinbao.view.activity.MainActivity;
import com.torvonor.huaxinbao.view.activity.MineMsgActivity;
import com.torvonor.huaxinbao.view.activity.SettingActivity;
import com.torvonor.huaxinbao.view.dialog.NoTitleDialog;

import io.reactivex.functions.Consumer;

public class MineFragment extends BaseFragment {


    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.iv_login)
    ImageView mIvLogin;
    @BindView(R.id.iv_server)
    ImageView mIvServer;
    /**
     * Host set in onAttach. The cast throws ClassCastException if the fragment is attached to any
     * other activity, and every click path and the call dialog depend on it.
     */
    private MainActivity mMainActivity;
    private String mHelpPhone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mMainActivity = (MainActivity) context;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once, so coming back from the login screen or a logout
        // refreshes the header. An absent or empty user_phone counts as logged out.
        if (EmptyUtils.isEmpty(SPUtils.getInstance().getString("user_phone"))) {
            mTvPhone.setText("未登录");
            mIvLogin.setImageResource(R.drawable.icon_main_mine_no_login);
            mIvLogin.setVisibility(View.VISIBLE);
        } else {

            // Only the image and the text change in this branch; the icon's visibility is set only
            // in the logged-out branch.
            mIvLogin.setImageResource(R.drawable.icon_mine_head);
            mTvPhone.setText(StringUtil.replacrPhoneNum2Star(SPUtils.getInstance().getString("user_phone")));
        }


    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_main_mine;
    }

    @Override
    protected void initViews() {
        // push the service icon below the status bar
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mIvServer.getLayoutParams();
        // Adds the host's status bar height to the existing top margin rather than setting it, so
        // each extra run of this line would push the icon down by another status bar height.
        lp.setMargins(lp.leftMargin, lp.topMargin + ((BaseActivity) getActivity()).getStatusBarHeight(), lp.rightMargin, lp.bottomMargin);
    }

    /**
     * dto must not be null. Until this is called, mHelpPhone is null and the call dialog gets a
     * null message and number.
     */
    public void initHelpPhone(HelpPhoneDTO dto) {
        mHelpPhone = dto.getMsg();
    }

    @OnClick({R.id.iv_login, R.id.ll_bankcard, R.id.ll_mine_msg, R.id.ll_help_center, R.id.ll_activity_notice, R.id.ll_setting, R.id.iv_server})
    void onClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_server:
                // The permission result arrives asynchronously in accept; true means CALL_PHONE
                // was granted.
                RxPermissions rxPermissions = new RxPermissions(mMainActivity);
                rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // The dialog shows mHelpPhone as its message with call and cancel
                            // buttons, and dialling starts only from the confirm callback.
                            NoTitleDialog noTitleDialog = NoTitleDialog.getInstance();
                            noTitleDialog.setParams(new NoTitleDialog.OnButtonClickedListener() {
                                @Override
                                public void onCheckButtonClicked() {

                                    Intent intent = new Intent(Intent.ACTION_CALL);
                                    // mHelpPhone is read when confirm is pressed, not when the
                                    // dialog is built, so a later initHelpPhone call changes the
                                    // number dialled.
                                    Uri data = Uri.parse("tel:" + mHelpPhone);
                                    intent.setData(data);
                                    // ACTION_CALL dials at once. Any failure to start it, such as
                                    // ActivityNotFoundException, is logged and swallowed, so the
                                    // tap then does nothing visible.
                                    try {
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Log.e("==", e.getMessage());
                                    }

                                }
                            }, mHelpPhone, "呼叫", "取消");
                            noTitleDialog.show(mMainActivity.getSupportFragmentManager(), "");
                        } else {
                            // Denied permission only shows a toast asking the user to enable it in
                            // permission settings; the dialog is never shown.
                            Toast.makeText(mMainActivity, "拨打电话权限获取失败,请在权限管理中开启!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                break;
            case R.id.iv_login:
                // Logged in: the personal centre; otherwise ifNotLoginTurnToLogin opens the login.
                if (mMainActivity.ifNotLoginTurnToLogin()) {
                    mMainActivity.showFragment(mMainActivity.getSupportFragmentManager().findFragmentByTag("mine_new"), true);
                }

                break;
            case R.id.ll_bankcard:
                // Bank cards need a login and a non-empty stored user_idcard, which stands for
                // completed real-name verification. Without it, a toast asks the user to verify
                // first.
                if (mMainActivity.ifNotLoginTurnToLogin()) {
                    if (!EmptyUtils.isEmpty(SPUtils.getInstance().getString("user_idcard")) && !SPUtils.getInstance().getString("user_idcard").equals("")) {

                        ((MainActivity) getActivity()).startAcvityWithNoData(getActivity(), CardListActivity.class);
                    } else {
                        Toast.makeText(mMainActivity, "请先完成实名认证!", Toast.LENGTH_SHORT).show();

                    }
                }
                break;
            case R.id.ll_mine_msg:
                // The if has no braces, so it guards only the next statement.
                if (mMainActivity.ifNotLoginTurnToLogin())
                    ((MainActivity) getActivity()).startAcvityWithNoData(getActivity(), MineMsgActivity.class);

                break;
            // The notice, help-centre and setting rows open without a login check. The help-centre
            // row opens AuditActivity.
            case R.id.ll_activity_notice:
                ((MainActivity) getActivity()).startAcvityWithNoData(getActivity(), ActivityOfNoticeActivity.class);

                break;
            case R.id.ll_help_center:
                ((MainActivity) getActivity()).startAcvityWithNoData(getActivity(), AuditActivity.class);

                break;

            case R.id.ll_setting:
                ((MainActivity) getActivity()).startAcvityWithNoData(getActivity(), SettingActivity.class);
                break;
        }
    }
}
