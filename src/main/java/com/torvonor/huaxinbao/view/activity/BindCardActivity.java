/*
 * Collects a cardholder name, bank, card number, phone and SMS code, then binds the card in two
 * stages. A save tap runs checkBankSave, picks defaultBankCardNo and calls bindLianLianBank.
 * MobileSecurePayer answers on bindBankHandler, which only then calls mApi.addBankCard, and that
 * reply comes back on handler as what 17. The SMS code request goes out from the btn_checknum tap
 * and returns as what 15, and the bank name comes back from BankInfoListActivity through
 * onActivityResult.
 */
package com.torvonor.huaxinbao.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.umeng.analytics.MobclickAgent;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.conpoment.pay.BaseHelper;
import com.torvonor.huaxinbao.conpoment.pay.MobileSecurePayer;
import com.torvonor.huaxinbao.conpoment.pay.PayUtils;
import com.torvonor.huaxinbao.conpoment.utils.StringUtil;
import com.torvonor.huaxinbao.conpoment.widget.TimeButton;
import com.torvonor.huaxinbao.entity.AddCardResultDTO;
import com.torvonor.huaxinbao.entity.BankInfoDTO;
import com.torvonor.huaxinbao.entity.BorrowBean;
import com.torvonor.huaxinbao.entity.LianLianBindBankResultDTO;
import com.torvonor.huaxinbao.entity.SendCheckNumDTO;
import com.torvonor.huaxinbao.request.Api;
import com.torvonor.huaxinbao.view.dialog.CardNoticeDialog;

/**
 *  绑定银行卡activity
 */
