package com.torvonor.huaxinbao.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.entity.BankInfoDTO;
import com.torvonor.huaxinbao.request.Api;
import com.torvonor.huaxinbao.view.adapter.BankInfoListAdapter;

/**
 *  选择银行activity: 选中的银行以 resultCode 1 和 "dto" 返回
 */
public class BankInfoListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionBar;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    private BankInfoListAdapter mAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_bankinfo_list;
    }

    @Override
    protected void initViews() {
        mRlActionBar.setBackground(getResources().getDrawable(R.drawable.right_actionbar_bg));
        mTvTitle.setText("选择银行");
        mApi = new Api(handler, this);

        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BankInfoListAdapter(null);
        mAdapter.setOnItemClickListener(this);
        mRvList.setAdapter(mAdapter);

        mApi.bankInfo(54);
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == -1) {
                Toast.makeText(BankInfoListActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                return;
            }
            switch (msg.what) {
                case 54:
                    BankInfoDTO dto = mGson.fromJson(msg.obj.toString(), BankInfoDTO.class);
                    if (dto.isSuccess()) {
                        mAdapter.setNewData(dto.getBankXFs());
                    } else {
                        Toast.makeText(BankInfoListActivity.this, dto.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        intent.putExtra("dto", mAdapter.getData().get(position));
        setResult(1, intent);
        finish();
    }

    @OnClick({R.id.iv_back})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
