/*
 * Calls Api directly against the local test server and collects what it posts back to a
 * main-looper Handler, keyed by the request code each call takes. reply waits for a code and
 * requires arg1 to be 0, while failure waits and returns arg1 itself. Some tests point the server
 * setting at port 1, or at a socket that accepts but never answers. Each of them puts the shared
 * server back with startServer in a finally block, since the setting is a JVM-wide system
 * property.
 */
package com.torvonor.huaxinbao.request;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.torvonor.huaxinbao.AppTestBase;
import com.torvonor.huaxinbao.view.activity.RepayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J30: the request layer against the stand-in server. */
public class ApiTest extends AppTestBase {

    /** Replies by request code: {arg1, obj}. */
    private final SparseArray<Object[]> replies = new SparseArray<>();
    /**
     * Messages reach handleMessage only when await or settle idles the main looper.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // A later message with the same code would overwrite the earlier one, so each test
            // uses distinct codes.
            replies.put(msg.what, new Object[]{msg.arg1, msg.obj});
        }
    };
    private final Api api = new Api(handler, RuntimeEnvironment.getApplication());

    /**
     * Returns obj as text, for example a JSON body, or for downLoadFile the saved file's path.
     */
    private String reply(int what) {
        await(() -> replies.get(what) != null);
        assertEquals("arg1 of " + what, 0, replies.get(what)[0]);
        return replies.get(what)[1].toString();
    }

    private int failure(int what) {
        await(() -> replies.get(what) != null);
        return (Integer) replies.get(what)[0];
    }

    /** The calls no screen makes reach their endpoints with their parameters and come back by request code. */
    @Test
    public void callsNoScreenMakesReachTheServer() throws Exception {
        // Status 5 brings a bank card and every verification step, which the bank-card and reloan
        // calls below rely on.
        String phone = userWithStatus(5);
        String userId = SPUtils.getInstance().getString("user_id");
        String cardId = ((Map<?, ?>) ((List<?>) post("/nxjd/front/user/bankList", "userId", userId).get("bankList")).get(0))
                .get("id").toString();
        // The loan is applied for and its reloan page entered through the server first, so
        // applyForReloan and paymentForReloan have a loan to act on.
        String loanId = (String) post("/nxjd/front/loan/applyForLoan", "userId", userId, "loanAmount", "900",
                "repayAmount", "1000", "cardId", cardId, "fee", "100", "day", "15").get("loanId");
        post("/nxjd/front/loan/enterReloanPage", "loanId", loanId, "day", "15");
        File dir = Files.createTempDirectory("dl").toFile();

        // All eight calls go out before any reply is awaited, so replies may come in any order,
        // and the table keyed by code sorts them.
        api.queryLianLianSign(1, userId);
        api.queryBankName(2, "6222020200112233445");
        api.getZhiMaFenAuthUrl(3, "张三", "1101011990" + phone.substring(3), phone, "k", "s", "cb");
        api.getHasBank(4, userId);
        api.changeUserBindUserBank(5, userId, cardId);
        api.applyForReloan(6, userId, loanId, "15");
        api.paymentForReloan(7, loanId);
        api.downLoadFile(8, "http://img.example/static/banner1.png", dir.getPath(), "b.png");

        assertTrue(reply(1).contains("\"no_agree\":\"A1\""));
        assertTrue(reply(2).contains("\"bank\":\"工商银行\""));
        assertTrue(reply(3).contains("zhimaPage?userId=" + userId));
        assertTrue(reply(4).contains("\"hasBank\":true"));
        assertTrue(reply(5).contains("默认银行卡已更换"));
        assertTrue(reply(6).contains("续借申请已提交"));
        assertTrue(reply(7).contains("续借成功"));
        assertEquals(new File(dir, "b.png").getPath(), reply(8));
        // A PNG file starts with byte 0x89, so this shows that the image bytes were saved rather
        // than an error body.
        assertEquals((byte) 0x89, Files.readAllBytes(new File(dir, "b.png").toPath())[0]);
    }

