/*
 * Registration screen that collects a phone number, an SMS check code and a password typed twice,
 * validates them locally and sends requests through Api. onClicked dispatches on the view id; the
 * check-code and register branches run their checks first and only then call mApi, using request
 * codes 1 and 2. Replies come back on handler, where msg.what selects which DTO is parsed from the
 * JSON text in msg.obj, and a toast reports success or the server's message. mApi is created in
 * initViews, and both request branches in onClicked depend on it.
 */
package com.torvonor.huaxinbao.view.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.EmptyUtils;
import com.umeng.analytics.MobclickAgent;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.conpoment.constants.RequestWhatI;
import com.torvonor.huaxinbao.conpoment.utils.PlantformUtil;
import com.torvonor.huaxinbao.conpoment.utils.PwdCheckUtil;
import com.torvonor.huaxinbao.entity.RegistDTO;
import com.torvonor.huaxinbao.entity.SendCheckNumDTO;
import com.torvonor.huaxinbao.request.Api;

/**
 * @desctiption 注册界面
 */

public class RegistActivity extends BaseActivity implements RequestWhatI {

    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.edt_checknum)
    EditText mEdtCheckNum;
    @BindView(R.id.edt_pwd)
    EditText mEdtPwd;
    @BindView(R.id.edt_pwd2)
    EditText mEdtPwd2;
    @BindView(R.id.btn_getcheckcode)
    Button mBtnGetCheckCode;
    @BindView(R.id.ll_register)
    LinearLayout mLlRegister;

    @Override
    protected int getContentView() {
        // Besides returning the layout, this makes the status bar fully transparent as a side
        // effect.
        BarUtils.setStatusBarAlpha(this, 0);
        return R.layout.activity_regist;
    }

    @Override
    protected void initViews() {
        // The content draws under the transparent status bar, so the top padding grows by the
        // bar's height to keep the form below it.
        mLlRegister.setPadding(mLlRegister.getPaddingLeft()
                , mLlRegister.getPaddingTop() + getStatusBarHeight(), mLlRegister.getPaddingRight(), mLlRegister.getPaddingBottom());
        // Passing handler means Api's replies are delivered to handleMessage below.
        mApi = new Api(handler, this);
    }

    @OnClick({R.id.iv_back, R.id.btn_regist, R.id.btn_getcheckcode, R.id.tv_registprotocol})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_regist:
                if (registCheck()) {
                    // Request code 2 matches case 2 in handleMessage; the last argument is the
                    // platform id converted to a string.
                    mApi.userRegist(2
                            , mEdtPhone.getText().toString()
                            , mEdtCheckNum.getText().toString()
                            , mEdtPwd.getText().toString()
                            , String.valueOf(PlantformUtil.getPlantformId(this)));
                }
                break;
            case R.id.btn_getcheckcode:
                if (checkPhoneIsCorrect()) {
                    // Request code 1 matches case 1 in handleMessage, which handles the send
                    // result.
                    mApi.sendCheckCode(1, mEdtPhone.getText().toString());
                }
                break;
            case R.id.tv_registprotocol:
                startAcvityWithNoData(this, ProtocolActivity.class);
                break;
            default:
                break;
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages with arg1 equal to -1 are ignored entirely, so neither a toast nor any
            // button change happens for them.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 1:
                        SendCheckNumDTO checkNumDto = mGson.fromJson(msg.obj.toString(), SendCheckNumDTO.class);
                        if (checkNumDto.isSuccess()) {
                            Toast.makeText(RegistActivity.this, "短信验证码发送成功!", Toast.LENGTH_SHORT).show();
                            // After a successful send, the button stays disabled and unclickable
                            // for the rest of this activity, because no code in this class enables
                            // it again.
                            mBtnGetCheckCode.setEnabled(false);
                            mBtnGetCheckCode.setClickable(false);
                            mBtnGetCheckCode.setText("已发送");
                        } else {
                            Toast.makeText(RegistActivity.this, checkNumDto.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    case 2:
                        RegistDTO registDto = mGson.fromJson(msg.obj.toString(), RegistDTO.class);
                        if (registDto.isSuccess()) {
                            Toast.makeText(RegistActivity.this, "注册成功!", Toast.LENGTH_SHORT).show();
                            // The analytics event is recorded only on success, before finish
                            // closes the screen.
                            MobclickAgent.onEvent(RegistActivity.this, "user_regist");
                            finish();
                        } else {
                            Toast.makeText(RegistActivity.this, registDto.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Only the length is checked. Exactly 11 characters passes, while a 10-character entry shows
     * the length toast and returns false. Digits are not checked, and empty input shows the
     * enter-phone prompt instead.
     */
    private boolean checkPhoneIsCorrect() {
        boolean result = false;
        if (!EmptyUtils.isEmpty(mEdtPhone.getText()) && mEdtPhone.getText().length() > 0) {
            if (mEdtPhone.getText().toString().length() != 11) {
                Toast.makeText(this, "手机号长度不正确!", Toast.LENGTH_SHORT).show();
            } else {
                result = true;
            }
        } else {
            Toast.makeText(this, "请输入手机号!", Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * True only when the text is present and its string form is not empty.
     */
    private boolean checkIsNotEmpty(EditText edt) {
        return !EmptyUtils.isEmpty(edt.getText())
                && !TextUtils.isEmpty(edt.getText().toString());
    }

    /**
     * The checks run in order: both present, then each 6 to 16 characters, then the format check
     * on the first entry, then equality. Each failure shows one toast. A 5-character first entry
     * stops at the length step. The format check runs only on the first entry, but the equality
     * step makes the second identical to it.
     */
    private boolean checkPwdIsCorrect() {
        boolean result = false;
        if (!EmptyUtils.isEmpty(mEdtPwd.getText())
                && !EmptyUtils.isEmpty(mEdtPwd2.getText())) {
            if (mEdtPwd.getText().toString().length() < 6 || mEdtPwd.getText().toString().length() > 16
                    || mEdtPwd2.getText().toString().length() < 6 || mEdtPwd2.getText().toString().length() > 16) {
                Toast.makeText(this, "请输入长度为6-16位的密码!", Toast.LENGTH_SHORT).show();
            } else {
                if (!PwdCheckUtil.ispsd(mEdtPwd.getText().toString())) {
                    Toast.makeText(this, "密码必须为字母与数字组合!", Toast.LENGTH_SHORT).show();
                } else if (!mEdtPwd.getText().toString().equals(mEdtPwd2.getText().toString())) {
                    Toast.makeText(this, "两次输入的密码不一致!", Toast.LENGTH_SHORT).show();
                } else {
                    result = true;
                }
            }
        } else {
            Toast.makeText(this, "密码不能为空!", Toast.LENGTH_SHORT).show();
        }
        return result;
    }

    /**
     * The checks short-circuit: phone first, then check code, then passwords. A failing step shows
     * its own toast and skips the later steps, so one click yields at most one validation toast.
     */
    private boolean registCheck() {
        boolean result = false;
        if (checkPhoneIsCorrect()) {
            if (!checkIsNotEmpty(mEdtCheckNum)) {
                Toast.makeText(this, "请输入验证码!", Toast.LENGTH_SHORT).show();
            } else {
                if (checkPwdIsCorrect()) {
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
