/*
 * Handles clicks on the reset button: doClick, called through the debouncing base class, hands the
 * view to onClicked. There, validation runs first and then the reset request is sent.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPasswordClickListener extends DebouncingOnClickListener {
    final ResetPasswordActivity_ViewBinding binding;
    final ResetPasswordActivity target;

    ResetPasswordClickListener(ResetPasswordActivity_ViewBinding binding, ResetPasswordActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        target.onClicked(p0);
    }
}
