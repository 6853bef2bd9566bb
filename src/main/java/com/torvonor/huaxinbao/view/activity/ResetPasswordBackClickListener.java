/*
 * Handles clicks on the back icon: the debouncing base class calls doClick, which passes the view
 * to the activity's onClicked. The view id then chooses finish.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPasswordBackClickListener extends DebouncingOnClickListener {
    final ResetPasswordActivity_ViewBinding binding;
    final ResetPasswordActivity target;

    ResetPasswordBackClickListener(ResetPasswordActivity_ViewBinding binding, ResetPasswordActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        target.onClicked(p0);
    }
}
