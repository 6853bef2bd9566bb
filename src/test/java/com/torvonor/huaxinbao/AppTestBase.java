package com.torvonor.huaxinbao;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the stand-in server, started once in this JVM; the
 * "huaxinbao.server" setting points the app at it. The helpers drive the server directly to bring
 * a user to a given state, as the app's screens would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static StubServer server;
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static int sPhone = (int) (System.nanoTime() % 1000000);

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            server = StubServer.start(0);
        }
        System.setProperty("huaxinbao.server", "http://127.0.0.1:" + server.port());
    }

    /** Runs the main looper until the condition holds, failing after 10 s. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper for the given time, letting replies that may come arrive. */
    protected static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the view, then idles the looper so the debounced listener accepts the next click. */
    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Posts a form to the stand-in server, as the app's request layer does, and parses the reply. */
    @SuppressWarnings("unchecked")
    protected static Map<String, Object> post(String path, String... keyValues) {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        Request request = new Request.Builder()
                .url("http://127.0.0.1:" + server.port() + path).post(form.build()).build();
        try (okhttp3.Response response = HTTP.newCall(request).execute()) {
            return new Gson().fromJson(response.body().string(), Map.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Fetches the URL through OkGo's client, so through the server setting, as the app's pages are loaded. */
    protected static byte[] get(String url) {
        Request request = new Request.Builder().url(url).build();
        try (okhttp3.Response response = OkGo.getInstance().getOkHttpClient().newCall(request).execute()) {
            return response.body().bytes();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A new phone number that no other test has used. */
    protected static String newPhone() {
        return "139" + String.format("%08d", ++sPhone % 100000000);
    }

    /** Registers a new user with password "abc123" and returns the phone. */
    protected static String register() {
        String phone = newPhone();
        post("/nxjd/front/user/sendCode", "phone", phone);
        post("/nxjd/front/user/regist", "phone", phone, "clientCode", server.smsCode(phone),
                "loginPswd", "abc123", "rePswd", "abc123", "channel", "1");
        return phone;
    }

    /** Logs the phone in on the server and keeps the session as LoginActivity does; returns the user id. */
    @SuppressWarnings("unchecked")
    protected static String login(String phone) {
        Map<String, Object> reply = post("/nxjd/front/user/login", "phone", phone, "password", "abc123");
        Map<String, Object> user = (Map<String, Object>) reply.get("user");
        SPUtils sp = SPUtils.getInstance();
        sp.put("islogin", true);
        sp.put("token", (String) reply.get("token"));
        sp.put("user_id", (String) user.get("id"));
        sp.put("user_name", (String) user.get("realName"));
        sp.put("user_phone", phone);
        sp.put("user_idcard", (String) user.get("idcard"));
        return (String) user.get("id");
    }

    /** Registers and logs in a user, then takes the verification steps up to the status (1..5). */
    protected static String userWithStatus(int status) {
        String phone = register();
        String userId = login(phone);
        String idNo = "1101011990" + phone.substring(3); // the server takes an ID card for one user only
        if (status >= 1) {
            post("/nxjd/front/user/realApproveForApp", "userId", userId, "realName", "张三",
                    "idCardNo", idNo, "idCardForeImg", "f.png", "idCardBackImg", "b.png");
        }
        if (status >= 2) {
            post("/nxjd/front/user/sendCodeForAddBankCard", "phone", phone);
            post("/nxjd/front/user/addNewBankCard", "userId", userId, "userName", "张三", "bankName", "工商银行",
                    "cardNo", "6222020200112233445", "phone", phone, "mCode", server.smsCode(phone),
                    "defaultFlag", "1", "noAgree", "A1");
        }
        if (status >= 3) {
            String task = String.valueOf(((Map<?, ?>) post("/octopus/task.unify.create/v3", "real_name", "张三",
                    "identity_code", idNo, "user_mobile", phone).get("data")).get("task_id"));
            post("/octopus/yys.unify.acquire/v3", "task_id", task, "user_name", phone, "user_pass", "123456",
                    "task_stage", "INIT", "request_type", "submit");
            post("/octopus/yys.unify.acquire/v3", "task_id", task, "sms_code", server.smsCode(phone),
                    "task_stage", "SMS_VERIFY", "request_type", "submit");
            post("/nxjd/front/user/receiveOperateData", "userId", userId, "operate", "{\"task_id\":\"" + task + "\"}");
            post("/nxjd/front/user/confirmPhoneApprove", "userId", userId, "mobile", phone);
        }
        if (status >= 4) {
            post("/nxjd/front/user/addContactInfo", "userId", userId, "emergeRelation", "父母", "emergeName", "李四",
                    "emergePhone", "13800000001", "otherRelation", "朋友", "otherName", "王五",
                    "otherPhone", "13800000002", "allConnect", "");
        }
        for (int i = 0; status >= 5 && i < 2; i++) {
            post("/nxjd/front/user/confirmSesameApprove", "userId", userId, "realCheckName", "张三", "bindMobile", phone);
        }
        Map<String, Object> page = post("/nxjd/front/user/realApprovePage", "userId", userId);
        if (((Number) page.get("userStatus")).intValue() != status) {
            fail("user reached status " + page.get("userStatus") + ", not " + status);
        }
        SPUtils.getInstance().put("user_status", status);
        return phone;
    }
}
