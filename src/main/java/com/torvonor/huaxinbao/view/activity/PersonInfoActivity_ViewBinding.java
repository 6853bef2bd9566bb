/*
 * Binds the text fields, action bar and title of PersonInfoActivity's layout into the activity and
 * wires the back arrow to its onClicked. unbind undoes this. The one-argument constructor searches
 * the whole window. The two-argument constructor looks up each id as required, so a missing or
 * mistyped view fails during binding. Only the back arrow's view is kept in a field, because it is
 * the only view with a listener that unbind must remove. Each binding can be unbound once.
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

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  private View ivBackView;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // The decor view is the root of the window, so any id in the activity's content view can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mTvNowAddr = Utils.findRequiredViewAsType(source, R.id.tv_nowAddr, "field 'mTvNowAddr'", TextView.class);
    target.mTvDetailAddr = Utils.findRequiredViewAsType(source, R.id.tv_detail_Addr, "field 'mTvDetailAddr'", TextView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvCompanyAddr = Utils.findRequiredViewAsType(source, R.id.tv_company_addr, "field 'mTvCompanyAddr'", TextView.class);
    target.mTvCompanyPhone = Utils.findRequiredViewAsType(source, R.id.tv_company_phone, "field 'mTvCompanyPhone'", TextView.class);
    target.mTvWxNumber = Utils.findRequiredViewAsType(source, R.id.tv_wx_number, "field 'mTvWxNumber'", TextView.class);
    target.mTvCurrentAddr = Utils.findRequiredViewAsType(source, R.id.tv_current_addr, "field 'mTvCurrentAddr'", TextView.class);
    target.mRlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionBar'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The back arrow gets a click listener but no activity field, so it is remembered only here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClicked'");
    ivBackView = view;
    view.setOnClickListener(new PersonInfoBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A binding can be cleared only once. Because target is set to null right after this check, a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNowAddr = null;
    target.mTvDetailAddr = null;
    target.mTvCompanyName = null;
    target.mTvCompanyAddr = null;
    target.mTvCompanyPhone = null;
    target.mTvWxNumber = null;
    target.mTvCurrentAddr = null;
    target.mRlActionBar = null;
    target.mTvTitle = null;

    // Detaching the listener breaks the link from the view to the listener, which holds both this
    // binding and the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
