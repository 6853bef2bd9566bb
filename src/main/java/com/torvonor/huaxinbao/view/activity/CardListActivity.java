/*
 * Lists the user's bank cards and handles deleting a card, adding one, and returning a card to the
 * caller. initViews wires the RecyclerView adapter and creates mApi with handler. Every onResume
 * requests the list with code 14, and handler picks the branch from msg.what: 14 fills the list,
 * 18 handles a delete result, 31 handles a default-card result and 36 handles a bind result. Row
 * taps, row child taps and check changes reach this class through the adapter listeners.
 * bindBankHandler chains a bind request with code 36 from a separate reply.
 */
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

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.conpoment.CommonItemDecoration;
import com.torvonor.huaxinbao.entity.AddCardResultDTO;
import com.torvonor.huaxinbao.entity.BankCardListDTO;
import com.torvonor.huaxinbao.entity.LianLianBindBankResultDTO;
import com.torvonor.huaxinbao.request.Api;
import com.torvonor.huaxinbao.view.adapter.BankCardAdapter;

import java.io.Serializable;

/**
 * 银行卡列表
 */
public class CardListActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, BankCardAdapter.onItemCheckedChangeListener {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionBar;
    @BindView(R.id.rv_cardlist)
    RecyclerView mRvCardList;

    private BankCardAdapter mBankCardAdapter;

    /**
     * 当前用户选择的默认银行卡号
     */
    private String defaultBankCardNo;

    /**
     * Card count from the last list response. It starts at 0 and is passed to BindCardActivity as
     * the cardCount extra.
     */
    private int cardCount;

    /**
     * Read from the fromHome intent extra. When true, tapping a row returns that card to the
     * caller, and otherwise row taps do nothing.
     */
    private boolean isFromHome = false;
    @Override
    protected int getContentView() {
        return R.layout.activity_mine_cardlist;
    }

    @Override
    protected void initViews() {

        mTvTitle.setText("银行卡列表");
        mRlActionBar.setBackground(getResources().getDrawable(R.drawable.right_actionbar_bg));

        mRvCardList.setLayoutManager(new LinearLayoutManager(this));
        mRvCardList.setHasFixedSize(true);
        mRvCardList.addItemDecoration(new CommonItemDecoration(10, 10, 10, 10));
        mBankCardAdapter = new BankCardAdapter(null);
        mBankCardAdapter.setOnItemChildClickListener(this);
        mBankCardAdapter.setOnItemClickListener(this);
        mBankCardAdapter.setListener(this);
        mRvCardList.setAdapter(mBankCardAdapter);
        // The codes passed to the mApi calls (14, 18, 36) match the msg.what branches in handler.
        mApi = new Api(handler, this);
        isFromHome =getIntent().getBooleanExtra("fromHome",false);
    }


    @Override
    protected void onResume() {
        // Reloads the list each time the screen becomes visible, so a card added in
        // BindCardActivity appears on return.
        getBankCardList();
        super.onResume();
    }

    /**
     * 获取银行卡列表
     */
    private void getBankCardList() {
        mApi.bankList(14, SPUtils.getInstance().getString("user_id"));
    }

    @OnClick({
            R.id.btn_addcard,
            R.id.iv_back
    })
    void onClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_addcard:
                Intent intent = new Intent(this, BindCardActivity.class);
                intent.putExtra("cardCount", cardCount);
                startActivity(intent);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * This field is set when the activity is constructed, so it already exists when initViews
     * passes it to Api. Messages with arg1 equal to -1 are dropped before any parsing.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.arg1 == -1) {
                return;
            }

            switch (msg.what) {
                case 14:
                    // msg.obj is parsed as JSON through its toString.
                    BankCardListDTO bankCardList = mGson.fromJson(msg.obj.toString(), BankCardListDTO.class);
                    // With one or more cards the add button is hidden; an empty list shows it again.
                    cardCount = bankCardList.getBankList().size();
                    findViewById(R.id.btn_addcard).setVisibility(cardCount >= 1 ? View.GONE : View.VISIBLE);
                    mBankCardAdapter.setNewData(bankCardList.getBankList());
                    break;
                case 18:
                    AddCardResultDTO dto = mGson.fromJson(msg.obj.toString(), AddCardResultDTO.class);
                    // On success the list is fetched again, which refreshes cardCount and the add
                    // button through the code 14 branch.
                    if (dto.isSuccess()) {
                        getBankCardList();
                        Toast.makeText(CardListActivity.this, "删除成功!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(CardListActivity.this, dto.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 31:
                    AddCardResultDTO result = mGson.fromJson(msg.obj.toString(), AddCardResultDTO.class);
                    if (result.isSuccess()) {
                        // defaultBankCardNo is stored under user_default_card_no only when the
                        // server reports success, and the list is then reloaded.
                        SPUtils.getInstance().put("user_default_card_no", defaultBankCardNo);
                        getBankCardList();
                    }
                    break;
                case 36:
                    AddCardResultDTO bindResult = mGson.fromJson(msg.obj.toString(), AddCardResultDTO.class);
                    // A successful bind shows nothing, and only a failure message is shown.
                    if(!bindResult.isSuccess()){
                        Toast.makeText(CardListActivity.this, bindResult.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

        }
    };


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Deletes the card of the tapped row by its id, and the reply arrives as code 18.
        mApi.delBankCard(18, SPUtils.getInstance().getString("user_id"), String.valueOf(((BankCardListDTO.BankListBean) adapter.getData().get(position)).getId()));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if(isFromHome){
            Intent intent = new Intent();
            // Returns result code 1 with the card under the dto extra. The cast requires the list
            // item to be Serializable.
            intent.putExtra("dto", (Serializable) adapter.getData().get(position));
            setResult(1,intent);
            finish();
        }
    }

    private BankCardListDTO.BankListBean mUserCheckedBean;
    /**
     * ret_code 0000 forwards the agreement number for mUserCheckedBean with code 36, and any other
     * code shows ret_msg. The activity finishes in both cases. It relies on onItemCheckChanged
     * having set mUserCheckedBean beforehand.
     */
    private Handler bindBankHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LianLianBindBankResultDTO dto = mGson.fromJson(msg.obj.toString(), LianLianBindBankResultDTO.class);
            if (dto.getRet_code().equals("0000")) {
                mApi.bindBankCardForLili(36, String.valueOf(mUserCheckedBean.getId()), "1", dto.getNo_agree().toString());
            } else {
                Toast.makeText(CardListActivity.this, dto.getRet_msg(), Toast.LENGTH_SHORT).show();
            }
            finish();
        }
    };

    @Override
    public void onItemCheckChanged(BankCardListDTO.BankListBean dto, View view) {
        // Remembered so that bindBankHandler can read its id.
        mUserCheckedBean = dto;
        view.getId();
    }
}
