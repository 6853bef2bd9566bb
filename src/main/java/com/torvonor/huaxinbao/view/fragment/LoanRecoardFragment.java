/*
 * Loads the user's loans for one status into a RecyclerView and turns taps on a row's buttons into
 * the contract, renewal or repayment screens. initViews builds the empty view, the adapter and the
 * Api, then sends the first request, and the reply reaches mHandler, which replaces the adapter's
 * rows. status is read each time a request is sent, so a value set with setStatus before the view
 * exists is used by the first load.
 */
package com.torvonor.huaxinbao.view.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.conpoment.CommonItemDecoration;
import com.torvonor.huaxinbao.entity.LoanRecordListDTO;
import com.torvonor.huaxinbao.request.Api;
import com.torvonor.huaxinbao.view.activity.LoanProtocolActivity;
import com.torvonor.huaxinbao.view.activity.MainActivity;
import com.torvonor.huaxinbao.view.activity.RenewActivity;
import com.torvonor.huaxinbao.view.activity.RepayActivity;
import com.torvonor.huaxinbao.view.adapter.LoanRecordAdapter;

/**
 * One page of loan records (status 0 all, 1 ongoing, 2 settled). It loads its first list when its
 * view is created; initData reloads it.
 */
public class LoanRecoardFragment extends BaseFragment implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    /**
     * Only reply code 13 is handled. An unsuccessful reply, or arg1 of -1, leaves the current rows
     * in place.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 13:// getLoanRecords
                        LoanRecordListDTO dto = mGson.fromJson(msg.obj.toString(), LoanRecordListDTO.class);
                        if (dto.isSuccess()) {
                            mLoanRecordAdapter.setNewData(dto.getLoanList());
                        }
                        break;
                }
            }
        }
    };
    private Api mApi;
    private Gson mGson = new Gson();
    private LoanRecordAdapter mLoanRecordAdapter;
    /**
     * Stays 0 unless setStatus is called, and is sent as a string with each request.
     */
    private int status;

    @Override
    protected int getContentView() {
        return R.layout.fragment_loanrecord;
    }

    @Override
    protected void initViews() {
        // The adapter shows this while the list is empty, and its button leads back to borrowing.
        View view = View.inflate(getContext(), R.layout.item_no_borrow, null);
        Button btnBorrow = (Button) view.findViewById(R.id.btn);
        btnBorrow.setText("马上借款");
        btnBorrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // back to the home tab, or out of the record screen
                if (getActivity() instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.refreshBottomMenu(0);
                    mainActivity.showFragment(mainActivity.getSupportFragmentManager().findFragmentByTag("home"), true);
                } else {
                    getActivity().finish();
                }
            }
        });
        mRvList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvList.addItemDecoration(new CommonItemDecoration(10, 10, 10, 10));
        // Starts with no data, so the empty view shows until the first reply.
        mLoanRecordAdapter = new LoanRecordAdapter(null);
        mLoanRecordAdapter.setEmptyView(view);
        mLoanRecordAdapter.setOnItemChildClickListener(this);
        mRvList.setAdapter(mLoanRecordAdapter);
        // mApi is set after the adapter, so once initData passes its null check the adapter that
        // the reply fills already exists.
        mApi = new Api(mHandler, getContext());
        initData();
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Reloads the list. Before the view exists there is nothing to do: initViews loads it.
     */
    public void initData() {
        if (mApi == null) {
            return;
        }
        // The user id is read from shared preferences on every call, so a reload after a login
        // uses the new user.
        mApi.getLoanRecords(13, SPUtils.getInstance().getString("user_id"), String.valueOf(status));
    }

    /**
     * The row buttons, as RepayActivity handles them.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, so the bean matches the row shown at tap
        // time.
        LoanRecordListDTO.LoanListBean loanListBean = (LoanRecordListDTO.LoanListBean) adapter.getData().get(position);
        Intent intent;
        switch (view.getId()) {
            case R.id.btn_protocol:
                intent = new Intent(getActivity(), LoanProtocolActivity.class);
                intent.putExtra("loanId", loanListBean.getId());
                startActivity(intent);
                break;
            case R.id.btn_renew:
                // the tag is "续借申请" or "续借支付"
                String tag = view.getTag().toString();
                intent = new Intent(getActivity(), RenewActivity.class);
                intent.putExtra("title", tag);
                intent.putExtra("button", tag);
                intent.putExtra("loanId", loanListBean.getId());
                // isApply is true only on an exact match with "续借申请". Any other tag gives false.
                intent.putExtra("isApply", tag.equals("续借申请"));
                startActivity(intent);
                break;
            case R.id.btn_repayment:
                // Repayment opens with no loan id, unlike the other two buttons.
                startActivity(new Intent(getActivity(), RepayActivity.class));
                break;
        }
    }
}
