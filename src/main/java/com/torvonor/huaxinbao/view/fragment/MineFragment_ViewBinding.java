/*
 * Binds MineFragment's views and click handlers from an inflated layout, and undoes that binding.
 * The constructor looks up each view by id and stores three of them into the fragment's fields. It
 * gives seven views a listener object that calls target.onClicked, and keeps those seven views so
 * unbind can detach the listeners. unbind works once per instance, after construction.
 */
package com.torvonor.huaxinbao.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvonor.huaxinbao.R;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View ivServerView;

  private View ivLoginView;

  private View llMineMsgView;

  private View llSettingView;

  private View llBankcardView;

  private View llActivityNoticeView;

  private View llHelpCenterView;

  @UiThread
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source. The quoted text names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_server, "field 'mIvServer' and method 'onClicked'");
    // castView throws if the view is not an ImageView. The same view object is then kept so unbind
    // can reset its listener.
    target.mIvServer = Utils.castView(view, R.id.iv_server, "field 'mIvServer'", ImageView.class);
    ivServerView = view;
    view.setOnClickListener(new IvServerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_login, "field 'mIvLogin' and method 'onClicked'");
    target.mIvLogin = Utils.castView(view, R.id.iv_login, "field 'mIvLogin'", ImageView.class);
    ivLoginView = view;
    view.setOnClickListener(new IvLoginClickListener(this, target));
    // mTvPhone gets no listener, so unbind only nulls the field for it.
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_mine_msg, "method 'onClicked'");
    llMineMsgView = view;
    view.setOnClickListener(new MineMsgClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClicked'");
    llSettingView = view;
    view.setOnClickListener(new SettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_bankcard, "method 'onClicked'");
    llBankcardView = view;
    view.setOnClickListener(new BankcardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_activity_notice, "method 'onClicked'");
    llActivityNoticeView = view;
    view.setOnClickListener(new ActivityNoticeClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_help_center, "method 'onClicked'");
    llHelpCenterView = view;
    view.setOnClickListener(new HelpCenterClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Clearing target first makes a second call fail here, instead of dereferencing view fields
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvServer = null;
    target.mIvLogin = null;
    target.mTvPhone = null;

    // Removing each listener drops the view's reference to the listener object, which holds the
    // fragment as its target.
    ivServerView.setOnClickListener(null);
    ivServerView = null;
    ivLoginView.setOnClickListener(null);
    ivLoginView = null;
    llMineMsgView.setOnClickListener(null);
    llMineMsgView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llBankcardView.setOnClickListener(null);
    llBankcardView = null;
    llActivityNoticeView.setOnClickListener(null);
    llActivityNoticeView = null;
    llHelpCenterView.setOnClickListener(null);
    llHelpCenterView = null;
  }
}
