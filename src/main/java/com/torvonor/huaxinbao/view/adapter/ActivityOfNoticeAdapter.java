/*
 * Shows one notice per row in the item_notice_of_activity layout: its add time as a formatted date
 * and its title, with a null title passed through StringUtil.replaceNull.
 */
package com.torvonor.huaxinbao.view.adapter;

import android.support.annotation.Nullable;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.conpoment.utils.StringUtil;
import com.torvonor.huaxinbao.entity.NoticeListDTO;

import java.text.SimpleDateFormat;
import java.util.List;

public class ActivityOfNoticeAdapter extends BaseQuickAdapter<NoticeListDTO.NewsInfoListBean, BaseViewHolder> {

    public ActivityOfNoticeAdapter(@Nullable List<NoticeListDTO.NewsInfoListBean> data) {
        super(R.layout.item_notice_of_activity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeListDTO.NewsInfoListBean item) {
        // addTime is epoch milliseconds held as a string. An empty value shows nothing; otherwise
        // it is formatted as yyyy-MM-dd HH:mm in the device's default time zone. A non-numeric
        // value throws NumberFormatException while the row binds.
        helper.setText(R.id.tv_addtime, EmptyUtils.isEmpty(item.getAddTime()) ? "" : TimeUtils.millis2String(Long.valueOf(item.getAddTime()), new SimpleDateFormat
                ("yyyy-MM-dd HH:mm")))
                .setText(R.id.tv_title, StringUtil.replaceNull(item.getTitle()));
    }


}
