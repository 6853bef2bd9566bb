/*
 * Resets the login password from a phone number, an SMS check code and a password typed twice,
 * with each field validated before any request goes out. onClicked validates the fields and then
 * calls mApi with request code 19 (send code) or 20 (reset). Because mApi is built around the
 * handler in initViews, each reply comes back to handleMessage with that code as msg.what. A
 * successful reset clears the stored login data through cleanData, then opens LoginActivity and
 * closes this screen.
 */
package com.torvonor.huaxinbao.view.activity;

import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SPUtils;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.conpoment.utils.StringUtil;
import com.torvonor.huaxinbao.entity.SendCheckNumDTO;
import com.torvonor.huaxinbao.request.Api;

/**
 * @Title: ResetPasswordActivity
 * @Package com.torvonor.huaxinbao.view.activity
 * @Description: 修改密码/重置密码
 */
public class ResetPasswordActivity extends BaseActivity {

    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.btn_getcheckcode)
    Button mBtnGetCheckCode;
    @BindView(R.id.edt_pwd)
    EditText mEdtPwd;
    @BindView(R.id.edt_pwd2)
    EditText mEdtPwd2;
    @BindView(R.id.edt_checknum)
    EditText mEdtCheckNum;
    /**
     * Receives the replies to the requests started in onClicked, with msg.what set to the request
     * code and msg.obj holding the JSON response text that is parsed into SendCheckNumDTO.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message whose arg1 is -1 is dropped before any parsing, so neither a toast nor a
            // state change follows.
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 19:  //发送短信请求完成
                    SendCheckNumDTO checkNumDto = mGson.fromJson(msg.obj.toString(), SendCheckNumDTO.class);
                    if (checkNumDto.isSuccess()) {
                        Toast.makeText(ResetPasswordActivity.this, "短信验证码发送成功!", Toast.LENGTH_SHORT).show();
                        // Once a code has been sent, the button stays disabled and shows its sent
                        // label, since nothing in this class enables it again.
                        mBtnGetCheckCode.setClickable(false);
                        mBtnGetCheckCode.setEnabled(false);
                        mBtnGetCheckCode.setText("已发送");
                    } else {
                        Toast.makeText(ResetPasswordActivity.this, checkNumDto.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 20: //重置密码完成
                    SendCheckNumDTO dto = mGson.fromJson(msg.obj.toString(), SendCheckNumDTO.class);
                    if (dto.isSuccess()) {
                        Toast.makeText(ResetPasswordActivity.this, "密码已重置,请重新登录!", Toast.LENGTH_SHORT).show();
                        // Stored login data is cleared before LoginActivity starts, so the login
                        // screen never sees the old session or password.
                        cleanData();
                        Intent intent = new Intent(ResetPasswordActivity.this,LoginActivity.class);
                        // The fromReset flag tells LoginActivity that it was opened after a
                        // password reset.
                        intent.putExtra("fromReset",true);
                        startActivity(intent);
                        finish();
                    } else
                        Toast.makeText(ResetPasswordActivity.this, dto.getMsg(), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_resetpwd;
    }

    @Override
    protected void initViews() {
        mRlActionBar.setBackground(getResources().getDrawable(R.drawable.right_actionbar_bg));
        mTvTitle.setText("修改密码");
        // The Api must be created with this handler, otherwise the replies to codes 19 and 20
        // would never reach handleMessage.
        mApi = new Api(handler, this);
    }

    /**
     * Checks run in the order phone, code, then passwords and stop at the first failure; the result
     * is true only when all three pass.
     */
    private boolean resetPwdCheck() {
        boolean result = false;
        if (!checkPhoneIsCorrect()) {
            Toast.makeText(this, "请输入正确的手机号!", Toast.LENGTH_SHORT).show();
        } else if (!StringUtil.checkIsNotEmpty(mEdtCheckNum)) {
            Toast.makeText(this, "请输入验证码!", Toast.LENGTH_SHORT).show();
        } else if (checkPwdIsCorrect()){
            result = true;
        }
        return result;
    }

    /**
     * 判断输入的两次密码是否正确
     */
    private boolean checkPwdIsCorrect() {
        boolean result = false;
        // The checks run in order: empty, then mismatch, then length from 6 to 16 inclusive. For
        // example, "abc12" typed twice passes the first two checks and fails on length 5, while a
        // 16-character pair passes.
        if (EmptyUtils.isEmpty(mEdtPwd.getText()) || EmptyUtils.isEmpty(mEdtPwd2.getText())) {
            Toast.makeText(ResetPasswordActivity.this, "密码不能为空!", Toast.LENGTH_SHORT).show();
        } else if (!mEdtPwd.getText().toString().equals(mEdtPwd2.getText().toString())) {
            Toast.makeText(ResetPasswordActivity.this, "两次输入的密码不一致!", Toast.LENGTH_SHORT).show();
        } else if (mEdtPwd.getText().toString().length() < 6|| mEdtPwd.getText().toString().length() > 16
                || mEdtPwd2.getText().toString().length() <6 || mEdtPwd2.getText().toString().length() > 16){
            Toast.makeText(this, "请输入长度为6-16位的密码!", Toast.LENGTH_SHORT).show();
        } else
            result = true;

        return result;
    }

    /**
     * 检查手机号是否正确
     */
    private boolean checkPhoneIsCorrect() {
        boolean result = false;
        // Only emptiness and length are checked, so any 11 characters pass. For example, a
        // 10-digit entry shows the wrong-length toast.
        if (EmptyUtils.isEmpty(mEdtPhone.getText()) || mEdtPhone.getText().length() <= 0) {
            Toast.makeText(this, "请输入手机号!", Toast.LENGTH_SHORT).show();
        } else if (mEdtPhone.getText().toString().length() != 11) {
            Toast.makeText(this, "手机号长度不正确!", Toast.LENGTH_SHORT).show();
        } else
            result = true;

        return result;
    }

    @OnClick({R.id.btn_getcheckcode, R.id.btn_reset, R.id.iv_back})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:  //返回
                finish();
                break;
            case R.id.btn_getcheckcode:  //获取验证码
                // Both the code request and the reset send the phone field's current text, so a
                // phone edited after the code was sent is what the reset uses.
                if (checkPhoneIsCorrect())
                    mApi.sendCodeForFindLoginPswd(19, mEdtPhone.getText().toString());
                break;
            case R.id.btn_reset: //重置密码
                // The reset request goes out only after resetPwdCheck passes. Its reply arrives in
                // the handler as what 20.
                if (resetPwdCheck()) {
                    mApi.resetPwd(20, mEdtPhone.getText().toString(), mEdtCheckNum.getText().toString(), mEdtPwd.getText().toString());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void cleanData() {
        // islogin is set to false rather than removed, so later reads see an explicit logged-out
        // flag. The other user keys are deleted.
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
            // Any exception from deleting files under the CashLoan folder in external storage is
            // logged, so the rest of the logout still completes.
            CleanUtils.deleteFilesInDir(Environment.getExternalStorageDirectory().getPath() + "/CashLoan");
        } catch (Exception e) {
            Log.e("cleanData", e.getMessage());
        }
    }
}
