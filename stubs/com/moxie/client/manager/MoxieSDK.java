// Stand-in for the data-collection SDK (com.moxie.client): start answers the callback from the MxParam. A task
// that finishes is first reported for its user to the app's server, as the service's server does, through OkGo
// and so through the huaxinbao.server setting.
package com.moxie.client.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.moxie.client.model.MxParam;

public final class MoxieSDK {
    private static final MoxieSDK INSTANCE = new MoxieSDK();

    private MoxieSDK() {
    }

    public static MoxieSDK getInstance() {
        return INSTANCE;
    }

    /** Code 1 (done, logged in) when user id, api key and function are given; otherwise -1 (not started) with the reason. */
    public void start(Activity activity, MxParam param, final MoxieCallBack callBack) {
        final MoxieContext context = new MoxieContext(activity);
        final MoxieCallBackData data;
        if (param == null || TextUtils.isEmpty(param.getUserId())) {
            data = new MoxieCallBackData(-1, param == null ? null : param.getFunction(), false, "缺少用户ID");
        } else if (TextUtils.isEmpty(param.getApiKey())) {
            data = new MoxieCallBackData(-1, param.getFunction(), false, "缺少apiKey");
        } else if (TextUtils.isEmpty(param.getFunction())) {
            data = new MoxieCallBackData(-1, "", false, "缺少业务类型");
        } else {
            data = new MoxieCallBackData(1, param.getFunction(), true, "导入成功");
            // a lost report leaves the step open on the app's server; the task itself is done
            OkGo.<String>post("http://api.moxie.example/moxie/task/notify").params("user_id", param.getUserId())
                    .params("task_type", param.getFunction()).execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            callBack.callback(context, data);
                        }

                        @Override
                        public void onError(Response<String> response) {
                            callBack.callback(context, data);
                        }
                    });
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.callback(context, data);
            }
        });
    }
}
