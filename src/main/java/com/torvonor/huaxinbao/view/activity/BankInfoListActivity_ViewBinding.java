/*
 * Binds a BankInfoListActivity to its layout. The constructor finds the title, action bar and list
 * views in the given root and stores them in the activity's fields. It then attaches a
 * BankInfoListBackClickListener to the back icon, which calls the activity's onClicked. unbind
 * sets those fields to null and detaches the listener.
 */
package com.torvonor.huaxinbao.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvonor.huaxinbao.R;

public class BankInfoListActivity_ViewBinding implements Unbinder {
  private BankInfoListActivity target;

  private View ivBackView;

  @UiThread
  public BankInfoListActivity_ViewBinding(BankInfoListActivity target) {
    // The decor view is the lookup root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankInfoListActivity_ViewBinding(final BankInfoListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionBar'", RelativeLayout.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClicked'");
    ivBackView = view;
    view.setOnClickListener(new BankInfoListBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BankInfoListActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of touching views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRlActionBar = null;
    target.mRvList = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
