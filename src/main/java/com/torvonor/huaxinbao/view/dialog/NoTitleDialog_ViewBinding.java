/*
 * Connects a NoTitleDialog to its inflated layout: the constructor looks up the content, left and
 * right text views in source, stores them in the dialog's fields and sets a click listener on each
 * side view, and unbind later reverses all of that. Each binding can be unbound only once.
 */
package com.torvonor.huaxinbao.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvonor.huaxinbao.R;

public class NoTitleDialog_ViewBinding implements Unbinder {
  private NoTitleDialog target;

  private View tvLeftView;

  private View tvRightView;

  @UiThread
  public NoTitleDialog_ViewBinding(NoTitleDialog target, View source) {
    this.target = target;

    View view;
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    // The description string goes into the error thrown when tv_left is missing from source, so a
    // layout without it fails at bind time rather than on click.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'mTvLeft' and method 'onClicked'");
    target.mTvLeft = Utils.castView(view, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new NoTitleDialogLeftClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'mTvRight' and method 'onClicked'");
    target.mTvRight = Utils.castView(view, R.id.tv_right, "field 'mTvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new NoTitleDialogRightClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    NoTitleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvLeft = null;
    target.mTvRight = null;

    // Once the listeners are cleared, a later click on these views no longer reaches the dialog's
    // onClicked.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }
}
