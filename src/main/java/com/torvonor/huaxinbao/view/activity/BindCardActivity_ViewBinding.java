/*
 * Connects BindCardActivity's annotated fields and its onClicked method to the inflated layout,
 * and later undoes that. The constructor looks up each view by id, stores it in the activity's
 * field, and gives the four tappable views a listener holding this binding and the activity; those
 * views are kept here so unbind can detach them. After unbind the activity's view fields are null,
 * and a second unbind throws.
 */
package com.torvonor.huaxinbao.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.conpoment.widget.TimeButton;

public class BindCardActivity_ViewBinding implements Unbinder {
  private BindCardActivity target;

  private View btnView;

  private View btnChecknumView;

  private View ivBackView;

  private View llSelectbankView;

  @UiThread
  public BindCardActivity_ViewBinding(BindCardActivity target) {
    // With no view given, lookups start from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCardActivity_ViewBinding(final BindCardActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionBar'", RelativeLayout.class);
    // The save button is both a field and a tap target, so it is looked up once, cast, and the
    // same view gets the listener.
    view = Utils.findRequiredView(source, R.id.btn, "field 'mBtnSave' and method 'onClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btn, "field 'mBtnSave'", Button.class);
    btnView = view;
    view.setOnClickListener(new SaveClickListener(this, target));
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phonenum, "field 'mEdtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_checknum, "field 'mBtnCheckNum' and method 'onClicked'");
    target.mBtnCheckNum = Utils.castView(view, R.id.btn_checknum, "field 'mBtnCheckNum'", TimeButton.class);
    btnChecknumView = view;
    view.setOnClickListener(new CheckNumClickListener(this, target));
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'mTvBankName'", TextView.class);
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtBankCardNo = Utils.findRequiredViewAsType(source, R.id.edt_bankcardnum, "field 'mEdtBankCardNo'", EditText.class);
    target.mEdtCheckNum = Utils.findRequiredViewAsType(source, R.id.edt_checknum, "field 'mEdtCheckNum'", EditText.class);
    target.mCbDefault = Utils.findRequiredViewAsType(source, R.id.cb_setdefault, "field 'mCbDefault'", CheckBox.class);
    target.mCbRepay = Utils.findRequiredViewAsType(source, R.id.cb_setrepay, "field 'mCbRepay'", CheckBox.class);
    // iv_back and ll_selectbank only get listeners; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClicked'");
    ivBackView = view;
    view.setOnClickListener(new BackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_selectbank, "method 'onClicked'");
    llSelectbankView = view;
    view.setOnClickListener(new SelectBankClickListener(this, target));
  }

  @CallSuper
  @Override
  public void unbind() {
    BindCardActivity target = this.target;
    // target is cleared before anything else, so a second unbind reaches this check and throws
    // instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRlActionBar = null;
    target.mBtnSave = null;
    target.mEdtPhone = null;
    target.mBtnCheckNum = null;
    target.mTvBankName = null;
    target.mEdtName = null;
    target.mEdtBankCardNo = null;
    target.mEdtCheckNum = null;
    target.mCbDefault = null;
    target.mCbRepay = null;

    // Removing the listeners stops these views from pointing at listeners that hold the activity.
    btnView.setOnClickListener(null);
    btnView = null;
    btnChecknumView.setOnClickListener(null);
    btnChecknumView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSelectbankView.setOnClickListener(null);
    llSelectbankView = null;
  }
}
