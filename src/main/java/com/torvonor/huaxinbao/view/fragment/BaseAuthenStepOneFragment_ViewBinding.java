/*
 * Connects a BaseAuthenStepOneFragment to its layout. The constructor finds each required view
 * under source, fills the fragment's text, button and edit fields, and sends clicks on two buttons
 * and three row layouts to the fragment's one onClicked method, which has to tell them apart by
 * view id. The clicked views are also kept in this object's fields so unbind can later remove
 * their listeners. The fragment fields are only set once the constructor has run, and unbind works
 * once; a second call throws.
 */
package com.torvonor.huaxinbao.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvonor.huaxinbao.R;

public class BaseAuthenStepOneFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled. unbind sets it to null, and that null is also the sign that
   * unbinding has already happened.
   */
  private BaseAuthenStepOneFragment target;

  private View btnNextView;

  private View btnAuthenStartView;

  /**
   * The three row layouts have no fragment field, so these fields are the only references used to
   * detach their listeners.
   */
  private View addressLayoutView;

  private View educationLayoutView;

  private View jobLayoutView;

  @UiThread
  public BaseAuthenStepOneFragment_ViewBinding(final BaseAuthenStepOneFragment target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType fails at bind time when the id is missing from source or the view has
    // another type, so a bad layout surfaces here and not as a null later on.
    target.mTvNowAddr = Utils.findRequiredViewAsType(source, R.id.tv_nowAddr, "field 'mTvNowAddr'", TextView.class);
    target.mTvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'mTvEducation'", TextView.class);
    target.mTvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'mTvJob'", TextView.class);
    // Looked up as a plain View first so the same instance can take the listener and also be cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.btn, "field 'mBtnNext' and method 'onClicked'");
    target.mBtnNext = Utils.castView(view, R.id.btn, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    // A DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a quick double tap calls onClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_authenstart, "field 'mBtnAuthenStart' and method 'onClicked'");
    target.mBtnAuthenStart = Utils.castView(view, R.id.btn_authenstart, "field 'mBtnAuthenStart'", Button.class);
    btnAuthenStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mEdtDetailAddr = Utils.findRequiredViewAsType(source, R.id.edt_detailaddr, "field 'mEdtDetailAddr'", EditText.class);
    // The address, education and job rows are bound only for clicks.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onClicked'");
    addressLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_education, "method 'onClicked'");
    educationLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_job, "method 'onClicked'");
    jobLayoutView = view;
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
    // Copied to a local before this.target is cleared, so the fields below can still be reset.
    BaseAuthenStepOneFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNowAddr = null;
    target.mTvEducation = null;
    target.mTvJob = null;
    target.mBtnNext = null;
    target.mBtnAuthenStart = null;
    target.mEdtDetailAddr = null;

    // Removing the listeners drops the views' hold on the anonymous classes, which capture target.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnAuthenStartView.setOnClickListener(null);
    btnAuthenStartView = null;
    addressLayoutView.setOnClickListener(null);
    addressLayoutView = null;
    educationLayoutView.setOnClickListener(null);
    educationLayoutView = null;
    jobLayoutView.setOnClickListener(null);
    jobLayoutView = null;
  }
}