public class BindCardActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionBar;
    @BindView(R.id.btn)
    Button mBtnSave;
    @BindView(R.id.edt_phonenum)
    EditText mEdtPhone;
    @BindView(R.id.btn_checknum)
    TimeButton mBtnCheckNum;
    @BindView(R.id.tv_bank)
    TextView mTvBankName;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.edt_bankcardnum)
    EditText mEdtBankCardNo;
    @BindView(R.id.edt_checknum)
    EditText mEdtCheckNum;
    @BindView(R.id.cb_setdefault)
    CheckBox mCbDefault;
    @BindView(R.id.cb_setrepay)
    CheckBox mCbRepay;

    /**
     * Set only from the BankInfoListActivity result; its bank name is copied into mTvBankName,
     * which is the text the save path reads.
     */
    private BankInfoDTO.BankXFsBean mBank;

    private AddCardResultDTO mAddCardResultDTO;

    /**
     * Saved as user_default_card_no once the card is added. It keeps its earlier value when neither
     * cardCount rule below assigns it.
     */
    private String defaultBankCardNo;

    private CardNoticeDialog mCardNoticeDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_bindcrad;
    }

    @Override
    protected void initViews() {
        mRlActionBar.setBackground(getResources().getDrawable(R.drawable.right_actionbar_bg));
        mTvTitle.setText("添加银行卡");
        mBtnSave.setText("保存");
        // Api gets handler here, so replies to requests made through mApi arrive on handler under
        // the what code given with each request (15 or 17). handler is a field initializer, so it
        // already exists when initViews runs.
        mApi = new Api(handler, this);

        mEdtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each edit passes the whole current phone text to the countdown button, so after
                // any edit it holds exactly what the field shows, including an empty string once
                // cleared.
                mBtnCheckNum.setMobile(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });



    }

    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A message with arg1 of -1 is dropped before what is examined, so nothing is parsed,
            // shown or opened for it.
            if (msg.arg1 == -1) return;
            switch (msg.what) {
                case 17:
                    // 17 is the addBankCard reply. On success the screen stores the default card,
                    // opens OperatorAuthenActivity, records the finance_bindcard event and closes.
                    mAddCardResultDTO = mGson.fromJson(msg.obj.toString(), AddCardResultDTO.class);
                    if (mAddCardResultDTO.isSuccess()) {
                        SPUtils.getInstance().put("user_default_card_no", defaultBankCardNo);
                        Toast.makeText(BindCardActivity.this, "添加银行卡成功!", Toast.LENGTH_SHORT).show();
                        startAcvityWithNoData(BindCardActivity.this, OperatorAuthenActivity.class);

                        MobclickAgent.onEvent(BindCardActivity.this, "finance_bindcard");
                        finish();
                    }else{
                        Toast.makeText(BindCardActivity.this, mAddCardResultDTO.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 15:
                    // 15 is the reply to sendCodeForAddBankCard; only a toast follows, and the
                    // user still has to type the code into mEdtCheckNum.
                    SendCheckNumDTO checkNumDto = mGson.fromJson(msg.obj.toString(), SendCheckNumDTO.class);
                    if (checkNumDto.isSuccess()) {
                        Toast.makeText(BindCardActivity.this, "短信验证码发送成功!", Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(BindCardActivity.this, checkNumDto.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 35:
                    // 35 is parsed as the same AddCardResultDTO shape; on success the screen just
                    // closes, without storing a default card or opening another screen.
                    AddCardResultDTO result = mGson.fromJson(msg.obj.toString(), AddCardResultDTO.class);
                    if (result.isSuccess()) {
                        finish();
                    } else {
                        Toast.makeText(BindCardActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    /**
     *  绑定连连银行卡
     */
    private void bindLianLianBank() {
        // Builds the bind request from the identity saved in SPUtils (user_idcard, user_name,
        // user_phone) plus the typed card number, with amount 0.0F; the phone sent here is the
        // saved one, not mEdtPhone. The reply goes to bindBankHandler.
        MobileSecurePayer msp = new MobileSecurePayer();
        String strReq = BaseHelper.toJSONString(
                PayUtils.bindBank(new BorrowBean(SPUtils.getInstance().getString("user_idcard"), SPUtils.getInstance().getString("user_name"),
                        0.0F, mEdtBankCardNo.getText().toString(), SPUtils.getInstance().getString("user_phone"), "")));
        msp.paySign(strReq, bindBankHandler, 1, this, false);
    }

    private Handler bindBankHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LianLianBindBankResultDTO dto = mGson.fromJson(msg.obj.toString(), LianLianBindBankResultDTO.class);
            // Only a ret_code equal to "0000" goes on to addBankCard, which sends the form fields,
            // the default checkbox and this reply's no_agree, tagged what 17; any other code shows
            // ret_msg and the flow stops.
            if (dto.getRet_code().equals("0000")) {
                mApi.addBankCard(17, SPUtils.getInstance().getString("user_id"), mEdtName.getText().toString(),
                        mTvBankName.getText().toString(), mEdtBankCardNo.getText().toString(),
                        mEdtPhone.getText().toString(), mEdtCheckNum.getText().toString(),
                        mCbDefault.isChecked(), dto.getNo_agree().toString());
            }else{
                Toast.makeText(BindCardActivity.this, dto.getRet_msg(), Toast.LENGTH_SHORT).show();
            }
        }
    };

    @OnClick({R.id.btn, R.id.iv_back, R.id.btn_checknum, R.id.ll_selectbank})
    void onClicked(View view) {
        // All four listeners in the binding call this with their clicked view; the view id picks
        // the branch.
        switch (view.getId()) {
            case R.id.iv_back:  // 返回
                finish();
                break;
            case R.id.ll_selectbank:  // 选择银行卡
                startActivityForResult(new Intent(this, BankInfoListActivity.class), 1);
                break;
            case R.id.btn:
                if (checkBankSave()) {// 保存银行卡
                    // Example: opened with cardCount 0 or without the extra, the typed card
                    // becomes defaultBankCardNo whatever mCbDefault shows; with cardCount 2 it
                    // does so only if mCbDefault is checked. addBankCard still sends the checkbox
                    // state itself, and the value reaches SPUtils only in the what 17 success
                    // branch.
                    if (getIntent().getIntExtra("cardCount", 0) == 0) {  // 如果当前调用该界面时银行卡的数目为0，那么直接将当前的卡设置为默认卡
                        defaultBankCardNo = mEdtBankCardNo.getText().toString();
                    }
                    if (getIntent().getIntExtra("cardCount", 0) > 0) { // 如果当前调用该界面时银行卡的数目大于0，那么根据当前选择框是否选中判断当前卡是否是默认卡
                        if (mCbDefault.isChecked()) {
                            defaultBankCardNo = mEdtBankCardNo.getText().toString();
                        }
                    }

                    // Binding starts only after every check passes; a failed check has already
                    // shown its toast.
                    bindLianLianBank();
                }
                break;
            case R.id.btn_checknum:  // 获取验证码
                // The empty check comes first, so an empty field gets the "enter phone" toast, not
                // the format one; a valid number asks mApi for a code tagged what 15.
                if (StringUtil.checkIsNotEmpty(mEdtPhone)) {   // 判断手机号是否为空
                    if (RegexUtils.isMobileExact(mEdtPhone.getText().toString())) {  // 判断手机号是否是格式正确
                        mApi.sendCodeForAddBankCard(15, mEdtPhone.getText().toString());
                    } else {
                        Toast.makeText(this, "手机号格式错误!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请输入手机号!", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    // 添加银行卡的时候检查填写的信息是否完整
    private boolean checkBankSave() {
        // Checks stop at the first failure, so one tap shows one toast; for example, with name and
        // bank filled but a malformed card number, it stops at the card-format check even if the
        // phone is empty too.
        if (!StringUtil.checkIsNotEmpty(mEdtName)) {
            Toast.makeText(this, "请填写持卡人姓名!", Toast.LENGTH_SHORT).show();
        } else if (!StringUtil.checkIsNotEmpty(mTvBankName)) {
            Toast.makeText(this, "请选择银行!", Toast.LENGTH_SHORT).show();
        } else if (!StringUtil.checkIsNotEmpty(mEdtBankCardNo)){
            Toast.makeText(this, "请填写卡号!", Toast.LENGTH_SHORT).show();
        } else if (!StringUtil.checkBankCard(mEdtBankCardNo.getText().toString())) {
            Toast.makeText(this, "银行卡号格式错误!", Toast.LENGTH_SHORT).show();
        } else if (!StringUtil.checkIsNotEmpty(mEdtPhone)) {
            Toast.makeText(this, "请填写手机号!", Toast.LENGTH_SHORT).show();
        } else if (!RegexUtils.isMobileExact(mEdtPhone.getText().toString())) {
            Toast.makeText(this, "手机号格式错误!", Toast.LENGTH_SHORT).show();
        } else if (!StringUtil.checkIsNotEmpty(mEdtCheckNum)) {
            Toast.makeText(this, "请填写验证码!", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with result code 1 is taken; any other result, such as backing out of the
        // list, leaves mBank and the bank name unchanged. The list must put a
        // BankInfoDTO.BankXFsBean under the "dto" extra.
        if (requestCode == 1 && resultCode == 1) {
            mBank = (BankInfoDTO.BankXFsBean) data.getSerializableExtra("dto");
            mTvBankName.setText(mBank.getBankName());
        }
    }
}
