// Stand-in for OkGo's PostRequest: a form POST, or a JSON body after upJson.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {
    private static final MediaType JSON = MediaType.get("application/json;charset=utf-8");
    private final FormBody.Builder form = new FormBody.Builder();
    private String json;

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest<T> params(String key, String value) {
        form.add(key, value == null ? "" : value);
        return this;
    }

    public PostRequest<T> upJson(String json) {
        this.json = json;
        return this;
    }

    @Override
    protected void method(okhttp3.Request.Builder builder) {
        RequestBody body = json != null ? RequestBody.create(JSON, json) : form.build();
        builder.post(body);
    }
}
