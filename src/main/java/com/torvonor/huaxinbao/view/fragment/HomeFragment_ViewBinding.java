/*
 * Connects HomeFragment's annotated fields and its click handler to a view tree, and undoes that
 * on unbind. The constructor looks up each view by id, stores it in the fragment's field, and
 * gives the borrow and loan record views listeners that forward to onClicked. It keeps those two
 * views so unbind can remove their listeners after clearing the fields.
 */
package com.torvonor.huaxinbao.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.taobao.library.VerticalBannerView;
import com.torvonor.huaxinbao.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View viewBtnBorrow;

  private View viewTvLoanRecord;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from the layout or the view has another type, and the
    // message names the field.
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    target.mVbvNotice = Utils.findRequiredViewAsType(source, R.id.vbv_notice, "field 'mVbvNotice'", VerticalBannerView.class);
    target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'mTvLimit'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mSbMoney = Utils.findRequiredViewAsType(source, R.id.sb_money, "field 'mSbMoney'", SeekBar.class);
    target.mRgDay = Utils.findRequiredViewAsType(source, R.id.rg_day, "field 'mRgDay'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_borrow, "method 'onClicked'");
    viewBtnBorrow = view;
    // The debouncing base drops repeat clicks that arrive in quick succession, so a rapid double
    // tap does not reach onClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // Same handler as the borrow button; onClicked tells the two apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_loanrecord, "method 'onClicked'");
    viewTvLoanRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target is cleared first, so a second unbind throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBanner = null;
    target.mVbvNotice = null;
    target.mTvLimit = null;
    target.mTvMoney = null;
    target.mSbMoney = null;
    target.mRgDay = null;

    viewBtnBorrow.setOnClickListener(null);
    viewBtnBorrow = null;
    viewTvLoanRecord.setOnClickListener(null);
    viewTvLoanRecord = null;
  }
}
