/*
 * Links the annotated view fields of BorrowOrderActivity to views in its layout, attaches the
 * back-icon click listener, and undoes both in unbind. The one-argument constructor searches the
 * window's decor view, while the two-argument form accepts any root view. Each required lookup
 * throws an exception naming the field if the id is missing or the view has the wrong type, so the
 * layout must contain all five ids.
 */
package com.torvonor.huaxinbao.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvonor.huaxinbao.R;

public class BorrowOrderActivity_ViewBinding implements Unbinder {
  private BorrowOrderActivity target;

  /**
   * Kept so that unbind can detach the listener from the same view it was attached to.
   */
  private View ivBackView;

  @UiThread
  public BorrowOrderActivity_ViewBinding(BorrowOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BorrowOrderActivity_ViewBinding(final BorrowOrderActivity target, View source) {
    this.target = target;

    View view;
    target.mRlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionBar'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTlTitle = Utils.findRequiredViewAsType(source, R.id.tl_loanrecord, "field 'mTlTitle'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp_loanlist, "field 'mVp'", ViewPager.class);
    // iv_back is looked up once and serves both as mIvBack and as the click source.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new BorrowOrderActivityBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BorrowOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call throw instead of running again on fields
    // that are already null.
    this.target = null;

    target.mRlActionBar = null;
    target.mTvTitle = null;
    target.mTlTitle = null;
    target.mVp = null;
    target.mIvBack = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
