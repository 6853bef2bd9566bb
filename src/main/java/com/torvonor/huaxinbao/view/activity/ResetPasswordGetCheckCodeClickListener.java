/*
 * Handles clicks on the get-code button: doClick, called through the debouncing base class, passes
 * the view to onClicked. There, the phone is checked and the SMS code request is sent.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetPasswordGetCheckCodeClickListener extends DebouncingOnClickListener {
    final ResetPasswordActivity_ViewBinding binding;
    final ResetPasswordActivity target;

    ResetPasswordGetCheckCodeClickListener(ResetPasswordActivity_ViewBinding binding, ResetPasswordActivity target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View p0) {
        target.onClicked(p0);
    }
}
