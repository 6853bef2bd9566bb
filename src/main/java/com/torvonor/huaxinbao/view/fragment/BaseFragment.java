/*
 * Inflates the layout a subclass names, binds that subclass's annotated fields to it, then calls
 * initViews, so initViews can use the bound views right away.
 */
package com.torvonor.huaxinbao.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of every fragment: inflates the layout, binds the views, then calls initViews.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With false, the fragment manager attaches the view later and container only supplies
        // layout parameters.
        View view = inflater.inflate(getContentView(), container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    protected abstract int getContentView();

    protected abstract void initViews();
}
