/*
 * Binds RepaymentFragment's action bar, back icon, title, image, tab strip and pager fields from
 * the inflated layout, and clears them again on unbind. The constructor runs first and unbind may
 * run only once, because a second call finds target null and throws.
 */
package com.torvonor.huaxinbao.view.fragment;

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

public class RepaymentFragment_ViewBinding implements Unbinder {
  private RepaymentFragment target;

  @UiThread
  public RepaymentFragment_ViewBinding(RepaymentFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.mRlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionBar'", RelativeLayout.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'mIvImage'", ImageView.class);
    target.mTlTitle = Utils.findRequiredViewAsType(source, R.id.tl_loanrecord, "field 'mTlTitle'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp_loanlist, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepaymentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this before the fields is what makes a repeated unbind reach the throw above.
    this.target = null;

    target.mRlActionBar = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvImage = null;
    target.mTlTitle = null;
    target.mVp = null;
  }
}
