/*
 * Connects a BaseAuthenStepTwoFragment to its layout. The constructor fills the fragment's six
 * view fields from source and routes taps on the confirm button to onClicked. It keeps that button
 * so unbind can remove its listener. unbind clears the fields and the listener once; a second call
 * throws IllegalStateException.
 */
package com.torvonor.huaxinbao.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvonor.huaxinbao.R;

public class BaseAuthenStepTwoFragment_ViewBinding implements Unbinder {
  private BaseAuthenStepTwoFragment target;

  /**
   * The only view that gets a listener, kept here so it can be detached in unbind.
   */
  private View btnConfirmView;

  @UiThread
  public BaseAuthenStepTwoFragment_ViewBinding(final BaseAuthenStepTwoFragment target,
      View source) {
    this.target = target;

    View view;
    // Found as a plain View so the same instance can take the listener and be cast for
    // mBtnConfirm.
    view = Utils.findRequiredView(source, R.id.btn, "field 'mBtnConfirm' and method 'onClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn, "field 'mBtnConfirm'", Button.class);
    btnConfirmView = view;
    // Debounced, so a rapid double tap does not submit twice through onClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    // Each lookup fails at bind time if the id is missing or has the wrong view type.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvIdNum = Utils.findRequiredViewAsType(source, R.id.tv_idno, "field 'mTvIdNum'", TextView.class);
    target.mIvLivePhoto = Utils.findRequiredViewAsType(source, R.id.iv_livephoto, "field 'mIvLivePhoto'", ImageView.class);
    target.mIvIdCardFore = Utils.findRequiredViewAsType(source, R.id.iv_idcard_fore, "field 'mIvIdCardFore'", ImageView.class);
    target.mIvIdCardBack = Utils.findRequiredViewAsType(source, R.id.iv_idcard_back, "field 'mIvIdCardBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local because this.target is cleared before the fields are reset.
    BaseAuthenStepTwoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnConfirm = null;
    target.mTvName = null;
    target.mTvIdNum = null;
    target.mIvLivePhoto = null;
    target.mIvIdCardFore = null;
    target.mIvIdCardBack = null;

    // Drops the listener, which captures target, so the button no longer holds the fragment.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
