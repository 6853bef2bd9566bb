/*
 * Serializes any object to a JSON string, creating a fresh Gson instance on each call.
 */
package com.torvonor.huaxinbao.conpoment.pay;

import com.google.gson.Gson;

/**
 * 支付请求参数转JSON
 */
public class BaseHelper {

    public static String toJSONString(Object obj) {
        return new Gson().toJson(obj);
    }
}
