/*
 * Binds the repayment-question screen's action bar, back icon, title, right-hand text and WebView
 * into the activity's fields, and wires the back icon to the activity's onClicked through a
 * debouncing listener. unbind undoes both. The one-argument constructor searches from the window's
 * decor view, so the activity's content view must already be set. Each lookup throws if the id is
 * missing or the view has the wrong type.
 */
package com.torvonor.huaxinbao.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvonor.huaxinbao.R;

public class RepaymentQuestionActivity_ViewBinding implements Unbinder {
  private RepaymentQuestionActivity target;

  /**
   * Kept here so unbind can detach the listener. The activity's mIvBack field is cleared
   * separately.
   */
  private View viewIvBack;

  @UiThread
  public RepaymentQuestionActivity_ViewBinding(RepaymentQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RepaymentQuestionActivity_ViewBinding(final RepaymentQuestionActivity target, View source) {
    this.target = target;

    View view;
    target.mRlActionbar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionbar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    viewIvBack = view;
    // The anonymous listener captures the final target, so it holds the activity until unbind
    // removes it from the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRighttext = Utils.findRequiredViewAsType(source, R.id.tv_righttext, "field 'mTvRighttext'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RepaymentQuestionActivity target = this.target;
    // target acts as the bound flag, so a second unbind fails here and does not touch views that
    // are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlActionbar = null;
    target.mIvBack = null;
    target.mTvTitle = null;
    target.mTvRighttext = null;
    target.mWebView = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
