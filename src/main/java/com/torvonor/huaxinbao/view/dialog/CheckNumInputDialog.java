/*
 * Asks the user for a verification number in a small untitled dialog and reports the outcome
 * through OnNumButtonClickedListener. ButterKnife binding in onCreateView fills mEdtNum and routes
 * both text buttons to onClicked; the left button submits the typed text and the right button
 * cancels. The listener must be set before either button is tapped, because onClicked calls it
 * without a null check.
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
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.conpoment.utils.StringUtil;

public class CheckNumInputDialog extends DialogFragment {

    private View mRootView;
    private static CheckNumInputDialog instance;
    private OnNumButtonClickedListener listener;

    @BindView(R.id.edt_input)
    EditText mEdtNum;

    public void setOnNumButtonClickedListener(OnNumButtonClickedListener listener) {
        this.listener = listener;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.dialog_numselect, null);
        ButterKnife.bind(this, mRootView);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // A fully transparent window background, so only the layout's own drawing is visible
        // around the content.
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        return mRootView;
    }

    @Override
    public void onResume() {
        // Sized here, after onStart has shown the dialog window, to 250dp by 150dp taken from
        // dimension resources.
        getDialog().getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.dimen_250dp), getResources().getDimensionPixelSize(R.dimen.dimen_150dp));
        super.onResume();
    }

    @OnClick({R.id.tv_right, R.id.tv_left})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                // Input that StringUtil rejects keeps the dialog open and shows a short toast
                // instead of calling the listener.
                if (StringUtil.checkIsNotEmpty(mEdtNum)) {
                    listener.onCheckButtonClicked(mEdtNum.getText().toString());
                    dismiss();
                } else {
                    Toast.makeText(getActivity(), "验证码不能为空", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_right:
                // Cancel dismisses first and only then notifies the listener.
                dismiss();
                listener.onButtonCancleClicked();
                break;
            default:
                break;
        }
    }

    public interface OnNumButtonClickedListener {
        public void onButtonCancleClicked();
        public void onCheckButtonClicked(String numText);
    }

}
