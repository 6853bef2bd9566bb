/*
 * Connects AuthenFragment's annotated fields and click handler to the views of an inflated layout,
 * and later disconnects them. The constructor looks up each id in source, checks its type, stores
 * it in the fragment's field, and gives the two buttons a debouncing listener that forwards to
 * onClicked. It keeps those two buttons so unbind can detach their listeners; unbind then nulls
 * every field and may be called only once.
 */
package com.torvonor.huaxinbao.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvonor.huaxinbao.R;

public class AuthenFragment_ViewBinding implements Unbinder {
  private AuthenFragment target;

  /**
   * Kept only so unbind can remove this button's listener; set to null afterwards.
   */
  private View btnAuthenView;

  private View btnView;

  @UiThread
  public AuthenFragment_ViewBinding(final AuthenFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes these lookups fail with a message naming the
    // field, so a layout change breaks binding at once instead of leaving a null field.
    target.mViewFinish = Utils.findRequiredView(source, R.id.include_finish, "field 'mViewFinish'");
    target.mViewUnfinish = Utils.findRequiredView(source, R.id.include_uninish, "field 'mViewUnfinish'");
    target.mTvAuthenCount = Utils.findRequiredViewAsType(source, R.id.tv_authen_count, "field 'mTvAuthenCount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_authen, "field 'mBtnAuthen' and method 'onClicked'");
    target.mBtnAuthen = Utils.castView(view, R.id.btn_authen, "field 'mBtnAuthen'", Button.class);
    btnAuthenView = view;
    // DebouncingOnClickListener suppresses repeat clicks arriving in quick succession, so a fast
    // double tap does not open the next step's activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.mIvZhimafenAuthen = Utils.findRequiredViewAsType(source, R.id.iv_zhimafen_authen, "field 'mIvZhimafenAuthen'", ImageView.class);
    target.mTvZhimafen = Utils.findRequiredViewAsType(source, R.id.tv_zhimafen, "field 'mTvZhimafen'", TextView.class);
    target.ivInfoAuthen = Utils.findRequiredViewAsType(source, R.id.iv_info_authen, "field 'ivInfoAuthen'", ImageView.class);
    target.ivZhimaAuthen = Utils.findRequiredViewAsType(source, R.id.iv_zhima_authen, "field 'ivZhimaAuthen'", ImageView.class);
    target.ivOperatorAuthen = Utils.findRequiredViewAsType(source, R.id.iv_operator_authen, "field 'ivOperatorAuthen'", ImageView.class);
    target.ivContactAuthen = Utils.findRequiredViewAsType(source, R.id.iv_contact_authen, "field 'ivContactAuthen'", ImageView.class);
    target.mTvBaseAuthen = Utils.findRequiredViewAsType(source, R.id.tv_baseauthen, "field 'mTvBaseAuthen'", TextView.class);
    target.mTvZhiMa = Utils.findRequiredViewAsType(source, R.id.tv_zhimaauthen, "field 'mTvZhiMa'", TextView.class);
    target.mTvOperate = Utils.findRequiredViewAsType(source, R.id.tv_operateauthen, "field 'mTvOperate'", TextView.class);
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tv_contact, "field 'mTvContact'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn, "field 'mBtn' and method 'onClicked'");
    target.mBtn = Utils.castView(view, R.id.btn, "field 'mBtn'", Button.class);
    btnView = view;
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
    AuthenFragment target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewFinish = null;
    target.mViewUnfinish = null;
    target.mTvAuthenCount = null;
    target.mBtnAuthen = null;
    target.mIvZhimafenAuthen = null;
    target.mTvZhimafen = null;
    target.ivInfoAuthen = null;
    target.ivZhimaAuthen = null;
    target.ivOperatorAuthen = null;
    target.ivContactAuthen = null;
    target.mTvBaseAuthen = null;
    target.mTvZhiMa = null;
    target.mTvOperate = null;
    target.mTvContact = null;
    target.mBtn = null;

    // The anonymous listeners capture the fragment, so removing them stops the button views from
    // keeping it reachable after unbind.
    btnAuthenView.setOnClickListener(null);
    btnAuthenView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
