/*
 * Builds the main tab screen on BaseMainActivity. It adds a hidden MineFragmentNew next to the tab
 * fragments, asks for the help phone once during setup, and asks for the verification status on
 * every resume while logged in. Both replies arrive on the handler keyed by request code, 46 or
 * 47. The status reply is written to SPUtils before the authentication fragment and
 * MineFragmentNew are told to update their steps. The islogin flag in SPUtils controls both the
 * resume request and ifNotLoginTurnToLogin.
 */
package com.torvonor.huaxinbao.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SPUtils;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.entity.HelpPhoneDTO;
import com.torvonor.huaxinbao.entity.UdCreditResultDto;
import com.torvonor.huaxinbao.request.Api;
import com.torvonor.huaxinbao.view.fragment.MineFragmentNew;

/**
 * Launcher: the bottom tabs of BaseMainActivity, the login check for the tabs, the service phone
 * and the stored verification status.
 */
public class MainActivity extends BaseMainActivity {

    private MineFragmentNew mMineFragmentNew;

    /**
     * The handler is created on the activity's thread, and Api posts its replies to it. msg.what
     * is the request code and msg.obj is the JSON text; an arg1 of -1 marks a failed request,
     * which is ignored here.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 46:// helpPhone
                        HelpPhoneDTO helpPhoneDTO = mGson.fromJson(msg.obj.toString(), HelpPhoneDTO.class);
                        if (helpPhoneDTO.isSuccess()) {
                            // mMineFragment is not declared here, so it comes from
                            // BaseMainActivity; it is only updated when the reply reports success.
                            mMineFragment.initHelpPhone(helpPhoneDTO);
                        }
                        break;
                    case 47:// realApprovePage
                        UdCreditResultDto dto = mGson.fromJson(msg.obj.toString(), UdCreditResultDto.class);
                        if (dto.isSuccess()) {
                            // user_status is written on every successful reply. Name and ID card
                            // are written only when an ID number is present, so a reply without
                            // one keeps the earlier values.
                            SPUtils.getInstance().put("user_status", dto.getUserStatus());
                            // the real-name step fills these in after login
                            if (!EmptyUtils.isEmpty(dto.getId_no())) {
                                SPUtils.getInstance().put("user_name", dto.getId_name());
                                SPUtils.getInstance().put("user_idcard", dto.getId_no());
                            }
                            // These calls run after the SPUtils writes, so both fragments update
                            // only once the new status has been stored.
                            mAuthenFragment.setStep();
                            mMineFragmentNew.setStep();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // the personal centre, opened from the mine tab's head icon
        mMineFragmentNew = new MineFragmentNew();
        // The fragment is kept in mFragStack with the tab fragments and starts hidden in the same
        // container under the tag "mine_new".
        mFragStack.add(mMineFragmentNew);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, mMineFragmentNew, "mine_new")
                .hide(mMineFragmentNew)
                .commitAllowingStateLoss();
        // Replies to request 46 are handled in the handler's case 46, and the help phone is only
        // passed on when the reply reports success.
        mApi = new Api(handler, this);
        mApi.helpPhone(46);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // user_status is held by the server; fetch it each time the app comes back
        if (SPUtils.getInstance().getBoolean("islogin")) {
            // Request 47 is sent on each resume, but only when the islogin flag is set; a
            // logged-out user triggers no status request.
            mApi.realApprovePage(47, SPUtils.getInstance().getString("user_id"));
        }
    }

    /**
     * true when logged in; otherwise opens LoginActivity and returns false.
     */
    public boolean ifNotLoginTurnToLogin() {
        if (SPUtils.getInstance().getBoolean("islogin")) {
            return true;
        }
        // The caller gets false at once, and the login screen opens on top of this activity.
        startAcvityWithNoData(this, LoginActivity.class);
        return false;
    }

    @Override
    public void showFragment(Fragment fragment, boolean b) {
        super.showFragment(fragment, b);
        // The authentication tab refreshes its step every time it is shown, not only when a status
        // reply arrives.
        if (fragment == mAuthenFragment) {
            mAuthenFragment.setStep();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // PersonInfoActivity's "确定": go to the verification tab
        if (requestCode == 1 && resultCode == 1) {
            // The bottom menu is moved to tab 1 before the verification fragment is shown, so the
            // highlighted tab and the visible fragment agree.
            refreshBottomMenu(1);
            showFragment(mAuthenFragment, true);
        }
    }
}
