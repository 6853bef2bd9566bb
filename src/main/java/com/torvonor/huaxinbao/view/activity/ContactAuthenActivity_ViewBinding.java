/*
 * Connects the ContactAuthenActivity layout to the activity. The constructor looks up each
 * required view under a root view and stores the text and container views in the activity's
 * fields. It also gives each clickable view its own listener, and every listener forwards to the
 * activity's onClicked. The binding keeps its own references to the clickable views so that unbind
 * can detach their listeners later. The layout must be in place before construction, and unbind
 * can run only once per instance.
 */
package com.torvonor.huaxinbao.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvonor.huaxinbao.R;

public class ContactAuthenActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which is how a second unbind call is detected.
   */
  private ContactAuthenActivity target;

  /**
   * Kept only so unbind can clear the listener; the activity's mBtnConfirm field is nulled
   * separately.
   */
  private View btnConfirmView;

  private View llRelationship1View;

  private View llRelationship2View;

  private View llUrgentContactView;

  private View llNormalContactView;

  private View ivBackView;

  @UiThread
  public ContactAuthenActivity_ViewBinding(ContactAuthenActivity target) {
    // Searches from the window's decor view, so the content view must already be inflated or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactAuthenActivity_ViewBinding(ContactAuthenActivity target, View source) {
    this.target = target;

    View view;
    target.mRlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionBar'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // One view is both the mBtnConfirm field and a click source, so the description names both for
    // the library's missing-view error.
    view = Utils.findRequiredView(source, R.id.btn, "field 'mBtnConfirm' and method 'onClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn, "field 'mBtnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new ContactAuthenConfirmClickListener(this, target));
    target.mTvRl1 = Utils.findRequiredViewAsType(source, R.id.tv_relationship_1, "field 'mTvRl1'", TextView.class);
    target.mTvRl2 = Utils.findRequiredViewAsType(source, R.id.tv_relationship_2, "field 'mTvRl2'", TextView.class);
    target.mTvUrgent = Utils.findRequiredViewAsType(source, R.id.tv_urgent, "field 'mTvUrgent'", TextView.class);
    target.mTvNormal = Utils.findRequiredViewAsType(source, R.id.tv_normal, "field 'mTvNormal'", TextView.class);
    // These containers are only click sources; none of them is stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_relationship_1, "method 'onClicked'");
    llRelationship1View = view;
    view.setOnClickListener(new ContactAuthenRelationship1ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_relationship_2, "method 'onClicked'");
    llRelationship2View = view;
    view.setOnClickListener(new ContactAuthenRelationship2ClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_urgent_contact, "method 'onClicked'");
    llUrgentContactView = view;
    view.setOnClickListener(new ContactAuthenUrgentContactClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_normal_contact, "method 'onClicked'");
    llNormalContactView = view;
    view.setOnClickListener(new ContactAuthenNormalContactClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClicked'");
    ivBackView = view;
    view.setOnClickListener(new ContactAuthenBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactAuthenActivity target = this.target;
    // Because target is cleared first, a repeated call throws here instead of calling methods on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlActionBar = null;
    target.mTvTitle = null;
    target.mBtnConfirm = null;
    target.mTvRl1 = null;
    target.mTvRl2 = null;
    target.mTvUrgent = null;
    target.mTvNormal = null;

    // Removing the listeners drops their references to the activity, alongside the view
    // references.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    llRelationship1View.setOnClickListener(null);
    llRelationship1View = null;
    llRelationship2View.setOnClickListener(null);
    llRelationship2View = null;
    llUrgentContactView.setOnClickListener(null);
    llUrgentContactView = null;
    llNormalContactView.setOnClickListener(null);
    llNormalContactView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
