/*
 * Binds the help-centre activity's views. The constructor looks up each required view in the
 * source tree, stores typed references in the activity's fields, and gives each clickable view a
 * debouncing listener that forwards the click to the activity's onClicked. The clickable views are
 * also kept in this class's own fields so that unbind can detach their listeners later. unbind
 * works only once per binding; a second call throws.
 */
package com.torvonor.huaxinbao.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvonor.huaxinbao.R;

/**
 * ll_help_loan / ll_help_other (0x7f0f00a7 / 0x7f0f00a8) are in the class's click list;
 * onClicked has no case for them, so their clicks do nothing.
 */
public class HelpCenterActivity_ViewBinding implements Unbinder {
  private HelpCenterActivity target;

  /**
   * These View fields exist only so unbind can remove the listeners. ll_help_loan and
   * ll_help_other are held only here, with no field on the activity.
   */
  private View viewLlAudit;

  private View viewIvBack;

  private View viewLlRepayment;

  private View viewLlHelpLoan;

  private View viewLlHelpOther;

  @UiThread
  public HelpCenterActivity_ViewBinding(HelpCenterActivity target) {
    // This searches the window's decor view, so the activity's layout must already be inflated
    // when this runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterActivity_ViewBinding(final HelpCenterActivity target, View source) {
    this.target = target;

    View view;
    // This throws if iv_back is missing from source. The description string only names the field
    // and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // Views that are bound only to a field get no listener, so they have no View field here, and
    // unbind just nulls them on the activity.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    target.mRlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_audit, "field 'mLlAudit' and method 'onClicked'");
    target.mLlAudit = Utils.castView(view, R.id.ll_audit, "field 'mLlAudit'", LinearLayout.class);
    viewLlAudit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_repayment, "field 'mLlRepayment' and method 'onClicked'");
    target.mLlRepayment = Utils.castView(view, R.id.ll_repayment, "field 'mLlRepayment'", LinearLayout.class);
    viewLlRepayment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // The activity has no field for this view, but the lookup is still required because the view
    // is bound for its click.
    view = Utils.findRequiredView(source, R.id.ll_help_loan, "method 'onClicked'");
    viewLlHelpLoan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_help_other, "method 'onClicked'");
    viewLlHelpOther = view;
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
    HelpCenterActivity target = this.target;
    // unbind sets this.target to null below, so a repeated unbind fails at this check instead of
    // running the teardown twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mRlActionBar = null;
    target.mLlAudit = null;
    target.mLlRepayment = null;

    // Removing each listener drops that anonymous listener's captured reference to the activity.
    // The view fields are then nulled so this binding holds no views.
    viewLlAudit.setOnClickListener(null);
    viewLlAudit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewLlRepayment.setOnClickListener(null);
    viewLlRepayment = null;
    viewLlHelpLoan.setOnClickListener(null);
    viewLlHelpLoan = null;
    viewLlHelpOther.setOnClickListener(null);
    viewLlHelpOther = null;
  }
}
