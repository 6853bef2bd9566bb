/*
 * Lists loan records across three ViewPager pages. Each page is a LoanRecoardFragment configured
 * with status 0, 1 or 2, and a TabLayout follows the pager. The fragments are created first, then
 * put in the adapter, then the tabs are generated from the pager and given custom views from the
 * adapter. Tab selection swaps the colour of the tab's tv_text label. Selecting a page calls
 * initData on that page's fragment, so its data loads again on each selection.
 */
package com.torvonor.huaxinbao.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.view.adapter.LoanRecordPageAdapter;
import com.torvonor.huaxinbao.view.fragment.LoanRecoardFragment;

import java.util.ArrayList;
import java.util.List;

public class LoanRecordActivity extends BaseActivity
        implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_righttext)
    TextView mTvRightText;
    @BindView(R.id.tl_loanrecord)
    TabLayout mTlTitle;
    @BindView(R.id.vp_loanlist)
    ViewPager mVp;
    // ViewPager pages
    private List<Fragment> vpFragList;
    private LoanRecordPageAdapter mLoanRecoardAdapter;
    private LoanRecoardFragment mAllFrag;
    private LoanRecoardFragment mLoaningFrag;
    private LoanRecoardFragment mFinishedFrag;


    @Override
    protected int getContentView() {
        return R.layout.activity_loanrecord;
    }

    @Override
    protected void initViews() {
        mRlActionBar.setBackground(getResources().getDrawable(R.drawable.topbar_background));
        mTvTitle.setText("借款记录");
        mTvRightText.setText("还款帮助");
        // Each fragment's status must be set before the fragments go into the adapter.
        mAllFrag = new LoanRecoardFragment();
        mAllFrag.setStatus(0);
        mLoaningFrag = new LoanRecoardFragment();
        mLoaningFrag.setStatus(1);
        mFinishedFrag = new LoanRecoardFragment();
        mFinishedFrag.setStatus(2);
        // initViewPager must run first, because the tabs that initTabLayout decorates exist only
        // after setupWithViewPager.
        initViewPager();
        initTabLayout();
    }


    private void initViewPager() {
        mLoanRecoardAdapter = new LoanRecordPageAdapter(getSupportFragmentManager());
        vpFragList = new ArrayList<>();
        vpFragList.add(mAllFrag);
        vpFragList.add(mLoaningFrag);
        vpFragList.add(mFinishedFrag);
        mLoanRecoardAdapter.setFragmentList(this, vpFragList);
        mVp.setAdapter(mLoanRecoardAdapter);
        mVp.setOnPageChangeListener(this);
        // setupWithViewPager rebuilds the tabs from the adapter, so custom tab views can only be
        // applied after this call.
        mTlTitle.setupWithViewPager(mVp);
        mTlTitle.setOnTabSelectedListener(this);
    }

    private void initTabLayout() {
        // The tab currently selected, normally position 0, gets the highlighted custom view and
        // the others get the plain one.
        for (int i = 0; i < mTlTitle.getTabCount(); i++) {
            if (i == mTlTitle.getSelectedTabPosition()) {
                mTlTitle.getTabAt(i).setCustomView(mLoanRecoardAdapter.getTabView(i, true));
            } else {
                mTlTitle.getTabAt(i).setCustomView(mLoanRecoardAdapter.getTabView(i, false));
            }
        }
    }

    @OnClick({R.id.iv_back})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The custom view from getTabView is expected to contain R.id.tv_text. Selected tabs use
        // color_00aefa and unselected tabs use color_999999.
        TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
        tv.setTextColor(getResources().getColor(R.color.color_00aefa));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView tv = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
        tv.setTextColor(getResources().getColor(R.color.color_999999));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The bounds check skips positions outside the three-item list. Each selection calls
        // initData again, even for a page that was already shown.
        if (vpFragList.size() > position) {
            ((LoanRecoardFragment) vpFragList.get(position)).initData();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
