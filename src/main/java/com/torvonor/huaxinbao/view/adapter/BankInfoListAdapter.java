/*
 * Shows one bank name per row in the item_bank layout, passing the name through
 * StringUtil.replaceNull before it is displayed.
 */
package com.torvonor.huaxinbao.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.conpoment.utils.StringUtil;
import com.torvonor.huaxinbao.entity.BankInfoDTO;

import java.util.List;

public class BankInfoListAdapter extends BaseQuickAdapter<BankInfoDTO.BankXFsBean, BaseViewHolder> {
    public BankInfoListAdapter(@Nullable List<BankInfoDTO.BankXFsBean> data) {
        super(R.layout.item_bank, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankInfoDTO.BankXFsBean item) {
        helper.setText(R.id.tv_bank, StringUtil.replaceNull(item.getBankName()));
    }
}
