/*
 * Shows the figures for a loan renewal and lets the user pay its charge. initViews reads the
 * intent extras, builds an Api bound to handler and calls refreshData. The reply reaches handler
 * as what 30, is parsed into dto and is shown by initData. Tapping the button builds a payment
 * order from dto and from values stored in SPUtils, then passes it to MobileSecurePayer, whose
 * answer reaches payHandler. The button does nothing until dto has loaded, and a failed payment
 * blanks the fields and loads the page data again.
 */
package com.torvonor.huaxinbao.view.activity;

import android.os.Handler;
import android.os.Message;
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
import com.blankj.utilcode.util.TimeUtils;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.conpoment.pay.BaseHelper;
import com.torvonor.huaxinbao.conpoment.pay.MobileSecurePayer;
import com.torvonor.huaxinbao.conpoment.pay.PayUtils;
import com.torvonor.huaxinbao.conpoment.utils.StringUtil;
import com.torvonor.huaxinbao.entity.AddCardResultDTO;
import com.torvonor.huaxinbao.entity.BorrowBean;
import com.torvonor.huaxinbao.entity.LianLianPayResultDTO;
import com.torvonor.huaxinbao.entity.ReloanDTO;
import com.torvonor.huaxinbao.request.Api;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * desc:续借申请
 */

