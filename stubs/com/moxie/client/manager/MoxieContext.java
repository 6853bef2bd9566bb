// Stand-in for the data-collection SDK's context (com.moxie.client): finish() closes the task's activity.
package com.moxie.client.manager;

import android.app.Activity;

public class MoxieContext {
    private final Activity activity;

    public MoxieContext(Activity activity) {
        this.activity = activity;
    }

    public void finish() {
        if (activity != null) activity.finish();
    }
}
