/*
 * Shows the settings screen, including the login or logout button, cache size, app version, and
 * entries for password reset, about, calling and clearing the cache. initViews fills the labels
 * from stored preferences, the LocaUtil cache helper and the package info. onClicked then switches
 * on the clicked view's id to start another activity, make a permission-gated phone call, clear
 * the cache or log out. Logging out removes the same preference keys and folder as
 * ResetPasswordActivity.cleanData.
 */
package com.torvonor.huaxinbao.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.SPUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.conpoment.utils.LocaUtil;
import com.torvonor.huaxinbao.view.dialog.NoTitleDialog;

import io.reactivex.functions.Consumer;

/**
 * @Title: SettingActivity
 * @Package com.torvonor.huaxinbao.view.activity
 * @Description: 设置
 */
public class SettingActivity extends BaseActivity {

    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn)
    Button mBtnExitLogin;
    @BindView(R.id.tv_cash_count)
    TextView mTvCashCount;
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    /**
     * Created in initViews and used both to read the cache size and to clear the cache, so it must
     * exist before any click.
     */
    private LocaUtil mLocaUtil;

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initViews() {
        mLocaUtil = new LocaUtil(this);
        mRlActionBar.setBackground(getResources().getDrawable(R.drawable.right_actionbar_bg));
        mTvTitle.setText("设置中心");
        // The label depends on the islogin preference, and the btn click branch checks the same
        // flag, so the text always matches the action taken.
        mBtnExitLogin.setText(SPUtils.getInstance().getBoolean("islogin")?"退出登录":"登录");
        mTvCashCount.setText(mLocaUtil.getCacheSize());
        // If the package lookup fails, getVersion returns an empty string and the label is blank.
        mTvVersion.setText(getVersion());
    }

    @OnClick({R.id.ll_resetpwd, R.id.iv_back, R.id.btn, R.id.ll_call, R.id.ll_clear_cash, R.id.ll_aboutus})
    void onClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back: //返回
                finish();
                break;
            case R.id.ll_aboutus: //关于我们
                startAcvityWithNoData(this, AboutUsActivity.class);
                break;
            case R.id.ll_call: //拨打电话10086
                // The call flow runs only after the CALL_PHONE permission result arrives. The
                // dialog appears only when the result is true, and a denial shows a toast instead.
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    NoTitleDialog noTitleDialog = NoTitleDialog.getInstance();
                                    noTitleDialog.setParams(new NoTitleDialog.OnButtonClickedListener() {
                                        @Override
                                        public void onCheckButtonClicked() {
                                            // The call intent dials the number in the tel URI. An
                                            // exception from startActivity is logged, so the
                                            // screen stays open.
                                            Intent intent = new Intent(Intent.ACTION_CALL);
                                            Uri data = Uri.parse("tel:10086");
                                            intent.setData(data);
                                            try {
                                                startActivity(intent);
                                            } catch (Exception e) {
                                                Log.e("==", e.getMessage());
                                            }
                                        }
                                    }, "10086", "呼叫", "取消");
                                    noTitleDialog.show(getSupportFragmentManager(), "");
                                } else {
                                    Toast.makeText(SettingActivity.this, "拨打电话权限获取失败,请在权限管理中开启!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
            case R.id.ll_clear_cash: //清除缓存
                mLocaUtil.clearAppCache();
                // The label is set to a fixed zero value after clearing, and getCacheSize is not
                // read again.
                mTvCashCount.setText("0.00KB");
                break;
            case R.id.ll_resetpwd:
                startAcvityWithNoData(this, ResetPasswordActivity.class);
                break;
            case R.id.btn: //退出登录
                // A logged-in user is logged out and the screen closes. Otherwise the login screen
                // opens, so this button handles both states.
                if (SPUtils.getInstance().getBoolean("islogin")) {
                    cleanData();
                    Toast.makeText(this, "您已退出登录!", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    startAcvityWithNoData(this, LoginActivity.class);
                    finish();
                }
                break;
        }
    }

    private void cleanData() {
        // Setting islogin to false makes the button read 登录 the next time initViews runs. The user
        // keys and the CashLoan folder are removed as in the reset flow.
        SPUtils.getInstance().put("islogin", false);
        SPUtils.getInstance().remove("user_id");
        SPUtils.getInstance().remove("user_phone");
        SPUtils.getInstance().remove("token");
        SPUtils.getInstance().remove("user_pwd");
        SPUtils.getInstance().remove("user_name");
        SPUtils.getInstance().remove("user_idcard");
        SPUtils.getInstance().remove("user_latest_logintime");
        SPUtils.getInstance().remove("user_status");
        SPUtils.getInstance().remove("user_default_card_no");
        try {
            CleanUtils.deleteFilesInDir(Environment.getExternalStorageDirectory().getPath() + "/CashLoan");
        } catch (Exception e) {
            Log.e("cleanData", e.getMessage());
        }
    }

    /**
     * Reads versionName for this app's own package and returns an empty string if the lookup
     * throws.
     */
    public String getVersion() {
        PackageManager manager;
        PackageInfo info;
        String version = "";
        try {
            manager = getPackageManager();
            info = manager.getPackageInfo(getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return version;
    }
}
