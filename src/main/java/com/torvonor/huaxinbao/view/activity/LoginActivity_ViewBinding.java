/*
 * Connects a LoginActivity to its layout. The constructor fills the activity's view fields and
 * attaches one click listener each to the back, register, login and forgot-password views. It
 * keeps those four views so that unbind can detach their listeners and clear the fields. unbind is
 * allowed only once per binding.
 */
package com.torvonor.huaxinbao.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvonor.huaxinbao.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View ivBackView;

  private View btnRegistView;

  private View btnLoginView;

  private View tvForgetpwdView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binds against the window's decor view, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'mEdtPwd'", EditText.class);
    target.mLllogin = Utils.findRequiredViewAsType(source, R.id.ll_login, "field 'mLllogin'", LinearLayout.class);
    // The back view is both a field and a click target, so it is looked up once and then cast for
    // the field; a missing view or a wrong type throws with the quoted text.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new LoginBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_regist, "method 'onClicked'");
    btnRegistView = view;
    view.setOnClickListener(new LoginRegistClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClicked'");
    btnLoginView = view;
    view.setOnClickListener(new LoginClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_forgetpwd, "method 'onClicked'");
    tvForgetpwdView = view;
    view.setOnClickListener(new LoginForgetPwdClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first is what makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhone = null;
    target.mEdtPwd = null;
    target.mLllogin = null;
    target.mIvBack = null;

    // Each listener was built with the activity, so it is removed before the view reference is
    // dropped, leaving the views unable to reach the activity through it.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnRegistView.setOnClickListener(null);
    btnRegistView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvForgetpwdView.setOnClickListener(null);
    tvForgetpwdView = null;
  }
}
