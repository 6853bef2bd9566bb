/*
 * Shows loan records in three tabs backed by a ViewPager. initViews creates three
 * LoanRecoardFragment instances with status 0, 1 and 2. initViewPager hands them to
 * LoanRecordPageAdapter and links the TabLayout to the pager, and initTabLayout then gives each
 * tab the adapter's custom view. The tab callbacks recolor the tv_text label inside those custom
 * views, and onPageSelected tells the fragment on the newly shown page to load its data.
 */
package com.torvonor.huaxinbao.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.view.adapter.LoanRecordPageAdapter;
import com.torvonor.huaxinbao.view.fragment.LoanRecoardFragment;

import java.util.ArrayList;
import java.util.List;

public class BorrowOrderActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {

    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionBar;
    @BindView(R.id.tl_loanrecord)
    TabLayout mTlTitle;
    @BindView(R.id.vp_loanlist)
    ViewPager mVp;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected int getContentView() {
        return R.layout.activity_borrow_order;
    }

    @Override
    protected void initViews() {
        // The action bar background and title are set here rather than in the shared layout, so
        // this screen gets its own header look.
        mRlActionBar.setBackground(getResources().getDrawable(R.drawable.right_actionbar_bg));
        mTvTitle.setText("借款订单");
        mAllFrag = new LoanRecoardFragment();
        mAllFrag.setStatus(0);
        mLoaningFrag = new LoanRecoardFragment();
        mLoaningFrag.setStatus(1);
        mFinishedFrag = new LoanRecoardFragment();
        mFinishedFrag.setStatus(2);

        // The fragments must exist before initViewPager puts them in the list. initViewPager must
        // run before initTabLayout, because setupWithViewPager is what creates the tabs that
        // initTabLayout loops over.
        initViewPager();
        initTabLayout();
    }

    /**
     * Pages follow the insertion order in initViewPager: index 0 is mAllFrag, 1 is mLoaningFrag
     * and 2 is mFinishedFrag. onPageSelected looks fragments up here by pager position.
     */
    private List<Fragment> vpFragList;
    private LoanRecordPageAdapter mLoanRecoardAdapter;

    private void initViewPager() {
        mLoanRecoardAdapter = new LoanRecordPageAdapter(getSupportFragmentManager());
        vpFragList = new ArrayList<>();

        vpFragList.add(mAllFrag);
        vpFragList.add(mLoaningFrag);
        vpFragList.add(mFinishedFrag);

        mLoanRecoardAdapter.setFragmentList(this, vpFragList);
        mVp.setAdapter(mLoanRecoardAdapter);
        mVp.setOnPageChangeListener(this);
        mTlTitle.setupWithViewPager(mVp);
        mTlTitle.setOnTabSelectedListener(this);
    }

    private void initTabLayout() {
        // getTabView(i, true) is used only for the tab whose index equals getSelectedTabPosition,
        // and every other tab gets the unselected view.
        for (int i = 0; i < mTlTitle.getTabCount(); i++) {
            if (i == mTlTitle.getSelectedTabPosition()) {
                mTlTitle.getTabAt(i).setCustomView(mLoanRecoardAdapter.getTabView(i, true));
            } else {
                mTlTitle.getTabAt(i).setCustomView(mLoanRecoardAdapter.getTabView(i, false));
            }
        }
    }

    /**
     * Only iv_back is routed here, and it closes the screen.
     */
    @OnClick({R.id.iv_back})
    void onClicked(View v){
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Assumes the tab has a custom view containing a TextView with id tv_text, which initTabLayout
     * provides for every tab that exists at setup.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTextColor(getResources().getColor(R.color.color_00aefa));

    }

    /**
     * Undoes the highlight from onTabSelected, so that only one label carries the selected color
     * at a time.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        ((TextView) tab.getCustomView().findViewById(R.id.tv_text)).setTextColor(getResources().getColor(R.color.color_999999));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    private LoanRecoardFragment mAllFrag;
    private LoanRecoardFragment mLoaningFrag;
    private LoanRecoardFragment mFinishedFrag;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Guards against a position beyond the list. With three fragments, position 2 reloads
        // mFinishedFrag, and a position of 3 or more does nothing.
        if (vpFragList.size() > position) {
            ((LoanRecoardFragment) vpFragList.get(position)).initData();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
