/*
 * Connects RepayActivity's annotated fields to views looked up by id and routes the back button's
 * clicks to onClicked. unbind reverses this by clearing the fields and the listener.
 */
package com.torvonor.huaxinbao.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvonor.huaxinbao.R;

public class RepayActivity_ViewBinding implements Unbinder {
  private RepayActivity target;

  private View ivBackView;

  @UiThread
  public RepayActivity_ViewBinding(RepayActivity target) {
    // Without an explicit root, the window's decor view is used, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepayActivity_ViewBinding(final RepayActivity target, View source) {
    this.target = target;

    View view;
    target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvLoanCount = Utils.findRequiredViewAsType(source, R.id.tv_loan_count, "field 'mTvLoanCount'", TextView.class);
    target.mTvOverdueCount = Utils.findRequiredViewAsType(source, R.id.tv_overdue_count, "field 'mTvOverdueCount'", TextView.class);
    target.mTvAllRepayAmount = Utils.findRequiredViewAsType(source, R.id.tv_all_repay_amount, "field 'mTvAllRepayAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClicked'");
    ivBackView = view;
    // The debouncing listener forwards a click to onClicked; ivBackView is kept so unbind can
    // remove the listener.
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
    RepayActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlActionbar = null;
    target.mTvTitle = null;
    target.mRvList = null;
    target.mTvLoanCount = null;
    target.mTvOverdueCount = null;
    target.mTvAllRepayAmount = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
