/*
 * Connects RenewActivity's annotated fields and click method to the views of its layout, and later
 * undoes that connection. The constructor looks up each view by id and assigns it to the matching
 * field. Clicks on btn and iv_back are sent to onClicked. unbind clears the fields and listeners
 * and can run only once per binding.
 */
package com.torvonor.huaxinbao.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvonor.huaxinbao.R;

public class RenewActivity_ViewBinding implements Unbinder {
  private RenewActivity target;

  private View btnView;
  private View backView;

  @UiThread
  public RenewActivity_ViewBinding(RenewActivity target) {
    // With no explicit source, views are looked up under the activity window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenewActivity_ViewBinding(final RenewActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the given
    // type. The quoted text names the field in that error.
    target.mRlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionBar'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'onClicked'");
    target.mBtn = Utils.castView(view, R.id.btn, "field 'mBtn'", Button.class);
    // The button is kept in btnView so unbind can remove its listener later.
    btnView = view;
    // DebouncingOnClickListener ignores a click that follows right after another, so a quick
    // double tap does not call onClicked twice and start two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mTvOldLoan = Utils.findRequiredViewAsType(source, R.id.tv_oldloanmoney, "field 'mTvOldLoan'", TextView.class);
    target.mTvOldTime = Utils.findRequiredViewAsType(source, R.id.tv_oldtime, "field 'mTvOldTime'", TextView.class);
    target.mTvOverDueDay = Utils.findRequiredViewAsType(source, R.id.tv_overdue, "field 'mTvOverDueDay'", TextView.class);
    target.mTvOverdueMoney = Utils.findRequiredViewAsType(source, R.id.tv_overdue_money, "field 'mTvOverdueMoney'", TextView.class);
    target.mTvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_servicecharge, "field 'mTvServiceCharge'", TextView.class);
    target.mTvNextRepayTime = Utils.findRequiredViewAsType(source, R.id.tv_nextrepaytime, "field 'mTvNextRepayTime'", TextView.class);
    target.mLlRenewTime = Utils.findRequiredViewAsType(source, R.id.ll_renew_time, "field 'mLlRenewTime'", LinearLayout.class);
    target.mTvCheckRenewTime = Utils.findRequiredViewAsType(source, R.id.tv_check_renew_time, "field 'mTvCheckRenewTime'", TextView.class);
    target.mIvArrowRight = Utils.findRequiredViewAsType(source, R.id.iv_arrow_right, "field 'mIvArrowRight'", ImageView.class);
    // iv_back has no field in the activity, so only its listener is bound. backView keeps a
    // reference to it for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClicked'");
    backView = view;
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
    RenewActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlActionBar = null;
    target.mTvTitle = null;
    target.mBtn = null;
    target.mTvOldLoan = null;
    target.mTvOldTime = null;
    target.mTvOverDueDay = null;
    target.mTvOverdueMoney = null;
    target.mTvServiceCharge = null;
    target.mTvNextRepayTime = null;
    target.mLlRenewTime = null;
    target.mTvCheckRenewTime = null;
    target.mIvArrowRight = null;

    // The listeners are removed so the views no longer hold the anonymous classes that reference
    // the activity.
    btnView.setOnClickListener(null);
    btnView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
