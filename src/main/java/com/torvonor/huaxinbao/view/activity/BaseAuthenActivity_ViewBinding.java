/*
 * Binds a BaseAuthenActivity to its layout. It finds the action bar and title views in the given
 * root and stores them in the activity's fields. It attaches a BaseAuthenBackClickListener to the
 * back icon, which calls the activity's onClicked. unbind clears those fields and the listener,
 * and a second call throws.
 */
package com.torvonor.huaxinbao.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvonor.huaxinbao.R;

public class BaseAuthenActivity_ViewBinding implements Unbinder {
  private BaseAuthenActivity target;

  private View ivBackView;

  @UiThread
  public BaseAuthenActivity_ViewBinding(BaseAuthenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseAuthenActivity_ViewBinding(final BaseAuthenActivity target, View source) {
    this.target = target;

    View view;
    target.mRlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionBar'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The description string only appears in the error raised if the back icon is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClicked'");
    ivBackView = view;
    view.setOnClickListener(new BaseAuthenBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAuthenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlActionBar = null;
    target.mTvTitle = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
