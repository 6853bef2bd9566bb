/*
 * Runs the login screen. Clicks are routed by view id, the phone and password inputs are checked,
 * and a valid form starts a login request through mApi, which is built with the handler in
 * initViews. The handler parses the reply as a LoginDTO. On success it saves the token and user
 * profile in SPUtils preferences, logs an analytics event and closes the screen; on failure it
 * shows the message from the reply. What the back key does depends on how the screen was opened.
 */
package com.torvonor.huaxinbao.view.activity;

import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SPUtils;
import com.umeng.analytics.MobclickAgent;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.conpoment.constants.RequestWhatI;
import com.torvonor.huaxinbao.entity.LoginDTO;
import com.torvonor.huaxinbao.request.Api;

public class LoginActivity extends BaseActivity implements RequestWhatI {
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.edt_pwd)
    EditText mEdtPwd;
    @BindView(R.id.ll_login)
    LinearLayout mLllogin;
    @BindView(R.id.iv_back)
    ImageView mIvBack;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages whose arg1 is -1 are dropped without any feedback to the user.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    // Case 3 pairs with the 3 passed as the first argument of userLogin in
                    // onClicked.
                    case 3:
                        LoginDTO loginDto = mGson.fromJson(msg.obj.toString(), LoginDTO.class);
                        if (loginDto.isSuccess()) {
                            SPUtils.getInstance().put("islogin", true);
                            SPUtils.getInstance().put("token", loginDto.getToken());
                            SPUtils.getInstance().put("user_id", loginDto.getUser().getId());
                            // Records the device clock, in milliseconds, at the moment the reply
                            // is handled.
                            SPUtils.getInstance().put("user_latest_logintime", System.currentTimeMillis());

                            SPUtils.getInstance().put("user_name", loginDto.getUser().getRealName());
                            SPUtils.getInstance().put("user_phone", loginDto.getUser().getPhone());
                            SPUtils.getInstance().put("user_idcard", loginDto.getUser().getIdcard());
                            SPUtils.getInstance().put("user_createtime", loginDto.getUser().getCreatedTime());
                            // The card number is written only when both the card and its number
                            // are non-empty; otherwise any earlier stored value stays as it was.
                            if (!EmptyUtils.isEmpty(loginDto.getBankCard()) && !EmptyUtils.isEmpty(loginDto.getBankCard().getBankNo())) {
                                SPUtils.getInstance().put("user_default_card_no", loginDto.getBankCard().getBankNo());
                            }

                            Toast.makeText(LoginActivity.this, "登陆成功！", Toast.LENGTH_SHORT).show();
                            MobclickAgent.onEvent(LoginActivity.this, "user_login");
                            finish();
                        } else {
                            Toast.makeText(LoginActivity.this, loginDto.getMsg(), Toast.LENGTH_SHORT).show();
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
        // Makes the status bar fully transparent, so the layout can draw under it.
        BarUtils.setStatusBarAlpha(this, 0);
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        //设置paddingtop
        mLllogin.setPadding(mLllogin.getPaddingLeft(), mLllogin.getPaddingTop()
                + getStatusBarHeight(), mLllogin.getPaddingRight(), mLllogin.getPaddingBottom());
        // mApi has to exist before a login tap, since onClicked calls it directly.
        mApi = new Api(handler, this);
    }

    private boolean checkIsNotEmpty(EditText edt) {
        // Checks both the Editable and its string form; an empty field just returns false, and the
        // caller shows the toast.
        return !EmptyUtils.isEmpty(edt.getText()) && !TextUtils.isEmpty(edt.getText().toString());
    }

    /**
     * Only the length is checked. For example, 10 characters shows the length toast, while any 11
     * characters, digits or not, pass.
     */
    private boolean checkPhoneIsCorrect() {
        boolean result = false;
        if (EmptyUtils.isEmpty(mEdtPhone.getText()) || mEdtPhone.getText().length() <= 0) {
            Toast.makeText(this, "请输入手机号!", Toast.LENGTH_SHORT).show();
        } else if (mEdtPhone.getText().toString().length() != 11) {
            Toast.makeText(this, "手机号长度不正确!", Toast.LENGTH_SHORT).show();
        } else {
            result = true;
        }
        return result;
    }

    /**
     * The phone is checked first, so each tap shows at most one toast, and the password is not
     * checked while the phone is invalid.
     */
    private boolean loginCheck() {
        boolean result = false;
        if (checkPhoneIsCorrect()) {
            if (!checkIsNotEmpty(mEdtPwd)) {
                Toast.makeText(this, "密码不能为空!", Toast.LENGTH_SHORT).show();
            } else {
                result = true;
            }
        }
        return result;
    }

    @OnClick({R.id.btn_regist, R.id.btn_login, R.id.tv_forgetpwd, R.id.iv_back})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_forgetpwd:
                startAcvityWithNoData(this, ResetPasswordActivity.class);
                break;
            case R.id.btn_regist:
                startAcvityWithNoData(this, RegistActivity.class);
                break;
            case R.id.btn_login:
                if (loginCheck()) {
                    // Sends the raw, untrimmed text of both fields; 3 is the code the handler
                    // switches on.
                    mApi.userLogin(3, mEdtPhone.getText().toString(), mEdtPwd.getText().toString());
                }
                break;
        }
    }

    /**
     * The "fromReset" extra decides between ending the whole process and a normal back.
     */
    @Override
    public void onBackPressed() {
        //如果是当前页面已经退出登录（修改密码了）
        if(getIntent().getBooleanExtra("fromReset",false)){
            //首次点击返回键退出应用
            Process.killProcess(Process.myPid());
            System.exit(1);
        }else{
            //其它地方进入的直接返回
            super.onBackPressed();
        }
    }
}
