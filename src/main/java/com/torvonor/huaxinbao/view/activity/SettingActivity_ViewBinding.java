/*
 * Binds the settings screen's action bar, title, logout button, cache-size label and version label
 * into the activity. It also attaches a debouncing click listener to six views: the logout button,
 * reset-password row, back icon, call row, clear-cache row and about-us row. All six call the same
 * onClicked, which has to tell them apart by view id. unbind clears the five activity fields,
 * detaches all six listeners and throws if it runs twice. The one-argument constructor needs the
 * activity's content view to be set already, because it searches from the decor view.
 */
package com.torvonor.huaxinbao.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvonor.huaxinbao.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * One field per clickable view. Only the logout button is also an activity field. The other five
   * rows are held only here, so that unbind can still reach them.
   */
  private View viewLlResetpwd;

  private View viewIvBack;

  private View viewBtn;

  private View viewLlCall;

  private View viewLlClearCash;

  private View viewLlAboutus;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.mRlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionBar'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The description names both the field and the method. A missing or wrongly typed view
    // therefore produces an error that says what needed it.
    view = Utils.findRequiredView(source, R.id.btn, "field 'mBtnExitLogin' and method 'onClicked'");
    target.mBtnExitLogin = Utils.castView(view, R.id.btn, "field 'mBtnExitLogin'", Button.class);
    viewBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mTvCashCount = Utils.findRequiredViewAsType(source, R.id.tv_cash_count, "field 'mTvCashCount'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    // Bound for its click only. No activity field receives this view, and the same holds for the
    // back icon and the three rows below.
    view = Utils.findRequiredView(source, R.id.ll_resetpwd, "method 'onClicked'");
    viewLlResetpwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call, "method 'onClicked'");
    viewLlCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cash, "method 'onClicked'");
    viewLlClearCash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_aboutus, "method 'onClicked'");
    viewLlAboutus = view;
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
    SettingActivity target = this.target;
    // A null target means unbind already ran. Setting it to null before the clearing work is what
    // makes a repeat call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlActionBar = null;
    target.mTvTitle = null;
    target.mBtnExitLogin = null;
    target.mTvCashCount = null;
    target.mTvVersion = null;

    // Each anonymous listener holds the activity through the captured target. Removing the
    // listeners from the views drops those references along with the fields.
    viewLlResetpwd.setOnClickListener(null);
    viewLlResetpwd = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtn.setOnClickListener(null);
    viewBtn = null;
    viewLlCall.setOnClickListener(null);
    viewLlCall = null;
    viewLlClearCash.setOnClickListener(null);
    viewLlClearCash = null;
    viewLlAboutus.setOnClickListener(null);
    viewLlAboutus = null;
  }
}
