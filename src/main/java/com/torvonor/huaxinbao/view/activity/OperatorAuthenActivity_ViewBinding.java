/*
 * Fills the view fields of an OperatorAuthenActivity from its layout and routes clicks on the next
 * button and the back arrow to the activity's onClicked. unbind later reverses all of this. The
 * two-argument constructor does the work, and the one-argument form only supplies the window as
 * the search root. Each lookup is required, so a missing id or a view of the wrong class fails
 * during binding rather than later. The two clickable views are kept in fields only so that unbind
 * can detach their listeners.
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

import com.victor.loading.rotate.RotateLoading;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.conpoment.widget.StepProcessView;

public class OperatorAuthenActivity_ViewBinding implements Unbinder {
  private OperatorAuthenActivity target;

  private View btnNextView;
  private View ivBackView;

  @UiThread
  public OperatorAuthenActivity_ViewBinding(OperatorAuthenActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OperatorAuthenActivity_ViewBinding(final OperatorAuthenActivity target, View source) {
    this.target = target;

    View view;
    target.mSpvProcess = Utils.findRequiredViewAsType(source, R.id.spv_process, "field 'mSpvProcess'", StepProcessView.class);
    target.mRlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionBar'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // A single lookup of R.id.btn serves both the mBtnNext field and the click wiring, so the
    // button is found once and then cast.
    view = Utils.findRequiredView(source, R.id.btn, "field 'mBtnNext' and method 'onClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn, "field 'mBtnNext'", Button.class);
    // Kept so unbind can remove this listener, which holds a reference to the activity.
    btnNextView = view;
    view.setOnClickListener(new OperatorAuthenNextClickListener(this, target));
    target.mLoading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mLoading'", RotateLoading.class);
    target.mViewInput = Utils.findRequiredView(source, R.id.include_inoutdata, "field 'mViewInput'");
    target.mViewCheck = Utils.findRequiredView(source, R.id.include_check, "field 'mViewCheck'");
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.mEdtServerNum = Utils.findRequiredViewAsType(source, R.id.edt_servernum, "field 'mEdtServerNum'", EditText.class);
    target.mCbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'mCbProtocol'", CheckBox.class);
    // The back arrow gets only a click listener and is not stored on the activity, so unbind
    // clears nothing on the target for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClicked'");
    ivBackView = view;
    view.setOnClickListener(new OperatorAuthenBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    OperatorAuthenActivity target = this.target;
    // target is nulled before anything else is cleared, so a second unbind call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSpvProcess = null;
    target.mRlActionBar = null;
    target.mTvTitle = null;
    target.mBtnNext = null;
    target.mLoading = null;
    target.mViewInput = null;
    target.mViewCheck = null;
    target.mTvPhone = null;
    target.mEdtServerNum = null;
    target.mCbProtocol = null;

    // Removing the listeners drops the last references this binding's views hold to the activity
    // through their listener objects.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
