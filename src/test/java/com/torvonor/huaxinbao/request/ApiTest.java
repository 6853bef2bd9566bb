package com.torvonor.huaxinbao.request;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.torvonor.huaxinbao.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J30: the request layer against the stand-in server. */
public class ApiTest extends AppTestBase {

    /** Replies by request code: {arg1, obj}. */
    private final SparseArray<Object[]> replies = new SparseArray<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            replies.put(msg.what, new Object[]{msg.arg1, msg.obj});
        }
    };
    private final Api api = new Api(handler, RuntimeEnvironment.getApplication());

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
        String phone = userWithStatus(5);
        String userId = SPUtils.getInstance().getString("user_id");
        String cardId = ((Map<?, ?>) ((List<?>) post("/nxjd/front/user/bankList", "userId", userId).get("bankList")).get(0))
                .get("id").toString();
        String loanId = (String) post("/nxjd/front/loan/applyForLoan", "userId", userId, "loanAmount", "900",
                "repayAmount", "1000", "cardId", cardId, "fee", "100", "day", "15").get("loanId");
        post("/nxjd/front/loan/enterReloanPage", "loanId", loanId, "day", "15");
        File dir = Files.createTempDirectory("dl").toFile();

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
        assertEquals((byte) 0x89, Files.readAllBytes(new File(dir, "b.png").toPath())[0]);
    }

    /** Unreachable server (form post, download, upload) and an HTTP error all answer with arg1 = -1. */
    @Test
    public void failuresAnswerWithArg1MinusOne() throws Exception {
        File file = File.createTempFile("upload", ".png");
        HashMap<String, File> files = new HashMap<>();
        files.put("test", file);
        new HttpRequest(handler, null).getData("http://api.example/nxjd/front/user/nothing", 1, false);
        assertEquals(-1, failure(1));
        System.setProperty("huaxinbao.server", "http://127.0.0.1:1");
        try {
            api.limitMoney(2);
            api.downLoadFile(3, "http://img.example/static/banner1.png", file.getParent(), "x.png");
            new HttpRequest2(handler, files, 4, "http://up.example/nxjd/upload/app/20170912").execute(files);
            assertEquals(-1, failure(2));
            assertEquals(-1, failure(3));
            assertEquals(-1, failure(4));
        } finally {
            startServer();
        }
    }

    /** cancelTag("getLoanRecords"), as RepayActivity does, drops that reply only. */
    @Test
    public void cancelTagDropsTheTaggedReply() throws Exception {
        try (ServerSocket silent = new ServerSocket(0, 10, InetAddress.getLoopbackAddress())) {
            System.setProperty("huaxinbao.server", "http://127.0.0.1:" + silent.getLocalPort());
            silent.setSoTimeout(5000);
            api.getLoanRecords(13, "1", "0");
            api.limitMoney(14);
            try (Socket a = silent.accept(); Socket b = silent.accept()) {
                OkGo.getInstance().cancelTag("getLoanRecords");
            }
        } finally {
            startServer();
        }
        assertEquals(-1, failure(14));
        settle(200);
        assertNull(replies.get(13));
    }

    /** upFile: the file goes up through HttpRequest2 as a multipart part, and the server keeps its bytes. */
    @Test
    public void upFileUploadsTheFile() throws Exception {
        File file = File.createTempFile("idcard", ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        api.upFile(5, file);
        String url = (String) new Gson().fromJson(reply(5), Map.class).get("url");
        assertTrue(url.endsWith("_" + file.getName()));
        try (okhttp3.Response r = OkGo.getInstance().getOkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(new byte[]{1, 2, 3, 4}, r.body().bytes());
        }
    }
}
