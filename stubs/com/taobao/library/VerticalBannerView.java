// Stand-in for the vertical-banner library's view: shows the adapter's rows one at a time, in turn.
package com.taobao.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class VerticalBannerView extends FrameLayout {
    private static final long GAP_MS = 3000;

    private BaseBannerAdapter mAdapter;
    private View mRow;
    private int mPosition;
    private boolean mStarted;

    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            if (mAdapter == null || mAdapter.getCount() == 0) return;
            mPosition = (mPosition + 1) % mAdapter.getCount();
            showCurrent();
            if (mStarted) postDelayed(this, GAP_MS);
        }
    };

    public VerticalBannerView(Context context) {
        super(context);
    }

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseBannerAdapter adapter) {
        mAdapter = adapter;
        mPosition = 0;
        removeAllViews();
        mRow = null;
        showCurrent();
    }

    @SuppressWarnings("unchecked")
    private void showCurrent() {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            removeAllViews();
            mRow = null;
            return;
        }
        if (mRow == null) {
            mRow = mAdapter.getView(this);
            addView(mRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // This stub rebinds its single row in place each turn, without the library view's vertical
        // slide between two rows.
        mAdapter.setItem(mRow, mAdapter.getItem(mPosition));
    }

    public void start() {
        if (mStarted) return;
        mStarted = true;
        postDelayed(mNext, GAP_MS);
    }
}
