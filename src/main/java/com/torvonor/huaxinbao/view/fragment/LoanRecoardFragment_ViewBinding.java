/*
 * Binds the fragment's list field to rv_list in the given view tree and clears it again on unbind.
 * There is no click handler to wire.
 */
package com.torvonor.huaxinbao.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvonor.huaxinbao.R;

public class LoanRecoardFragment_ViewBinding implements Unbinder {
  private LoanRecoardFragment target;

  @UiThread
  public LoanRecoardFragment_ViewBinding(LoanRecoardFragment target, View source) {
    this.target = target;

    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanRecoardFragment target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
  }
}
