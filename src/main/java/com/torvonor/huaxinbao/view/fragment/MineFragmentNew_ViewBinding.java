/*
 * Connects MineFragmentNew to its inflated layout. The constructor runs on the UI thread with the
 * layout root; it assigns six view fields on the fragment and gives every clickable view a
 * listener whose click ends in target.onClicked. Nine of those listeners are the named
 * MineFragmentNew*ClickListener classes, which go through NoDoubleClickAspect's join point, while
 * the last two are plain DebouncingOnClickListeners. unbind may run at most once after
 * construction; it clears the fragment fields, detaches each listener and drops the view
 * references.
 */
package com.torvonor.huaxinbao.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torvonor.huaxinbao.R;

/**
 * Looks up the fragment's views in source, fills its view fields and routes clicks on eleven views
 * to target.onClicked. unbind undoes both.
 */
public class MineFragmentNew_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which relies on finding null here to detect a second
   * call.
   */
  private MineFragmentNew target;

  /**
   * This field and the ones below keep each clickable view so unbind can remove its listener; the
   * constructor sets them and unbind nulls them.
   */
  private View btnLoginNowView;

  private View llSettingView;

  private View llContactServerView;

  private View llAboutUsView;

  private View llRateQueryView;

  private View llAuthenManagerView;

  private View llPersonInfoView;

  private View llCommonProblemView;

  private View llBankcardView;

  private View llMineMsgView;

  private View llInviterewardView;

  @UiThread
  public MineFragmentNew_ViewBinding(final MineFragmentNew target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.mRlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionBar'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    View view;
    // btn_login_now is both a field and a click target, so it is found once as a plain View, then
    // cast for btnLogin and reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_login_now, "field 'btnLogin' and method 'onClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login_now, "field 'btnLogin'", Button.class);
    // Held as a plain View so unbind can still remove its listener after it has nulled btnLogin.
    btnLoginNowView = view;
    view.setOnClickListener(new MineFragmentNewLoginNowClickListener(this, target));
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name_welcome, "field 'mTvName'", TextView.class);
    target.mTvAuthenStatus = Utils.findRequiredViewAsType(source, R.id.tv_authen_status, "field 'mTvAuthenStatus'", TextView.class);
    // Rows that only take clicks are looked up without a cast and are not stored on the fragment.
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClicked'");
    llSettingView = view;
    view.setOnClickListener(new MineFragmentNewSettingClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_contact_server, "method 'onClicked'");
    llContactServerView = view;
    view.setOnClickListener(new MineFragmentNewContactServerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onClicked'");
    llAboutUsView = view;
    view.setOnClickListener(new MineFragmentNewAboutUsClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_rate_query, "method 'onClicked'");
    llRateQueryView = view;
    view.setOnClickListener(new MineFragmentNewRateQueryClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_authen_manager, "method 'onClicked'");
    llAuthenManagerView = view;
    view.setOnClickListener(new MineFragmentNewAuthenManagerClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_person_info, "method 'onClicked'");
    llPersonInfoView = view;
    view.setOnClickListener(new MineFragmentNewPersonInfoClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_common_problem, "method 'onClicked'");
    llCommonProblemView = view;
    view.setOnClickListener(new MineFragmentNewCommonProblemClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.ll_bankcard, "method 'onClicked'");
    llBankcardView = view;
    view.setOnClickListener(new MineFragmentNewBankcardClickListener(this, target));
    // The two rows @OnClick lists that the listeners above miss.
    view = Utils.findRequiredView(source, R.id.ll_mine_msg, "method 'onClicked'");
    llMineMsgView = view;
    // These anonymous listeners call onClicked directly, without building the join point that the
    // named listener classes create.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the constructor's final parameter, captured by the inner class, not
        // this.target, so it does not depend on the field unbind clears.
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invitereward, "method 'onClicked'");
    llInviterewardView = view;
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
    // Read into a local first so the fragment's fields can still be cleared after this.target is
    // set to null.
    MineFragmentNew target = this.target;
    // On a second call target is already null, so this throws instead of touching views that have
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the six views found in the constructor.
    target.mRlActionBar = null;
    target.mTvTitle = null;
    target.mIvBack = null;
    target.btnLogin = null;
    target.mTvName = null;
    target.mTvAuthenStatus = null;

    // Each listener is removed before its view field is nulled, since the view reference is needed
    // for the call; this frees the listeners' hold on the binding and the fragment.
    btnLoginNowView.setOnClickListener(null);
    btnLoginNowView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llContactServerView.setOnClickListener(null);
    llContactServerView = null;
    llAboutUsView.setOnClickListener(null);
    llAboutUsView = null;
    llRateQueryView.setOnClickListener(null);
    llRateQueryView = null;
    llAuthenManagerView.setOnClickListener(null);
    llAuthenManagerView = null;
    llPersonInfoView.setOnClickListener(null);
    llPersonInfoView = null;
    llCommonProblemView.setOnClickListener(null);
    llCommonProblemView = null;
    llBankcardView.setOnClickListener(null);
    llBankcardView = null;
    llMineMsgView.setOnClickListener(null);
    llMineMsgView = null;
    llInviterewardView.setOnClickListener(null);
    llInviterewardView = null;
  }
}
