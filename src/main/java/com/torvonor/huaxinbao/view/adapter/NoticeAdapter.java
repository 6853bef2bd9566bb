/*
 * Feeds notices to a vertical scrolling banner, which calls getView for a blank row and then
 * setItem to fill it; each row shows a notice title and opens NoticeActivity when tapped.
 */
package com.torvonor.huaxinbao.view.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taobao.library.BaseBannerAdapter;
import com.taobao.library.VerticalBannerView;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.entity.NoticeListDTO;
import com.torvonor.huaxinbao.view.activity.NoticeActivity;

import java.util.List;

public class NoticeAdapter extends BaseBannerAdapter<NoticeListDTO.NewsInfoListBean> {

    public NoticeAdapter(List<NoticeListDTO.NewsInfoListBean> notices) {
        super(notices);
    }

    @Override
    public View getView(VerticalBannerView parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_notice, null);
    }

    @Override
    public void setItem(View view, final NoticeListDTO.NewsInfoListBean noticeDTO) {
        TextView tvNotice = (TextView) view.findViewById(R.id.tv_notice);
        tvNotice.setText(noticeDTO.getTitle());
        // Each bind replaces the listener, so a reused row always opens the notice it currently
        // shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =  new Intent(v.getContext(), NoticeActivity.class);
                // Only the body is passed, under the key "content", which NoticeActivity must read
                // by that same key.
                intent.putExtra("content", noticeDTO.getContent());
                v.getContext().startActivity(intent);
            }
        });
    }


}
