/*
 * Binds the action bar, title and status label into the activity, and attaches a debouncing
 * listener to the back icon that calls onClicked. unbind clears those three fields and detaches
 * the listener. Views are found from the decor view in the one-argument form, so the content view
 * must be set first, and a missing id throws.
 */
package com.torvonor.huaxinbao.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvonor.huaxinbao.R;

public class ZhiMaFenActivity_MoXie_ViewBinding implements Unbinder {
  private ZhiMaFenActivity_MoXie target;

  private View viewIvBack;

  @UiThread
  public ZhiMaFenActivity_MoXie_ViewBinding(ZhiMaFenActivity_MoXie target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiMaFenActivity_MoXie_ViewBinding(final ZhiMaFenActivity_MoXie target, View source) {
    this.target = target;

    View view;
    target.mRlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionBar'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    // The back icon is bound for its click only. The activity keeps no field for it, so viewIvBack
    // is the sole handle unbind has.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiMaFenActivity_MoXie target = this.target;
    // target is nulled before the clearing starts, so a second unbind throws at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlActionBar = null;
    target.mTvTitle = null;
    target.mTvStatus = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
