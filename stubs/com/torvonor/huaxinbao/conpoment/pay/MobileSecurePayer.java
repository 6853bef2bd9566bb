// Stand-in for the payment service's mobile SDK, the app's billing boundary: answers "not paid" unless test code sets paid.
package com.torvonor.huaxinbao.conpoment.pay;

import android.app.Activity;
import android.os.Handler;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;

public class MobileSecurePayer {
    /** Only test code in this package may set this. */
    static boolean paid;

    public boolean paySign(String strReq, Handler handler, int what, Activity activity, boolean isTestServer) {
        return answer(handler, what);
    }

    public boolean payRepayment(String strReq, Handler handler, int what, Activity activity, boolean isTestServer) {
        return answer(handler, what);
    }

    private boolean answer(Handler handler, int what) {
        Map<String, String> result = new LinkedHashMap<>();
        if (paid) {
            result.put("ret_code", "0000");
            result.put("ret_msg", "交易成功");
            result.put("no_agree", "AGR" + System.currentTimeMillis());
        } else {
            result.put("ret_code", "1004");
            result.put("ret_msg", "支付未完成");
        }
        handler.sendMessage(handler.obtainMessage(what, new Gson().toJson(result)));
        return true;
    }
}
