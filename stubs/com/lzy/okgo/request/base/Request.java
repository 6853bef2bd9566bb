// Stand-in for OkGo's base Request: url, headers and tag, enqueued on the OkGo client.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Headers;

public abstract class Request<T, R extends Request> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    private final Headers.Builder headers = new Headers.Builder();
    private Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (value != null) headers.set(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Sets the method and body on the builder. */
    protected abstract void method(okhttp3.Request.Builder builder);

    public void execute(final Callback<T> callback) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(url).headers(headers.build()).tag(tag);
        method(builder);
        OkGo.getInstance().getOkHttpClient().newCall(builder.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (!call.isCanceled()) deliver(callback, Response.<T>error(-1, e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                Response<T> result;
                try {
                    if (response.isSuccessful()) {
                        result = Response.success(callback.convertResponse(response), response.code());
                    } else {
                        result = Response.error(response.code(), new IOException("HTTP " + response.code() + " " + response.message()));
                    }
                } catch (Throwable t) {
                    result = Response.error(response.code(), t);
                } finally {
                    response.close();
                }
                if (!call.isCanceled()) deliver(callback, result);
            }
        });
    }

    /**
     * Only onSuccess or onError is called here; OkGo also calls the callback's onStart before
     * sending and onFinish after the result.
     */
    private static <T> void deliver(final Callback<T> callback, final Response<T> result) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (result.isSuccessful()) callback.onSuccess(result);
                else callback.onError(result);
            }
        });
    }
}
