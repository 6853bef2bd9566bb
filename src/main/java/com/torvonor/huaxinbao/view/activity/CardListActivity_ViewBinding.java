/*
 * Links the three annotated view fields of CardListActivity to its layout and gives btn_addcard
 * and iv_back separate click listeners. Both listeners call onClicked, which tells the two views
 * apart by id. The one-argument constructor searches the window's decor view. unbind clears the
 * fields, detaches both listeners, and throws if it is called a second time.
 */
package com.torvonor.huaxinbao.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torvonor.huaxinbao.R;

public class CardListActivity_ViewBinding implements Unbinder {
  private CardListActivity target;

  /**
   * Both clickable views are kept here only so that unbind can remove their listeners, because the
   * activity has no fields for them.
   */
  private View addCardView;

  private View backView;

  @UiThread
  public CardListActivity_ViewBinding(CardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardListActivity_ViewBinding(final CardListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mRlActionBar = Utils.findRequiredViewAsType(source, R.id.rl_actionbar, "field 'mRlActionBar'", RelativeLayout.class);
    target.mRvCardList = Utils.findRequiredViewAsType(source, R.id.rv_cardlist, "field 'mRvCardList'", RecyclerView.class);
    // The description string appears only in the exception thrown when btn_addcard is missing from
    // the layout.
    view = Utils.findRequiredView(source, R.id.btn_addcard, "method 'onClicked'");
    addCardView = view;
    view.setOnClickListener(new CardListActivityAddCardClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClicked'");
    backView = view;
    view.setOnClickListener(new CardListActivityBackClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind call throw before it touches the views.
    this.target = null;

    target.mTvTitle = null;
    target.mRlActionBar = null;
    target.mRvCardList = null;

    addCardView.setOnClickListener(null);
    addCardView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
