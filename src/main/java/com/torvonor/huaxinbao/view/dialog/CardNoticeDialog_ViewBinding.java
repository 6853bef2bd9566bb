/*
 * Links the confirm button in a CardNoticeDialog layout to the dialog's onClicked method, and
 * undoes that link on unbind.
 */
package com.torvonor.huaxinbao.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvonor.huaxinbao.R;

public class CardNoticeDialog_ViewBinding implements Unbinder {
  private CardNoticeDialog target;

  private View btnConfirmView;

  @UiThread
  public CardNoticeDialog_ViewBinding(CardNoticeDialog target, View source) {
    this.target = target;

    View view;
    // Throws if btn_confirm is absent from the layout; the quoted text only names this binding in
    // that error.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new CardNoticeDialog_ViewBinding_ConfirmClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding a second time throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listener stops the button from holding on to the dialog.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
