package com.torvonor.huaxinbao.view.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.entity.NoticeListDTO;
import com.torvonor.huaxinbao.request.Api;
import com.torvonor.huaxinbao.view.adapter.ActivityOfNoticeAdapter;

/**
 * 活动公告: the notices of Api.noticeList.
 */
public class ActivityOfNoticeActivity extends BaseActivity {

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 47:
                    NoticeListDTO dto = mGson.fromJson(msg.obj.toString(), NoticeListDTO.class);
                    if (dto != null && dto.isSuccess()) {
                        mNoticeAdapter.setNewData(dto.getNewsInfoList());
                    } else {
                        Toast.makeText(ActivityOfNoticeActivity.this, dto == null ? "服务器返回信息异常!" : dto.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    private ActivityOfNoticeAdapter mNoticeAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_notice_of_activity;
    }

    @Override
    protected void initViews() {
        mRlActionBar.setBackground(getResources().getDrawable(R.drawable.right_actionbar_bg));
        mTvTitle.setText("活动公告");
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        mNoticeAdapter = new ActivityOfNoticeAdapter(null);
        TextView empty = new TextView(this);
        empty.setText("暂无公告");
        empty.setGravity(Gravity.CENTER);
        mNoticeAdapter.setEmptyView(empty);
        mRvList.setAdapter(mNoticeAdapter);
        mApi = new Api(handler, this);
        mApi.noticeList(47);
    }

    @OnClick(R.id.iv_back)
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
