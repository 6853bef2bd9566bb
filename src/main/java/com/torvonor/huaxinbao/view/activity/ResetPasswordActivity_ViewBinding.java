/*
 * Connects ResetPasswordActivity's annotated fields and click handler to the views in its layout.
 * The constructor looks up each required view by id and assigns it to the activity field. For the
 * three clickable views it also stores the view and attaches a listener that forwards to
 * onClicked. unbind reverses this by nulling the fields and detaching those listeners.
 */
package com.torvonor.huaxinbao.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvonor.huaxinbao.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * These three views are kept only so that unbind can detach their click listeners.
   */
  private View viewGetCheckCode;
  private View viewBack;
  private View viewReset;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    // The decor view is used as the search root, so the activity's content view must already be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail when the layout has no view with the id. The quoted text names the
    // field or method for that error.
    target.mRlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionBar'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    // The get-code button is both a field and a click target, so the view is found once, then
    // cast, stored and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_getcheckcode, "field 'mBtnGetCheckCode' and method 'onClicked'");
    target.mBtnGetCheckCode = Utils.castView(view, R.id.btn_getcheckcode, "field 'mBtnGetCheckCode'", Button.class);
    viewGetCheckCode = view;
    view.setOnClickListener(new ResetPasswordGetCheckCodeClickListener(this, target));
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'mEdtPwd'", EditText.class);
    target.mEdtPwd2 = Utils.findRequiredViewAsType(source, R.id.edt_pwd2, "field 'mEdtPwd2'", EditText.class);
    target.mEdtCheckNum = Utils.findRequiredViewAsType(source, R.id.edt_checknum, "field 'mEdtCheckNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClicked'");
    viewBack = view;
    view.setOnClickListener(new ResetPasswordBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_reset, "method 'onClicked'");
    viewReset = view;
    view.setOnClickListener(new ResetPasswordClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind call throws, because target has already been set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlActionBar = null;
    target.mTvTitle = null;
    target.mEdtPhone = null;
    target.mBtnGetCheckCode = null;
    target.mEdtPwd = null;
    target.mEdtPwd2 = null;
    target.mEdtCheckNum = null;

    // Detaching the listeners drops their references to the activity, so the views no longer hold
    // it after unbind.
    viewGetCheckCode.setOnClickListener(null);
    viewGetCheckCode = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
  }
}
