/*
 * Binds BaseMainActivity to its layout. The six tab icon and label views are found in the given
 * root and stored in the activity's fields. Each of the three tab containers gets its own listener
 * class, and all three call the same onClicked, which tells them apart by view id. The container
 * views are kept here so unbind can detach their listeners. A second unbind throws because target
 * is already cleared.
 */
package com.torvonor.huaxinbao.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvonor.huaxinbao.R;

public class BaseMainActivity_ViewBinding implements Unbinder {
  private BaseMainActivity target;

  private View llBorrowView;

  private View llMineView;

  private View llAuthenView;

  @UiThread
  public BaseMainActivity_ViewBinding(BaseMainActivity target) {
    // The decor view is searched, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseMainActivity_ViewBinding(final BaseMainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout change
    // breaks binding at once rather than later with a null.
    target.mIvBorrow = Utils.findRequiredViewAsType(source, R.id.iv_borrow, "field 'mIvBorrow'", ImageView.class);
    target.mTvBorrow = Utils.findRequiredViewAsType(source, R.id.tv_borrow, "field 'mTvBorrow'", TextView.class);
    target.mIvAuthen = Utils.findRequiredViewAsType(source, R.id.iv_authen, "field 'mIvAuthen'", ImageView.class);
    target.mTvAuthen = Utils.findRequiredViewAsType(source, R.id.tv_authen, "field 'mTvAuthen'", TextView.class);
    target.mIvMine = Utils.findRequiredViewAsType(source, R.id.iv_mine, "field 'mIvMine'", ImageView.class);
    target.mTvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'mTvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_borrow, "method 'onClicked'");
    llBorrowView = view;
    view.setOnClickListener(new BaseMainBorrowClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_mine, "method 'onClicked'");
    llMineView = view;
    view.setOnClickListener(new BaseMainMineClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_authen, "method 'onClicked'");
    llAuthenView = view;
    view.setOnClickListener(new BaseMainAuthenClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBorrow = null;
    target.mTvBorrow = null;
    target.mIvAuthen = null;
    target.mTvAuthen = null;
    target.mIvMine = null;
    target.mTvMine = null;

    llBorrowView.setOnClickListener(null);
    llBorrowView = null;
    llMineView.setOnClickListener(null);
    llMineView = null;
    llAuthenView.setOnClickListener(null);
    llAuthenView = null;
  }
}
