/*
 * Shows a fixed-size, untitled camera prompt for one side of an identity card, choosing the prompt
 * text and sample image from the type given to setType. Callers create the dialog, call setType
 * and setListener, then show it. onCreate closes a dialog whose listener is missing, and onResume
 * sizes the window and fills in the type's content. The confirm button hands control back through
 * OnTakePhotoClickListener, while the close button dismisses the dialog.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvonor.huaxinbao.R;

public class TakePhotoDialog extends DialogFragment {
    public static final int TYPE_IDCARD_FORE = 1;
    public static final int TYPE_IDCARD_BACK = 2;
    private int type;

    /**
     * Package-private so TakePhotoDialog_ViewBinding, in the same package, can assign it during
     * ButterKnife.bind.
     */
    @BindView(R.id.tv_notice)
    TextView mTvNotice;
    @BindView(R.id.iv_img)
    ImageView mIvImg;

    private View mRootView;

    private OnTakePhotoClickListener listener;

    public interface OnTakePhotoClickListener {
        void onConfirmBtnClicked();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system (a rotation, say): setType and setListener never ran.
        if (listener == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.dialog_takephoto, null);
        ButterKnife.bind(this, mRootView);
        // Requesting no title must happen before the dialog's content is set, which DialogFragment
        // does after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // Colour 0 is fully transparent, so the window frame draws no background behind the
        // layout's own.
        window.setBackgroundDrawable(new ColorDrawable(0));
        return mRootView;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Must be set before the dialog is shown: onClicked calls it without a check, and a dialog
     * created without it closes at once.
     */
    public void setListener(OnTakePhotoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {
        int width = getResources().getDimensionPixelSize(R.dimen.dimen_330dp);
        int height = getResources().getDimensionPixelSize(R.dimen.dimen_450dp);
        getDialog().getWindow().setLayout(width, height);

        // Any other value, including the default 0 when setType was never called, leaves the
        // layout's own text and image.
        switch (type) {
            case TYPE_IDCARD_FORE:
                mTvNotice.setText("请将身份证正面置于取景框内,确保图像和文字清晰可见");
                mIvImg.setImageResource(R.drawable.icon_takephoto_fore);
                break;
            case TYPE_IDCARD_BACK:
                mTvNotice.setText("请将身份证背面置于取景框内,确保图像和文字清晰可见");
                mIvImg.setImageResource(R.drawable.icon_takephoto_back);
                break;
        }

        super.onResume();
    }

    @OnClick({R.id.iv_close, R.id.btn_confirm})
    void onClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            // Confirm does not dismiss the dialog itself.
            case R.id.btn_confirm:
                listener.onConfirmBtnClicked();
                break;
        }
    }
}
