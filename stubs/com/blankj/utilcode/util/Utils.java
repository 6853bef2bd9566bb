// Stand-in for AndroidUtilCode's Utils: holds the Application for the other util stand-ins.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private static Application sApp;

    private Utils() {
    }

    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        if (sApp == null) throw new NullPointerException("Utils.init(Application) was not called");
        return sApp;
    }
}
