/*
 * Renders a message row: the sender after a "发送人: " (sender) label, then a title taken from the
 * name field, then the content. Each field passes through StringUtil.replaceNull before display.
 */
package com.torvonor.huaxinbao.view.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.conpoment.utils.StringUtil;
import com.torvonor.huaxinbao.entity.MessageListDTO;

import java.util.List;

public class MineMsgAdapter extends BaseQuickAdapter<MessageListDTO.MessageListBean, BaseViewHolder> {
    public MineMsgAdapter(@Nullable List<MessageListDTO.MessageListBean> data) {
        super(R.layout.item_minemsg, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageListDTO.MessageListBean item) {
        // The tv_title view is filled from getName, and the sender label is always shown, even
        // when the sender is missing.
        helper.setText(R.id.tv_senduser, "发送人: " + StringUtil.replaceNull(item.getSentUser()))
                .setText(R.id.tv_title, StringUtil.replaceNull(item.getName()))
                .setText(R.id.tv_content, StringUtil.replaceNull(item.getContent()));
    }

}
