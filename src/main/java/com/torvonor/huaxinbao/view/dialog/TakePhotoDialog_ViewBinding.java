/*
 * Binds a TakePhotoDialog to its inflated layout: it fills the notice text and sample image
 * fields, attaches the close and confirm listeners, and keeps those two views so unbind can detach
 * them. Unbind clears everything it set and throws if run a second time.
 */
package com.torvonor.huaxinbao.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvonor.huaxinbao.R;

public class TakePhotoDialog_ViewBinding implements Unbinder {
  private TakePhotoDialog target;

  private View ivCloseView;

  private View btnConfirmView;

  @UiThread
  public TakePhotoDialog_ViewBinding(TakePhotoDialog target, View source) {
    this.target = target;

    View view;
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    // The close and confirm views go into no dialog field, so these references are the only way
    // unbind can reach them.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClicked'");
    ivCloseView = view;
    view.setOnClickListener(new TakePhotoDialogCloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new TakePhotoDialogConfirmClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TakePhotoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNotice = null;
    target.mIvImg = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
