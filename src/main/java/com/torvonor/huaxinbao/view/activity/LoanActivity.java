/*
 * Shows a loan confirmation screen built from the "money", "date" and "fee" intent extras, with
 * the amount actually received shown as money minus fee. Tapping the receiving-card row opens
 * CardListActivity, and its result fills both cardVo and the account label. The confirm button
 * checks that label is non-empty and then sends an apply request through Api with message code 24.
 * The Handler parses the JSON reply for that code and either closes the screen or toasts the
 * server message.
 */
package com.torvonor.huaxinbao.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.umeng.analytics.MobclickAgent;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.conpoment.utils.StringUtil;
import com.torvonor.huaxinbao.entity.AddCardResultDTO;
import com.torvonor.huaxinbao.entity.BankCardListDTO;
import com.torvonor.huaxinbao.request.Api;

import java.text.DecimalFormat;

/**
 * 用户选择借款
 *
 */

public class LoanActivity extends BaseActivity{
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_borrowmoney)
    TextView mTvBorrowMoney;
    @BindView(R.id.tv_arrivalmoney)
    TextView mTvArrivialMoney;
    @BindView(R.id.tv_servicecharge)
    TextView mTvServiceCharge;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.btn)
    Button mConfirm;

    @BindView(R.id.loan_day)
    TextView tv_loan_day;

    /**
     * Holds the card chosen in CardListActivity. It is null until onActivityResult receives
     * request code 1 with result code 1.
     */
    private BankCardListDTO.BankListBean cardVo;
    private String money;
    private String fee;
    private String date;

    @Override
    protected int getContentView() {
        return R.layout.activity_loan_simple;
    }

    @Override
    protected void initViews() {
        // Api is given the handler so that replies come back as Messages whose what equals the
        // code passed to each call.
        mApi=new Api(handler,this);
        mRlActionBar.setBackground(getResources().getDrawable(R.drawable.right_actionbar_bg));
        mTvTitle.setText("借款");
        mConfirm.setText("确认申请");

        money = getIntent().getStringExtra("money");
        date = getIntent().getStringExtra("date");
        fee = getIntent().getStringExtra("fee");
        mTvBorrowMoney.setText(money);
        // The received amount is Double.valueOf(money) minus Integer.parseInt(fee), formatted to
        // two decimals. For example, money "1000" and fee "50" give "950.00". A fee such as "50.5"
        // makes parseInt throw NumberFormatException, and a missing money extra makes
        // Double.valueOf throw NullPointerException.
        mTvArrivialMoney.setText(new DecimalFormat("#0.00").format(Double.valueOf(money)-Integer.parseInt(fee)));
        mTvServiceCharge.setText(fee);
        tv_loan_day.setText("自打款日起" + date + "天内还款");
    }

    @OnClick({R.id.ll_receivecard,R.id.iv_back,R.id.btn})
    void onClicked(View v){
        switch (v.getId()) {
            case R.id.ll_receivecard:
                //用户选择收款账户
                Intent intent = new Intent(LoanActivity.this,CardListActivity.class);
                intent.putExtra("fromHome",true);
                // Request code 1 is the value onActivityResult checks before reading the chosen
                // card.
                startActivityForResult(intent, 1);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn:
                if(checkCanApplyNow()){
                    // Code 24 is the what value the handler matches. The amounts are read back
                    // from the text views, so the request sends exactly what is displayed. cardVo
                    // is read here, and it is assigned in onActivityResult at the same moment
                    // mTvAccount gets its text.
                    mApi.applyForLoan(24, SPUtils.getInstance().getString("user_id"),
                            mTvArrivialMoney.getText().toString(),
                            mTvBorrowMoney.getText().toString(),
                            String.valueOf(cardVo.getId()),
                            mTvServiceCharge.getText().toString(),
                            String.valueOf(date));
                }
                break;
            default:
                break;
        }
    }

    /**
     * 是否满足申请条件
     * @return true or false
     */
    private boolean checkCanApplyNow(){
        // mTvAccount is given text only in onActivityResult, so an empty label means no card has
        // been picked yet.
        if(!StringUtil.checkIsNotEmpty(mTvAccount)){
            Toast.makeText(this, "请选择收款账户!", Toast.LENGTH_SHORT).show();
        }else{
            return true;
        }
        return false;
    }


    /**
     * Only what 24 is handled, and any other message code is ignored.
     */
    private Handler handler = new Handler(){
        public void handleMessage(Message msg){
            super.handleMessage(msg);
            AddCardResultDTO dto;
            switch(msg.what){
                //申请借款
                case 24:
                    // The reply string in msg.obj is parsed into AddCardResultDTO, and its success
                    // flag decides between closing the screen and showing the server's message.
                    dto = mGson.fromJson(msg.obj.toString(), AddCardResultDTO.class);
                    if(dto.isSuccess()){
                        Toast.makeText(LoanActivity.this, "您的借款申请已提交!",Toast.LENGTH_SHORT).show();
                        MobclickAgent.onEvent(LoanActivity.this,"finance_loan");
                        LoanActivity.this.finish();
                    }else{
                        Toast.makeText(LoanActivity.this, dto.getMsg(),Toast.LENGTH_SHORT).show();
                    }
            }
        }
    };



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 1, and the selected card arrives as the serializable "dto" extra.
        if(requestCode==1&&resultCode==1){
            cardVo = (BankCardListDTO.BankListBean) data.getSerializableExtra("dto");
            mTvAccount.setText(cardVo.getBankName()
                    + "(" + StringUtil.subCardIDLastFour(cardVo.getBankNo()) + ")");
        }
    }
}
