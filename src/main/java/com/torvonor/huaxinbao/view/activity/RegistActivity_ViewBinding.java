/*
 * Wires RegistActivity's views and click handling. The constructor looks up each required view by
 * id under source and stores the typed ones in the activity's fields. It also attaches one
 * listener to each of the four click targets: the check-code button, register button, protocol
 * text and back icon. Every listener ends in onClicked. unbind reverses this by nulling the fields
 * and detaching the listeners, and works only once.
 */
package com.torvonor.huaxinbao.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvonor.huaxinbao.R;

public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * This field is set to null by unbind, which is how a repeated unbind is detected.
   */
  private RegistActivity target;

  private View getCheckCodeView;

  private View registView;

  private View protocolView;

  private View backView;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // The window's decor view is used as the lookup root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    // The check-code button is both a field and a click target, so it is found once, cast for the
    // field, and then given its listener.
    view = Utils.findRequiredView(source, R.id.btn_getcheckcode, "field 'mBtnGetCheckCode' and method 'onClicked'");
    target.mBtnGetCheckCode = Utils.castView(view, R.id.btn_getcheckcode, "field 'mBtnGetCheckCode'", Button.class);
    getCheckCodeView = view;
    view.setOnClickListener(new GetCheckCodeClickListener(this, target));
    target.mEdtPwd = Utils.findRequiredViewAsType(source, R.id.edt_pwd, "field 'mEdtPwd'", EditText.class);
    target.mEdtPwd2 = Utils.findRequiredViewAsType(source, R.id.edt_pwd2, "field 'mEdtPwd2'", EditText.class);
    target.mEdtCheckNum = Utils.findRequiredViewAsType(source, R.id.edt_checknum, "field 'mEdtCheckNum'", EditText.class);
    target.mLlRegister = Utils.findRequiredViewAsType(source, R.id.ll_register, "field 'mLlRegister'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_regist, "method 'onClicked'");
    registView = view;
    view.setOnClickListener(new RegistClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_registprotocol, "method 'onClicked'");
    protocolView = view;
    view.setOnClickListener(new ProtocolClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClicked'");
    backView = view;
    view.setOnClickListener(new RegistBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhone = null;
    target.mBtnGetCheckCode = null;
    target.mEdtPwd = null;
    target.mEdtPwd2 = null;
    target.mEdtCheckNum = null;
    target.mLlRegister = null;

    // Detaching each listener drops its reference to the activity, and nulling the fields releases
    // the views.
    getCheckCodeView.setOnClickListener(null);
    getCheckCodeView = null;
    registView.setOnClickListener(null);
    registView = null;
    protocolView.setOnClickListener(null);
    protocolView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
