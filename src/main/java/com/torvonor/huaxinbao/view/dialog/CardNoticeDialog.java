/*
 * Inflates the bank-card notice layout, binds its click handler, and shows it in a title-less
 * dialog with a transparent window background. The dialog is 250dp wide and wraps its height, and
 * the confirm button dismisses it.
 */
package com.torvonor.huaxinbao.view.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvonor.huaxinbao.R;

/**
 * Notice about the bank card to bind; its only button closes it.
 */
public class CardNoticeDialog extends DialogFragment {

    private View mRootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.dialog_card_notice, null);
        ButterKnife.bind(this, mRootView);
        // The title feature is removed here, before the dialog's content is shown. Requesting it
        // after the content is set is not allowed.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // A fully transparent background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        return mRootView;
    }

    @Override
    public void onResume() {
        // Sized in onResume, after DialogFragment has shown the dialog in onStart, so this width
        // and height override the window's default layout.
        getDialog().getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.dimen_250dp), ViewGroup.LayoutParams.WRAP_CONTENT);
        super.onResume();
    }

    @OnClick(R.id.btn_confirm)
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                dismiss();
                break;
            default:
                break;
        }
    }
}
