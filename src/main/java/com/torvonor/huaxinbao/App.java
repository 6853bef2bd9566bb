/*
 * Hands the application context to the utility library once, when the process starts.
 */
package com.torvonor.huaxinbao;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
