package com.torvonor.huaxinbao.request;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

/**
 * Sends the app's requests through OkGo with the stored token. Every reply reaches the handler as a
 * Message with what = the request code and obj = the body; a failure has arg1 = -1 and obj = the error text.
 */
public class HttpRequest {

    private Handler mHandler;

    public HttpRequest(Handler handler, Context context) {
        this.mHandler = handler;
    }

    /**
     * 表单POST请求
     */
    public void postDataString(String url, int what, String tag, TreeMap<String, String> params, boolean showDialog) {
        PostRequest<String> request = OkGo.<String>post(url).tag(tag).headers("token", token());
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                request.params(entry.getKey(), entry.getValue());
            }
        }
        request.execute(new ReplyCallback(what));
    }

    /**
     * JSON POST请求
     */
    public void postJson(String url, int what, String tag, String json, boolean showDialog) {
        OkGo.<String>post(url).tag(tag).headers("token", token()).upJson(json).execute(new ReplyCallback(what));
    }

    /**
     * GET请求
     */
    public void getData(String url, int what, boolean showDialog) {
        OkGo.<String>get(url).headers("token", token()).execute(new ReplyCallback(what));
    }

    /**
     * 下载文件, obj为保存的文件路径
     */
    public void downLoadFile(String url, final int what, String dir, String fileName, boolean showDialog) {
        OkGo.<File>get(url).tag(url).headers("token", token()).execute(new FileCallback(dir, fileName) {
            @Override
            public void onSuccess(Response<File> response) {
                sendReply(what, response.body().getAbsolutePath());
            }

            @Override
            public void onError(Response<File> response) {
                sendError(what, response.getException());
            }
        });
    }

    private String token() {
        return SPUtils.getInstance().getString("token");
    }

    private void sendReply(int what, String body) {
        mHandler.sendMessage(mHandler.obtainMessage(what, body));
    }

    private void sendError(int what, Throwable e) {
        Message msg = mHandler.obtainMessage(what, -1, 0, e == null ? "请求失败" : String.valueOf(e.getMessage()));
        mHandler.sendMessage(msg);
    }

    private class ReplyCallback extends StringCallback {
        private final int what;

        ReplyCallback(int what) {
            this.what = what;
        }

        @Override
        public void onSuccess(Response<String> response) {
            sendReply(what, response.body());
        }

        @Override
        public void onError(Response<String> response) {
            sendError(what, response.getException());
        }
    }
}
