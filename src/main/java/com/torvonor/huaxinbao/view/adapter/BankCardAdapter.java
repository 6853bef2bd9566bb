/*
 * Lists bank cards, each row showing the card number, the bank name and a delete button. Clicks on
 * the delete button are registered with addOnClickListener, so they reach the adapter's item-child
 * click listener rather than a listener kept here.
 */
package com.torvonor.huaxinbao.view.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.conpoment.utils.StringUtil;
import com.torvonor.huaxinbao.entity.BankCardListDTO;

import java.util.List;

public class BankCardAdapter extends BaseQuickAdapter<BankCardListDTO.BankListBean, BaseViewHolder> {
    public BankCardAdapter(@Nullable List<BankCardListDTO.BankListBean> data) {
        super(R.layout.item_bankcard, data);
    }

    public void setListener(BankCardAdapter.onItemCheckedChangeListener listener) {
        this.listener = listener;
    }

    private BankCardAdapter.onItemCheckedChangeListener listener;

    @Override
    protected void convert(BaseViewHolder helper, BankCardListDTO.BankListBean item) {
        // The delete button is hidden for the card whose defaultFlag is "1" and shown for every
        // other card. defaultFlag must be non-null, because equals is called on it directly.
        helper.setText(R.id.tv_cardno, StringUtil.insertSpacePerFour(item.getBankNo()))
                .setText(R.id.tv_bankname, StringUtil.replaceNull(item.getBankName()))
                .addOnClickListener(R.id.btn_delete)
                .setVisible(R.id.btn_delete, !(item.getDefaultFlag().equals("1")));
    }

    public interface onItemCheckedChangeListener {
        void onItemCheckChanged(BankCardListDTO.BankListBean item, View view);
    }


}
