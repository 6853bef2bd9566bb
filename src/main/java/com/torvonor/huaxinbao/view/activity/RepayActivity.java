/*
 * Shows the signed-in user's loans with their count, overdue count and total amount due, and runs
 * repayment for one loan. onResume requests the loan list, and handler (code 13) fills the adapter
 * and the summary views. A repayment tap first requests a loan number (code 40), then asks for
 * confirmation and starts the payment through MobileSecurePayer. The payment result arrives at
 * payHandler, which on success reports the repayment (code 29). handler answers code 29 by
 * reloading the list. The flow shares loanListBean, currentClickedId and status, and the summary
 * totals.
 */
package com.torvonor.huaxinbao.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.conpoment.CommonItemDecoration;
import com.torvonor.huaxinbao.conpoment.pay.BaseHelper;
import com.torvonor.huaxinbao.conpoment.pay.MobileSecurePayer;
import com.torvonor.huaxinbao.conpoment.pay.PayUtils;
import com.torvonor.huaxinbao.entity.BorrowBean;
import com.torvonor.huaxinbao.entity.LianLianPayResultDTO;
import com.torvonor.huaxinbao.entity.LoanRecordListDTO;
import com.torvonor.huaxinbao.entity.UpdateLoanNumberResultDTO;
import com.torvonor.huaxinbao.request.Api;
import com.torvonor.huaxinbao.view.adapter.LoanRecordAdapter;
import com.torvonor.huaxinbao.view.dialog.NoTitleDialog;

import java.text.DecimalFormat;

/**
 * 还款页面
 */
