package com.torvonor.huaxinbao.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.torvonor.huaxinbao.request.Api;

import java.util.Stack;

/**
 * Base of every activity: sets the layout, binds the views, then calls initViews.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Api mApi;
    protected Gson mGson = new Gson();
    protected Stack<Fragment> mFragStack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentView());
        ButterKnife.bind(this);
        initViews();
    }

    protected abstract int getContentView();

    protected abstract void initViews();

    public void startAcvityWithNoData(Context ctx, Class<?> cls) {
        startActivity(new Intent(ctx, cls));
    }

    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Shows fragment and hides the other fragments in mFragStack. Callers always pass true for b.
     */
    public void showFragment(Fragment fragment, boolean b) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment f : mFragStack) {
            if (f != fragment) {
                transaction.hide(f);
            }
        }
        transaction.show(fragment).commitAllowingStateLoss();
    }
}
