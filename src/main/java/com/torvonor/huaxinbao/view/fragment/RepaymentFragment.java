/*
 * Builds the repayment screen: an action bar padded for the status bar, and a ViewPager of three
 * loan-record fragments under a TabLayout. initViews creates the fragments with statuses 0, 1 and
 * 2. initViewPager puts them in that page order and links pager and tabs. initTabLayout then gives
 * each generated tab the adapter's custom view. Tab callbacks recolor that view's tv_text, and
 * selecting a page calls initData on the matching fragment.
 */
package com.torvonor.huaxinbao.view.fragment;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.view.adapter.LoanRecordPageAdapter;

import java.util.ArrayList;
import java.util.List;

public class RepaymentFragment extends BaseFragment
    implements TabLayout.OnTabSelectedListener, ViewPager.OnPageChangeListener {
  @BindView(R.id.rl_actionbar)
  RelativeLayout mRlActionBar;
  @BindView(R.id.iv_back)
  ImageView mIvBack;
  @BindView(R.id.tv_title)
  TextView mTvTitle;
  @BindView(R.id.iv_image)
  ImageView mIvImage;

  @BindView(R.id.tl_loanrecord)
  TabLayout mTlTitle;
  @BindView(R.id.vp_loanlist)
  ViewPager mVp;

  private LoanRecordPageAdapter mLoanRecoardAdapter;
  private List<Fragment> vpFragList;
  private Activity mActivity;

  private LoanRecoardFragment mAllFrag;
  private LoanRecoardFragment mLoaningFrag;
  private LoanRecoardFragment mFinishedFrag;

  private PopupWindow popupWindow;

  @Override
  protected int getContentView() {
    return R.layout.fragment_repayment;
  }

  @Override
  protected void initViews() {
    //增加状态栏的高度
    LinearLayout.LayoutParams actionBarParams = (LinearLayout.LayoutParams) mRlActionBar.getLayoutParams();
    // The cast needs the bar's parent to be a LinearLayout. The sum assumes a fixed pixel height,
    // since WRAP_CONTENT and MATCH_PARENT are negative constants.
    actionBarParams.height = actionBarParams.height + BarUtils.getStatusBarHeight();
    mRlActionBar.setLayoutParams(actionBarParams);
    mActivity = getActivity();

    // The top padding grows by the same amount, so the bar's contents stay below the status bar.
    // For example, a 150 px bar with a 60 px status bar becomes 210 px tall, with its contents
    // starting 60 px lower.
    mRlActionBar.setPadding(
        mRlActionBar.getPaddingLeft(),
        mRlActionBar.getPaddingTop() + BarUtils.getStatusBarHeight(),
        mRlActionBar.getPaddingRight(),
        mRlActionBar.getPaddingBottom());
    mRlActionBar.setBackground(getResources().getDrawable(R.drawable.topbar_background));
    mIvBack.setVisibility(View.GONE);
    mTvTitle.setText("还款");
    mAllFrag = new LoanRecoardFragment();
    mAllFrag.setStatus(0);
    mLoaningFrag = new LoanRecoardFragment();
    mLoaningFrag.setStatus(1);
    mFinishedFrag = new LoanRecoardFragment();
    mFinishedFrag.setStatus(2);
    initViewPager();
    // Must follow initViewPager. Tabs exist only after setupWithViewPager, and the adapter must
    // already be built to supply their custom views.
    initTabLayout();
  }

  private void initViewPager() {
    mLoanRecoardAdapter = new LoanRecordPageAdapter(getFragmentManager());
    vpFragList = new ArrayList<Fragment>();

    vpFragList.add(mAllFrag);
    vpFragList.add(mLoaningFrag);
    vpFragList.add(mFinishedFrag);
    mLoanRecoardAdapter.setFragmentList(getContext(), vpFragList);
    mVp.setAdapter(mLoanRecoardAdapter);
    mVp.setOnPageChangeListener(this);
    mTlTitle.setupWithViewPager(mVp);
    mTlTitle.setOnTabSelectedListener(this);
  }

  @Override
  public void onTabSelected(TabLayout.Tab tab) {
    // getCustomView is null until initTabLayout sets it, so a selection event before that would
    // throw here.
    TextView tvText = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
    tvText.setTextColor(getResources().getColor(R.color.color_00aefa));
  }

  @Override
  public void onTabUnselected(TabLayout.Tab tab) {
    TextView tvText = (TextView) tab.getCustomView().findViewById(R.id.tv_text);
    tvText.setTextColor(getResources().getColor(R.color.color_999999));
  }

  @Override
  public void onTabReselected(TabLayout.Tab tab) {}

  private void initTabLayout() {
    for (int i = 0; i < mTlTitle.getTabCount(); i++) {
      if (i == mTlTitle.getSelectedTabPosition()) {
        // Only the tab selected at this moment gets the selected style; later changes are
        // recolored by onTabSelected and onTabUnselected.
        mTlTitle.getTabAt(i).setCustomView(mLoanRecoardAdapter.getTabView(i, true));
      } else {
        mTlTitle.getTabAt(i).setCustomView(mLoanRecoardAdapter.getTabView(i, false));
      }
    }
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

  @Override
  public void onPageSelected(int position) {
    // Guards the index before the cast; every list entry is a LoanRecoardFragment. For example,
    // moving to position 2 calls initData on the status-2 fragment.
    if (vpFragList.size() > position) {
      ((LoanRecoardFragment) vpFragList.get(position)).initData();
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {}
}
