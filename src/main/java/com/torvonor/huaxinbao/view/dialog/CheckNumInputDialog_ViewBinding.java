/*
 * Links a CheckNumInputDialog's layout to the dialog: it stores the edit field in mEdtNum and
 * points both text buttons at onClicked, each through its own listener class. unbind reverses all
 * three links and may run only once.
 */
package com.torvonor.huaxinbao.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvonor.huaxinbao.R;

public class CheckNumInputDialog_ViewBinding implements Unbinder {
  private CheckNumInputDialog target;

  private View tvRightView;

  private View tvLeftView;

  @UiThread
  public CheckNumInputDialog_ViewBinding(CheckNumInputDialog target, View source) {
    this.target = target;

    View view;
    // Throws if edt_input is missing from the layout or is not an EditText.
    target.mEdtNum = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'mEdtNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onClicked'");
    tvRightView = view;
    view.setOnClickListener(new CheckNumInputDialog_ViewBinding_RightClickListener(target));
    view = Utils.findRequiredView(source, R.id.tv_left, "method 'onClicked'");
    tvLeftView = view;
    view.setOnClickListener(new CheckNumInputDialog_ViewBinding_LeftClickListener(target));
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the dialog reachable after this.target is cleared, so its field can
    // still be nulled below.
    CheckNumInputDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtNum = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
  }
}
