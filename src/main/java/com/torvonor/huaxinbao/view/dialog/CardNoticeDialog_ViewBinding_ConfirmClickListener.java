/*
 * Passes confirm-button taps to CardNoticeDialog.onClicked; the ButterKnife base class drops taps
 * that follow an earlier one too quickly.
 */
package com.torvonor.huaxinbao.view.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardNoticeDialog_ViewBinding_ConfirmClickListener extends DebouncingOnClickListener {
  final CardNoticeDialog target;

  CardNoticeDialog_ViewBinding_ConfirmClickListener(CardNoticeDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClicked(p0);
  }
}
