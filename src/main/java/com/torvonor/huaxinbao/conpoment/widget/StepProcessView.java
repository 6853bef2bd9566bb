/*
 * Draws a horizontal step indicator. mCount dots are spaced evenly across the width and joined by
 * lines. Steps up to mStep use the done color, and the current one is drawn larger. setStep stores
 * the step and calls invalidate to redraw. mCount stays at 3, because nothing here changes it.
 */
package com.torvonor.huaxinbao.conpoment.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 步骤进度: 一排圆点由线连接, 已到达的步骤(1..step)高亮。
 */
public class StepProcessView extends View {

    private static final int COLOR_DONE = Color.parseColor("#3f8cff");
    private static final int COLOR_TODO = Color.parseColor("#cccccc");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount = 3;
    private int mStep = 1;

    public StepProcessView(Context context) {
        this(context, null);
    }

    public StepProcessView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width and dot radius are given in dp and scaled by display density, so 2dp is 6px
        // at density 3.
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setStep(int step) {
        this.mStep = step;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = 6 * getResources().getDisplayMetrics().density;
        float cy = getHeight() / 2f;
        // Each step gets an equal column; with a width of 300 and 3 steps, the centers fall at 50,
        // 150 and 250.
        float gap = (float) getWidth() / mCount;
        for (int i = 0; i < mCount; i++) {
            float cx = gap * i + gap / 2;
            if (i > 0) {
                // The line leading into step i takes step i's color and runs from the previous
                // circle's edge to this circle's edge.
                mPaint.setColor(i < mStep ? COLOR_DONE : COLOR_TODO);
                canvas.drawLine(cx - gap + radius, cy, cx - radius, cy, mPaint);
            }
            mPaint.setColor(i < mStep ? COLOR_DONE : COLOR_TODO);
            // Steps count from 1: mStep 2 colors indexes 0 and 1 and enlarges index 1; mStep 0
            // leaves every dot in the pending color.
            canvas.drawCircle(cx, cy, i == mStep - 1 ? radius * 1.5f : radius, mPaint);
        }
    }
}
