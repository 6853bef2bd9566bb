/*
 * Connects LoanActivity's annotated fields to views found by id under a root view, and attaches
 * click listeners to the confirm button, back icon and receiving-card row. The three clickable
 * views are kept in fields so unbind can detach their listeners. unbind nulls every bound field
 * and may be called only once.
 */
package com.torvonor.huaxinbao.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvonor.huaxinbao.R;

public class LoanActivity_ViewBinding implements Unbinder {
  private LoanActivity target;

  private View confirmView;

  private View backView;

  private View receiveCardView;

  @UiThread
  public LoanActivity_ViewBinding(LoanActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoanActivity_ViewBinding(final LoanActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw IllegalStateException naming the given field
    // description when an id is missing or has the wrong type, so layout and fields must stay in
    // step.
    target.mRlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionBar'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvBorrowMoney = Utils.findRequiredViewAsType(source, R.id.tv_borrowmoney, "field 'mTvBorrowMoney'", TextView.class);
    target.mTvArrivialMoney = Utils.findRequiredViewAsType(source, R.id.tv_arrivalmoney, "field 'mTvArrivialMoney'", TextView.class);
    target.mTvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_servicecharge, "field 'mTvServiceCharge'", TextView.class);
    target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
    // The confirm button is looked up once and used both as the mConfirm field (after a cast) and
    // as a click source.
    view = Utils.findRequiredView(source, R.id.btn, "field 'mConfirm' and method 'onClicked'");
    target.mConfirm = Utils.castView(view, R.id.btn, "field 'mConfirm'", Button.class);
    // The view is stored so unbind can remove the listener that holds this binding and the target.
    confirmView = view;
    view.setOnClickListener(new LoanConfirmClickListener(this, target));
    target.tv_loan_day = Utils.findRequiredViewAsType(source, R.id.loan_day, "field 'tv_loan_day'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClicked'");
    backView = view;
    view.setOnClickListener(new LoanBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_receivecard, "method 'onClicked'");
    receiveCardView = view;
    view.setOnClickListener(new LoanReceiveCardClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlActionBar = null;
    target.mTvTitle = null;
    target.mTvBorrowMoney = null;
    target.mTvArrivialMoney = null;
    target.mTvServiceCharge = null;
    target.mTvAccount = null;
    target.mConfirm = null;
    target.tv_loan_day = null;

    // Listeners are cleared so the views no longer reference the binding or the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
    receiveCardView.setOnClickListener(null);
    receiveCardView = null;
  }
}
