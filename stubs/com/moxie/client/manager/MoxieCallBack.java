// Stand-in for the data-collection SDK's result callback (com.moxie.client).
package com.moxie.client.manager;

public abstract class MoxieCallBack {
    /** Returns true when the callback has handled the result. */
    public boolean callback(MoxieContext moxieContext, MoxieCallBackData moxieCallBackData) {
        return false;
    }
}
