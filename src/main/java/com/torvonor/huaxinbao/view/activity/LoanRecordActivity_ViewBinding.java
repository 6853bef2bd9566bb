/*
 * Connects a LoanRecordActivity to the views in its layout. The constructor looks up each required
 * view by id, stores it in the activity's fields and attaches a click listener to the back view,
 * and unbind undoes all of it. The instance holds the activity and the back view between those two
 * calls, and unbind may run only once.
 */
package com.torvonor.huaxinbao.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvonor.huaxinbao.R;

public class LoanRecordActivity_ViewBinding implements Unbinder {
  private LoanRecordActivity target;

  /**
   * Kept so that unbind can detach the listener that was set on the back view.
   */
  private View ivBackView;

  @UiThread
  public LoanRecordActivity_ViewBinding(LoanRecordActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanRecordActivity_ViewBinding(final LoanRecordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.mRlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionBar'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRightText = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'mTvRightText'", TextView.class);
    target.mTlTitle = Utils.findRequiredViewAsType(source, R.id.tl_loanrecord, "field 'mTlTitle'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp_loanlist, "field 'mVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClicked'");
    ivBackView = view;
    view.setOnClickListener(new LoanRecordBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanRecordActivity target = this.target;
    // Because target is cleared below, a second unbind finds it null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlActionBar = null;
    target.mTvTitle = null;
    target.mTvRightText = null;
    target.mTlTitle = null;
    target.mVp = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
