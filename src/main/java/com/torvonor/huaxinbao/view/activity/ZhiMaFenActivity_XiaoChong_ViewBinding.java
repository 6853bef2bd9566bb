/*
 * Binds the WebView, action bar, back icon and title into the activity, and routes back-icon
 * clicks to onClicked through a debouncing listener. unbind clears all four fields and detaches
 * the listener, throwing if it has already run. The one-argument constructor searches the decor
 * view, so the layout must be in place before binding.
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

public class ZhiMaFenActivity_XiaoChong_ViewBinding implements Unbinder {
  private ZhiMaFenActivity_XiaoChong target;

  private View viewIvBack;

  @UiThread
  public ZhiMaFenActivity_XiaoChong_ViewBinding(ZhiMaFenActivity_XiaoChong target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiMaFenActivity_XiaoChong_ViewBinding(final ZhiMaFenActivity_XiaoChong target, View source) {
    this.target = target;

    View view;
    // This layout's WebView id is webview, not web_view as on the agreement screens. A layout
    // without this id throws here.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mRlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionBar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    // Stored so unbind can remove the listener. The listener captures target and would otherwise
    // keep the activity reachable.
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhiMaFenActivity_XiaoChong target = this.target;
    // A null target signals that the bindings are already cleared. It is set to null first, so any
    // later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mRlActionBar = null;
    target.mIvBack = null;
    target.mTvTitle = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
