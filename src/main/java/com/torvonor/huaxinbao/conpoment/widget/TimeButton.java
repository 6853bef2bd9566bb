/*
 * A verification-code button whose own click listener runs any outer listener first. It then
 * starts a 60-second countdown, but only if the stored number passes RegexUtils.isMobileExact. The
 * countdown posts mTick once a second on the main looper, and mTick updates the label until it
 * restores the original text and re-enables the button. setMobile has to be called before the
 * click, so the check sees the current number.
 */
package com.torvonor.huaxinbao.conpoment.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;

/**
 * 获取验证码按钮: 点击时先执行外部设置的点击监听, 若手机号格式正确则禁用并倒计时60秒("60s"), 结束后恢复原文字。
 */
public class TimeButton extends AppCompatButton {

    private static final int COUNT_SECONDS = 60;

    private String mMobile;
    private OnClickListener mOuterListener;
    private CharSequence mOriginalText;
    private int mRemaining;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mRemaining--;
            if (mRemaining > 0) {
                setText(mRemaining + "s");
                // Reschedules itself each second. Starting from 60, the label shows 59s down to
                // 1s, and the original text returns on the sixtieth tick.
                mHandler.postDelayed(this, 1000);
            } else {
                setText(mOriginalText);
                setEnabled(true);
            }
        }
    };

    public TimeButton(Context context) {
        super(context);
        init();
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Calls super directly because the overridden setOnClickListener only stores the outer
        // listener; this internal listener stays installed.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOuterListener != null) {
                    mOuterListener.onClick(v);
                }
                if (RegexUtils.isMobileExact(mMobile)) {
                    startCountDown();
                }
            }
        });
    }

    public void setMobile(String mobile) {
        this.mMobile = mobile;
    }

    /**
     * 外部监听(如ButterKnife绑定的点击事件)在倒计时之前执行
     */
    @Override
    public void setOnClickListener(OnClickListener listener) {
        mOuterListener = listener;
    }

    private void startCountDown() {
        // Saves the label before it is replaced with "60s", so the final tick can restore it.
        mOriginalText = getText();
        mRemaining = COUNT_SECONDS;
        // Disabling the button blocks further taps, so a second countdown cannot start while one
        // is running.
        setEnabled(false);
        setText(mRemaining + "s");
        mHandler.postDelayed(mTick, 1000);
    }
}
