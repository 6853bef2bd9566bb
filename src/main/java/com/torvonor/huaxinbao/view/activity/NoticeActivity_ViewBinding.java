/*
 * Binds NoticeActivity's views. The constructor finds the action bar, title and content text by id
 * and stores them in the activity's fields, then attaches a debounced click listener to the back
 * button that calls onClicked. unbind clears the fields and the listener. It works only once:
 * after the first call target is null, and a second call throws IllegalStateException.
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

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  private View viewIvBack;

  @UiThread
  public NoticeActivity_ViewBinding(NoticeActivity target) {
    // Binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoticeActivity_ViewBinding(final NoticeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.mRlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionBar'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClicked'");
    // The back view is stored so that unbind can detach its listener.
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
    NoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here is what makes a repeated unbind throw.
    this.target = null;

    target.mRlActionBar = null;
    target.mTvTitle = null;
    target.mTvContent = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
