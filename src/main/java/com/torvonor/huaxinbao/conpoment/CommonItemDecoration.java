/*
 * Gives every RecyclerView item the same fixed pixel insets on each side, set once in the
 * constructor.
 */
package com.torvonor.huaxinbao.conpoment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表项四周间距(px)
 */
public class CommonItemDecoration extends RecyclerView.ItemDecoration {

    private int mLeft;
    private int mTop;
    private int mRight;
    private int mBottom;

    public CommonItemDecoration(int left, int top, int right, int bottom) {
        this.mLeft = left;
        this.mTop = top;
        this.mRight = right;
        this.mBottom = bottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Adjacent items each add their own offsets, so the gap between two rows is bottom plus
        // top, e.g. 10 + 10 = 20px.
        outRect.set(mLeft, mTop, mRight, mBottom);
    }
}
