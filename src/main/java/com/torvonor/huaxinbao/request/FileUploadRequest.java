/*
 * Runs one multipart upload off the main thread as an AsyncTask. doInBackground builds the form
 * from the map passed to execute, posts it with the shared OkGo client and a token header, and
 * turns the outcome into a Message. onPostExecute then sends that Message to the handler on the
 * main thread.
 */
package com.torvonor.huaxinbao.request;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads files as multipart/form-data (part name = map key) and answers the handler like HttpRequest:
 * what = the request code, obj = the body, or arg1 = -1 with the error text.
 */
public class FileUploadRequest extends AsyncTask<HashMap<String, File>, Void, Message> {

    private Handler mHandler;
    private int mWhat;
    private String mUrl;

    public FileUploadRequest(Handler handler, HashMap<String, File> files, int what, String url) {
        this.mHandler = handler;
        this.mWhat = what;
        this.mUrl = url;
    }

    @SafeVarargs
    @Override
    protected final Message doInBackground(HashMap<String, File>... params) {
        try {
            MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // Only params[0] is read, so the map must be the first argument to execute; each entry
            // becomes one part, named by its key.
            for (Map.Entry<String, File> entry : params[0].entrySet()) {
                File file = entry.getValue();
                body.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(MediaType.get("application/octet-stream"), file));
            }
            // The token header comes from default preferences, and SPUtils yields an empty string
            // when none is stored.
            Request request = new Request.Builder().url(mUrl)
                    .header("token", SPUtils.getInstance().getString("token"))
                    .post(body.build()).build();
            // try-with-resources closes the response after the body has been read into a string.
            try (Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    // A non-2xx status takes the error form, e.g. arg1 -1 with "HTTP 500" as obj.
                    return Message.obtain(mHandler, mWhat, -1, 0, "HTTP " + response.code());
                }
                return Message.obtain(mHandler, mWhat, response.body().string());
            }
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null", so obj is never
            // null.
            return Message.obtain(mHandler, mWhat, -1, 0, String.valueOf(e.getMessage()));
        }
    }

    @Override
    protected void onPostExecute(Message message) {
        // sendToTarget delivers to the handler given to Message.obtain, so this method needs no
        // handler reference of its own.
        message.sendToTarget();
    }
}