public class RepayActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Api replies arrive here as Messages whose what is the code passed to the Api call: 13 for
     * loan records, 29 for repayment and 40 for the loan number.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoanRecordListDTO dto;
            switch (msg.what){
                case 13:// getLoanRecords
                    dto = null;
                    if (msg.obj != null) {
                        // A null msg.obj leaves dto null, which falls through to the error toast
                        // below.
                        dto = mGson.fromJson(msg.obj.toString(), LoanRecordListDTO.class);
                    }
                    if (dto != null) {
                        // An unsuccessful reply changes nothing, so the previous list and totals
                        // stay on screen.
                        if (dto.isSuccess()) {
                            final int count = dto.getLoanList().size();
                            // Both totals are reset before summing, so a reload after a repayment
                            // does not add onto the previous figures.
                            allReapyAmount = 0;
                            overDueCount = 0;
                            for (int i = 0; i < dto.getLoanList().size(); i++) {
                                // For example, rows owing "100.50" and "200" give 300.5.
                                allReapyAmount = allReapyAmount + Double.parseDouble(dto.getLoanList().get(i).getShouldRepayAmount());
                                // Only the exact string "1" counts as overdue.
                                if (dto.getLoanList().get(i).getIsOverdue().equals("1")) {
                                    overDueCount++;
                                }
                            }
                            mLoanRecordAdapter.setNewData(dto.getLoanList());
                            // count is copied into a final local for the Runnable, while
                            // overDueCount and allReapyAmount are read from the fields.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mTvLoanCount.setText(count+"");
                                    mTvOverdueCount.setText(overDueCount+"");
                                    // "#0.00" always prints two decimals: 300.5 becomes "300.50"
                                    // and 0 becomes "0.00".
                                    mTvAllRepayAmount.setText(new DecimalFormat("#0.00").format(allReapyAmount));
                                }
                            });
                        }
                    } else {
                        Toast.makeText(RepayActivity.this, "服务器返回信息异常!", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 29:// repayment
                    // After the server accepts a repayment, the list is fetched again with code 13
                    // and the same status, so rows and totals refresh.
                    mApi.getLoanRecords(13, SPUtils.getInstance().getString("user_id"), status);
                     break;
                case 40://updateLoanNumber
                    final UpdateLoanNumberResultDTO updateLoanNumberResultDTO = mGson.fromJson(msg.obj.toString(), UpdateLoanNumberResultDTO.class);
                    // The confirm dialog opens only when the reply succeeded and carries a
                    // non-empty loan number; otherwise the server's msg is shown.
                    if(updateLoanNumberResultDTO.isSuccess()&&!EmptyUtils.isEmpty(updateLoanNumberResultDTO.getLoanNumber()))
                    {
                        NoTitleDialog noTitleDialog = NoTitleDialog.getInstance();
                        noTitleDialog.setParams(new NoTitleDialog.OnButtonClickedListener() {
                            @Override
                            public void onCheckButtonClicked() {
                                MobileSecurePayer msp = new MobileSecurePayer();
                                // The order combines user details stored in SPUtils (ID card,
                                // name, default card, phone), the row's amount due as a float and
                                // the new loan number. loanListBean is read at confirm time, so it
                                // is the row most recently tapped.
                                msp.payRepayment(BaseHelper.toJSONString(PayUtils.constructGesturePayorder(new BorrowBean(SPUtils.getInstance().getString("user_idcard"),SPUtils.getInstance().getString("user_name"),Float.valueOf(loanListBean.getShouldRepayAmount()),SPUtils.getInstance().getString("user_default_card_no"),SPUtils.getInstance().getString("user_phone"),updateLoanNumberResultDTO.getLoanNumber()),false)),payHandler,1,RepayActivity.this,false);
                                // payHandler later sends this id to repayment.
                                currentClickedId = loanListBean.getId()+"";
                            }
                        },"确定还款？","确定","取消");
                        noTitleDialog.show(getSupportFragmentManager(),"");
                    }else{
                        Toast.makeText(RepayActivity.this,updateLoanNumberResultDTO.getMsg(),Toast.LENGTH_SHORT).show();
                    }

                    break;
            }
        }
    };

    /**
     * Receives the payment result; only ret_code "0000" counts as paid, which reports the
     * repayment with code 29. Any other code shows ret_msg.
     */
    private Handler payHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            LianLianPayResultDTO dto = mGson.fromJson(msg.obj.toString(),LianLianPayResultDTO.class);
            if(dto.getRet_code().equals("0000")){
                Toast.makeText(RepayActivity.this,"支付成功!",Toast.LENGTH_SHORT).show();
                mApi.repayment(29, SPUtils.getInstance().getString("user_id"),currentClickedId);
            }else{
                Toast.makeText(RepayActivity.this,dto.getRet_msg(),Toast.LENGTH_SHORT).show();
            }
        }
    };

    private int overDueCount = 0;
    /**
     * Kept as a string because getLoanRecords takes it that way; setStatus(1) stores "1".
     */
    private String status;
    private LoanRecordAdapter mLoanRecordAdapter;
    private Button btnBorrow;
    /**
     * Set by onItemChildClick and read later by the repayment confirm callback.
     */
    private LoanRecordListDTO.LoanListBean loanListBean;
    /**
     * Sum of every listed row's amount due; it is rebuilt on each code 13 reply.
     */
    private double allReapyAmount;

    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionbar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_loan_count)
    TextView mTvLoanCount;
    @BindView(R.id.tv_overdue_count)
    TextView mTvOverdueCount;
    @BindView(R.id.tv_all_repay_amount)
    TextView mTvAllRepayAmount;
    private String currentClickedId;

    @Override
    protected int getContentView() {
        return R.layout.activity_repay;
    }

    @Override
    protected void initViews() {
        mTvTitle.setText("还款");
        // This view is shown in place of the list when the user has no loans; its button closes
        // this screen.
        View view = View.inflate(this,R.layout.item_no_borrow,null);
        btnBorrow = (Button)view.findViewById(R.id.btn);
        btnBorrow.setText("马上借款");
        mGson = new Gson();
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mRvList.setHasFixedSize(true);
        mRvList.addItemDecoration(new CommonItemDecoration(10, 10, 10, 10));
        mLoanRecordAdapter = new LoanRecordAdapter(null);
        btnBorrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // BaseQuickAdapter shows this view while its data list is empty, which includes the
        // initial null list.
        mLoanRecordAdapter.setEmptyView(view);
        mLoanRecordAdapter.setOnItemChildClickListener(this);
        mRvList.setAdapter(mLoanRecordAdapter);
        // handler must exist before any request, because all replies are delivered to it.
        mApi = new Api(handler, this);
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        setStatus(1);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on every resume, so returning from RenewActivity or
        // LoanProtocolActivity shows fresh data.
        initData();
    }

    public void initData() {
        mApi.getLoanRecords(13, SPUtils.getInstance().getString("user_id"), status);

    }

    public void setStatus(int status) {
        this.status = String.valueOf(status);
    }

    @Override
    public void onDestroy() {
        // Cancels OkGo requests registered under the tag "getLoanRecords" before the activity is
        // torn down.
        OkGo.getInstance().cancelTag("getLoanRecords");
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row is stored in the field because the repayment path reads it again after
        // two asynchronous steps.
        loanListBean = (LoanRecordListDTO.LoanListBean) adapter.getData().get(position);
        switch (view.getId()){
            case R.id.btn_protocol:
                startActivity(new Intent(this,LoanProtocolActivity.class).putExtra("loanId", loanListBean.getId()));
                break;
            case R.id.btn_renew:
                // The button's tag selects the mode: each known tag opens RenewActivity with
                // matching title and button text and with isApply true or false. Any other tag
                // does nothing.
                if (view.getTag().equals("续借申请")) {
                    Intent intent = new Intent(this, RenewActivity.class);
                    intent.putExtra("title", "续借申请");
                    intent.putExtra("button", "续借申请");
                    intent.putExtra("loanId", loanListBean.getId());
                    intent.putExtra("isApply", true);
                    startActivity(intent);
                }
                if (view.getTag().equals("续借支付")) {
                    Intent intent = new Intent(this, RenewActivity.class);
                    intent.putExtra("title", "续借支付");
                    intent.putExtra("button", "续借支付");
                    intent.putExtra("loanId", loanListBean.getId());
                    intent.putExtra("isApply", false);
                    startActivity(intent);
                }
                break;
            case R.id.btn_repayment:
                // Repayment starts by asking for a loan number; payment begins only once handler
                // case 40 gets it.
                mApi.updateLoanNumber(40, String.valueOf(loanListBean.getId()));
                break;
        }
    }
}
