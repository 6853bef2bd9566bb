/*
 * Binds the views of ZhimaCreditAuthenActivity with Butter Knife. The constructor looks up each
 * required view by id and stores it in the activity's fields. It also hooks three clickable views,
 * the next button, the back icon and the agree text, to listeners that all end in
 * target.onClicked. unbind reverses this by clearing the activity's fields and detaching those
 * listeners. It must run once, after the constructor, and the binding cannot be reused after it.
 */
package com.torvonor.huaxinbao.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvonor.huaxinbao.R;

public class ZhimaCreditAuthenActivity_ViewBinding implements Unbinder {
  private ZhimaCreditAuthenActivity target;

  private View btnNextView;

  private View ivBackView;

  private View tvAgreeView;

  @UiThread
  public ZhimaCreditAuthenActivity_ViewBinding(ZhimaCreditAuthenActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhimaCreditAuthenActivity_ViewBinding(final ZhimaCreditAuthenActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionBar'", RelativeLayout.class);
    // mBtnNext is both a field and a click source. The raw view is looked up once, cast separately
    // and kept in btnNextView so that unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.btn, "field 'mBtnNext' and method 'onClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new ZhimaCreditAuthenNextClickListener(this, target));
    target.mLlStepOne = Utils.findRequiredViewAsType(source, R.id.ll_stepone, "field 'mLlStepOne'", LinearLayout.class);
    target.mLlStepTwo = Utils.findRequiredViewAsType(source, R.id.ll_steptwo, "field 'mLlStepTwo'", LinearLayout.class);
    target.mTvProtocol1 = Utils.findRequiredViewAsType(source, R.id.tv_protocol_1, "field 'mTvProtocol1'", TextView.class);
    target.mTvProtocol2 = Utils.findRequiredViewAsType(source, R.id.tv_protocol_2, "field 'mTvProtocol2'", TextView.class);
    target.mTvProtocol3 = Utils.findRequiredViewAsType(source, R.id.tv_protocol_3, "field 'mTvProtocol3'", TextView.class);
    // The back icon and the agree text have no activity field. ivBackView and tvAgreeView are kept
    // only so that unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClicked'");
    ivBackView = view;
    view.setOnClickListener(new ZhimaCreditAuthenBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onClicked'");
    tvAgreeView = view;
    view.setOnClickListener(new ZhimaCreditAuthenAgreeClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhimaCreditAuthenActivity target = this.target;
    // A second unbind finds target already null and throws here, instead of clearing the fields
    // and listeners a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mRlActionBar = null;
    target.mBtnNext = null;
    target.mLlStepOne = null;
    target.mLlStepTwo = null;
    target.mTvProtocol1 = null;
    target.mTvProtocol2 = null;
    target.mTvProtocol3 = null;

    // Removing each listener drops the view's hold on the listener, and so on the activity the
    // listener references.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvAgreeView.setOnClickListener(null);
    tvAgreeView = null;
  }
}