    /** A missing file (HTTP 404) and an unreachable server answer with arg1 = -1. */
    @Test
    public void failuresAnswerWithArg1MinusOne() throws Exception {
        api.downLoadFile(1, "http://img.example/files/none.png", Files.createTempDirectory("dl").toString(), "x.png");
        assertEquals(-1, failure(1));
        // Nothing normally listens on loopback port 1, so the call fails to connect; the assertion
        // relies on the setting being read when the call is made.
        System.setProperty("huaxinbao.server", "http://127.0.0.1:1");
        try {
            api.limitMoney(3);
            assertEquals(-1, failure(3));
        } finally {
            startServer();
        }
    }

    /** RepayActivity's onDestroy cancels its getLoanRecords call by tag: that reply is dropped, others still come. */
    @Test
    public void closingRepayDropsItsTaggedReply() throws Exception {
        login(register());
        // This socket accepts connections but never writes, so requests stay pending until it
        // closes at the end of the block.
        try (ServerSocket silent = new ServerSocket(0, 10, InetAddress.getLoopbackAddress())) {
            System.setProperty("huaxinbao.server", "http://127.0.0.1:" + silent.getLocalPort());
            silent.setSoTimeout(5000);
            ActivityController<RepayActivity> repay = Robolectric.buildActivity(RepayActivity.class).setup();
            api.limitMoney(14);
            // Two accepted connections, one from RepayActivity's getLoanRecords and one from
            // limitMoney, mean both requests are open before the screen is destroyed.
            try (Socket a = silent.accept(); Socket b = silent.accept()) {
                repay.pause().stop().destroy();
            }
        } finally {
            startServer();
        }
        // limitMoney was not cancelled, so it still answers, with -1 once the socket closes.
        assertEquals(-1, failure(14));
        settle(200); // a reply reaching the closed screen would fail on its error text here
        // No toast at all shows that the cancelled reply never reached the destroyed screen.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** The calls that carry a password or the credit-score key go out over TLS. */
    @Test
    public void passwordsAndTheCreditKeyGoOverTls() throws Exception {
        List<String> tags = Arrays.asList("regist", "login", "updateLoginPassword", "credit/zhima/search");
        try (ServerSocket silent = new ServerSocket(0, 10, InetAddress.getLoopbackAddress())) {
            System.setProperty("huaxinbao.server", "http://127.0.0.1:" + silent.getLocalPort());
            api.userRegist(1, "13900000000", "123456", "abc123", "1");
            api.userLogin(2, "13900000000", "abc123");
            api.resetPwd(3, "13900000000", "123456", "abc123");
            api.getZhiMaFenAuthUrl(4, "张三", "110101199001011234", "13900000000", "k", "s", "cb");
            int sent = 0;
            // The silent socket keeps all four calls running, so their URLs can be read from the
            // dispatcher.
            for (Call call : OkGo.getInstance().getOkHttpClient().dispatcher().runningCalls()) {
                if (tags.contains(call.request().tag())) {
                    assertTrue(call.request().url().toString(), call.request().url().isHttps());
                    sent++;
                }
            }
            assertEquals(4, sent);
        } finally {
            for (String tag : tags) {
                OkGo.getInstance().cancelTag(tag); // no reply comes after the test
            }
            startServer();
        }
    }

    /** upFile: the file goes up through FileUploadRequest as a multipart part, and the server keeps its bytes. */
    @Test
    public void upFileUploadsTheFile() throws Exception {
        // A temp file gives a unique name, and the stored file's URL is expected to end with an
        // underscore and that name.
        File file = File.createTempFile("idcard", ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        api.upFile(5, file);
        String url = (String) new Gson().fromJson(reply(5), Map.class).get("url");
        assertTrue(url.endsWith("_" + file.getName()));
        // get goes through the app's client, so this reads back exactly the bytes that were
        // stored.
        assertArrayEquals(new byte[]{1, 2, 3, 4}, get(url));
    }
}
