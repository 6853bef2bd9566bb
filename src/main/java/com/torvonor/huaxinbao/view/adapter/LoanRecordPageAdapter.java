/*
 * Pages a caller-supplied list of fragments under three fixed tab titles: All, In progress and
 * Settled. getTabView inflates a custom tab view whose text colour depends on whether the tab is
 * selected. setFragmentList must be called before the pager needs items. It must also precede
 * getTabView, which uses the stored context.
 */
package com.torvonor.huaxinbao.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torvonor.huaxinbao.R;

import java.util.List;

public class LoanRecordPageAdapter extends FragmentPagerAdapter {

    private Context context;
    private List<Fragment> fragmentList;

    public LoanRecordPageAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragmentList(Context context, List<Fragment> fragmentList) {
        this.context = context;
        this.fragmentList = fragmentList;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        // Titles depend only on position, not on the fragments. Any position past 2 gets an empty
        // title.
        switch (position) {
            case 0:
                title = "全部";
                break;
            case 1:
                title = "进行中";
                break;
            case 2:
                title = "已结清";
                break;
        }
        return title;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null or empty list reports zero pages, so getItem is not reached before
        // setFragmentList supplies fragments.
        return fragmentList != null && fragmentList.size() > 0 ? fragmentList.size() : 0;
    }

    public View getTabView(int position, boolean isSelected) {
        // Inflated without a parent, so layout params on the tab layout's root element are not
        // applied here.
        View view = LayoutInflater.from(context).inflate(R.layout.tab_outdoor_tab, null);
        TextView tvText = (TextView) view.findViewById(R.id.tv_text);
        tvText.setText(getPageTitle(position));
        // A selected tab uses color_00aefa and an unselected one uses color_999999. The colour is
        // fixed when the view is built.
        tvText.setTextColor(isSelected ? context.getResources().getColor(R.color.color_00aefa) : context.getResources().getColor(R.color.color_999999));
        return view;
    }

}
