/*
 * Shows a shared, untitled two-button confirmation dialog whose message and button labels come
 * from setParams. Callers fetch the single instance with getInstance, call setParams, then show
 * it; onResume copies the stored texts into the bound views each time it runs. The left button
 * reports through OnButtonClickedListener and closes, the right button only closes, and onDestroy
 * drops the shared instance.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvonor.huaxinbao.R;

public class NoTitleDialog extends DialogFragment {

    private View mRootView;
    private static NoTitleDialog instance;
    private OnButtonClickedListener listener;
    /**
     * The three texts wait here between setParams and onResume, which is the only place they reach
     * the views.
     */
    private String topText = "";
    private String bottomLeftText = "";
    private String bottomRightText = "";

    @BindView(R.id.tv_right) TextView mTvRight;
    @BindView(R.id.tv_left) TextView mTvLeft;
    @BindView(R.id.tv_content) TextView mTvContent;

    /**
     * Lazily creates one shared instance, and every later call returns that same object until it
     * is destroyed. Parameters set for one use therefore stay until setParams is called again.
     */
    public static NoTitleDialog getInstance() {
        if (instance == null)  {
            instance = new NoTitleDialog();
        }
        return instance;
    }

    /**
     * Takes effect on the next onResume; values set while the dialog is already resumed stay
     * hidden until it resumes again.
     */
    public void setParams(OnButtonClickedListener listener, String topText, String bottomLeftText, String bottomRightText) {
        this.listener = listener;
        this.topText = topText;
        this.bottomLeftText = bottomLeftText;
        this.bottomRightText = bottomRightText;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system (a rotation, say): setParams never ran, so there is no listener.
        if (listener == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.dialog_common_notitle, null);
        ButterKnife.bind(this, mRootView);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // Transparent window background, so only the layout's own drawn shape shows.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        return mRootView;
    }

    @Override
    public void onResume() {
        // Fixed at 250dp by 100dp, set once the dialog window is showing.
        getDialog().getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.dimen_250dp), getResources().getDimensionPixelSize(R.dimen.dimen_100dp));
        mTvContent.setText(topText);
        mTvLeft.setText(bottomLeftText);
        mTvRight.setText(bottomRightText);
        super.onResume();
    }

    @OnClick({R.id.tv_right, R.id.tv_left})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                // Confirm notifies the listener and then closes; the right button closes without
                // any callback.
                listener.onCheckButtonClicked();
                dismiss();
                break;
            case R.id.tv_right:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The next getInstance starts afresh, so the closed screen's views and listener go with it.
        instance = null;
    }

    public interface OnButtonClickedListener {
        public void onCheckButtonClicked();
    }

}
