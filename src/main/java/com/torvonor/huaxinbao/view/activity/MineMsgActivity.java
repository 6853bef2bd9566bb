/*
 * Shows the user's messages page by page. loadPage requests page mPage from Api.messageList, and
 * the handler either appends a non-empty page to MineMsgAdapter and advances mPage or sets mNoMore
 * on an empty page. mLoading allows only one request at a time. It is set in loadPage and cleared
 * by every reply, including failures, so scrolling to the end later asks for the same page again.
 */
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

import com.blankj.utilcode.util.SPUtils;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.entity.MessageListDTO;
import com.torvonor.huaxinbao.request.Api;
import com.torvonor.huaxinbao.view.adapter.MineMsgAdapter;

/**
 * 我的消息: Api.messageList page by page; the next page loads when the list is scrolled to its end.
 */
public class MineMsgActivity extends BaseActivity {

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // mLoading is cleared before the failure check so that a failed request does not block
            // later loads.
            mLoading = false;
            if (msg.arg1 == -1) {
                return;
            }
            switch (msg.what) {
                case 46:
                    MessageListDTO dto = mGson.fromJson(msg.obj.toString(), MessageListDTO.class);
                    // A failed reply shows its message and leaves mPage as it was, so the next
                    // load at the bottom repeats the same page.
                    if (dto == null || !dto.isSuccess()) {
                        Toast.makeText(MineMsgActivity.this, dto == null ? "服务器返回信息异常!" : dto.getMsg(), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // An empty page ends the list.
                    if (dto.getMessageList() == null || dto.getMessageList().isEmpty()) {
                        mNoMore = true;
                        break;
                    }
                    // mPage only advances after a non-empty page arrives; for example, once pages
                    // 1 and 2 have arrived, mPage is 3.
                    mPage++;
                    mMineMsgAdapter.addData(dto.getMessageList());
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

    private MineMsgAdapter mMineMsgAdapter;
    private int mPage = 1;
    private boolean mLoading;
    private boolean mNoMore;

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_msg;
    }

    @Override
    protected void initViews() {
        mRlActionBar.setBackground(getResources().getDrawable(R.drawable.right_actionbar_bg));
        mTvTitle.setText("我的消息");
        mRvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with null data, and the "暂无消息" text view is set as its empty view.
        mMineMsgAdapter = new MineMsgAdapter(null);
        TextView empty = new TextView(this);
        empty.setText("暂无消息");
        empty.setGravity(Gravity.CENTER);
        mMineMsgAdapter.setEmptyView(empty);
        mRvList.setAdapter(mMineMsgAdapter);
        mRvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list cannot move further down. This can
                // fire many times in a row, and loadPage's two flags turn the extra calls into
                // no-ops.
                if (!recyclerView.canScrollVertically(1)) {
                    loadPage();
                }
            }
        });
        mApi = new Api(handler, this);
        // Only the first page is requested here; every later page is requested by the scroll
        // listener.
        loadPage();
    }

    private void loadPage() {
        // A load is skipped while a request is pending or after an empty page has ended the list.
        if (mLoading || mNoMore) {
            return;
        }
        mLoading = true;
        mApi.messageList(46, SPUtils.getInstance().getString("user_id"), mPage);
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