public class RenewActivity extends BaseActivity {
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn)
    Button mBtn;
    @BindView(R.id.tv_oldloanmoney)
    TextView mTvOldLoan;
    @BindView(R.id.tv_oldtime)
    TextView mTvOldTime;
    @BindView(R.id.tv_overdue)
    TextView mTvOverDueDay;
    @BindView(R.id.tv_overdue_money)
    TextView mTvOverdueMoney;
    @BindView(R.id.tv_servicecharge)
    TextView mTvServiceCharge;
    @BindView(R.id.tv_nextrepaytime)
    TextView mTvNextRepayTime;
    @BindView(R.id.ll_renew_time)
    LinearLayout mLlRenewTime;

    @BindView(R.id.tv_check_renew_time)
    TextView mTvCheckRenewTime;

    @BindView(R.id.iv_arrow_right)
    ImageView mIvArrowRight;
    /**
     * Holds the last page data parsed from a what 30 reply and is null until the first reply.
     * clearData leaves it as it is, so it feeds both the display and the payment amount.
     */
    private ReloanDTO dto;
    private ArrayList<String> renewTime;
    /**
     * Read from the intent with a default of true. False disables the renewal-time row and hides
     * its arrow.
     */
    private boolean isApply;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any message whose arg1 is -1 is dropped without parsing msg.obj. Every other arg1 is
            // routed on what.
            switch (msg.arg1) {
                case -1:
                    break;
                default:
                    switch (msg.what) {
                        //进入续借申请页面
                        case 30:
                            // dto is replaced on each reply, so a reload after a failed payment
                            // also updates the amount the next payment will use.
                            dto = mGson.fromJson(msg.obj.toString(), ReloanDTO.class);
                            initData();
                            break;
                        case 33:
                            // A submit result closes the page whether it succeeded or failed; only
                            // the toast text differs.
                            AddCardResultDTO result = mGson.fromJson(msg.obj.toString(), AddCardResultDTO.class);
                            if (result.isSuccess()) {
                                Toast.makeText(RenewActivity.this, "您的续借申请已提交!", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(RenewActivity.this, "您的续借申请提交失败,请联系客服处理!", Toast.LENGTH_SHORT).show();
                            }
                            finish();
                            break;
                    }
                    break;
            }
        }
    };
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // msg.obj is parsed as the payer's JSON result. Only a ret_code equal to "0000" counts
            // as success and closes the page.
            LianLianPayResultDTO dto = mGson.fromJson(msg.obj.toString(),LianLianPayResultDTO.class);
            if (dto.getRet_code().equals("0000")){
                Toast.makeText(RenewActivity.this,"支付成功!",Toast.LENGTH_SHORT).show();
                finish();
            }else {
                // On any other code the shown figures are blanked first, so old numbers are not
                // visible while refreshData fetches them again and handler fills them back in.
                clearData();
                refreshData();
                Toast.makeText(RenewActivity.this,dto.getRet_msg(),Toast.LENGTH_SHORT).show();
            }

        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_renew;
    }

    @Override
    protected void initViews() {
        mRlActionBar.setBackground(getResources().getDrawable(R.drawable.right_actionbar_bg));
        mTvTitle.setText(getIntent().getStringExtra("title"));
        mBtn.setText(getIntent().getStringExtra("button"));
        // When the page is opened with isApply false, the row stays visible but cannot be used.
        isApply = getIntent().getBooleanExtra("isApply", true);
        if (!isApply) {
            mLlRenewTime.setEnabled(false);
            mIvArrowRight.setVisibility(View.GONE);
        }
        // The Api must exist before refreshData sends through it. Its replies arrive on handler,
        // not on payHandler.
        mApi = new Api(handler, this);
        refreshData();
    }

    //加载续借页面数据
    private void refreshData() {
        // Sends request 30 for the loan id taken from the intent extras. The answer lands in
        // handler's case 30, which fills dto and calls initData.
        mApi.enterReloanPage(30, getIntent().getStringExtra("loanId"), "15");
    }

    private void initData() {
        if (dto != null) {
            mTvOldLoan.setText(StringUtil.replaceNull(dto.getLoanAmount()));
            // Repay times arrive as epoch-millisecond strings and are shown as yyyy-MM-dd. An
            // empty value gives a blank field, and a non-numeric value makes Long.valueOf throw
            // NumberFormatException.
            mTvOldTime.setText(EmptyUtils.isEmpty(dto.getShouldRepayTime1()) ? "" : TimeUtils.millis2String(Long.valueOf(dto.getShouldRepayTime1()), new SimpleDateFormat("yyyy-MM-dd")));
            mTvOverDueDay.setText(StringUtil.replaceNullToZero(dto.getOverdueDays()));
            mTvOverdueMoney.setText(StringUtil.replaceNullToZero(dto.getOverdueAmount()));
            mTvServiceCharge.setText(StringUtil.replaceNullToZero(dto.getPoundage()));
            mTvCheckRenewTime.setText(StringUtil.replaceNullToZero(""));
            mTvNextRepayTime.setText(EmptyUtils.isEmpty(dto.getShouldRepayTime2()) ? "" : TimeUtils.millis2String(Long.valueOf(dto.getShouldRepayTime2()), new SimpleDateFormat("yyyy-MM-dd")));
        }
    }

    /**
     * Clears only the views; dto and the payment amount derived from it stay as they were.
     */
    private void clearData(){
        mTvOldLoan.setText("");
        mTvOldTime.setText("");
        mTvOverDueDay.setText("");
        mTvOverdueMoney.setText("");
        mTvServiceCharge.setText("");
        mTvCheckRenewTime.setText("");
        mTvNextRepayTime.setText("");
    }

    /**
     * The binding class routes clicks on both ids here.
     */
    @OnClick({R.id.iv_back, R.id.btn})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn:
                // Nothing to pay until request 30 has loaded the figures.
                if (dto == null) {
                    break;
                }
                MobileSecurePayer msp = new MobileSecurePayer();
                        // The charge is overdue amount plus poundage, a missing one counting as 0,
                        // for example "12.5" + "3" = 15.5.
                        String strReq = BaseHelper.toJSONString(PayUtils.constructGesturePayorder(new BorrowBean(
                        SPUtils.getInstance().getString("user_idcard"),
                        SPUtils.getInstance().getString("user_name"),
                        Float.valueOf(StringUtil.replaceNullToZero(dto.getOverdueAmount())) + Float.valueOf(StringUtil.replaceNullToZero(dto.getPoundage())),
                        SPUtils.getInstance().getString("user_default_card_no"),
                        SPUtils.getInstance().getString("user_phone"),
                        dto.getLoanNum())
                        ,true));
                // payHandler, not handler, receives the payment result, which keeps its handling
                // apart from page loads.
                msp.payRepayment(strReq, payHandler, 1, RenewActivity.this,false);
                break;
        }

    }
}
