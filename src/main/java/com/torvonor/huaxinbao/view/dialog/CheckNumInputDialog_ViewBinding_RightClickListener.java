/*
 * Passes right-button taps to CheckNumInputDialog.onClicked, which picks the action by view id;
 * the base class drops rapid repeat taps.
 */
package com.torvonor.huaxinbao.view.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckNumInputDialog_ViewBinding_RightClickListener extends DebouncingOnClickListener {
  final CheckNumInputDialog target;

  CheckNumInputDialog_ViewBinding_RightClickListener(CheckNumInputDialog target) {
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onClicked(p0);
  }
}
