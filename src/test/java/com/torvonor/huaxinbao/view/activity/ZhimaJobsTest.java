/*
 * Robolectric tests that drive each zhima screen as a user would and check its status text,
 * toasts, the activity it starts next and whether it finishes. A test usually makes a user at
 * status 4, builds the activity with helpers shared from VerificationJobsTest, and advances
 * simulated time one or ten seconds at a time so delayed starts and polling requests get to run.
 * Failure paths come from a missing or mismatched stored name, a user below status 4, or an OkGo
 * server property that points at an address nothing serves.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;
import android.webkit.WebView;

import com.blankj.utilcode.util.SPUtils;
import com.torvonor.huaxinbao.AppTestBase;
import com.torvonor.huaxinbao.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.torvonor.huaxinbao.view.activity.VerificationJobsTest.awaitToast;
import static com.torvonor.huaxinbao.view.activity.VerificationJobsTest.build;
import static com.torvonor.huaxinbao.view.activity.VerificationJobsTest.identity;
import static com.torvonor.huaxinbao.view.activity.VerificationJobsTest.idleFor;
import static com.torvonor.huaxinbao.view.activity.VerificationJobsTest.next;
import static com.torvonor.huaxinbao.view.activity.VerificationJobsTest.root;
import static com.torvonor.huaxinbao.view.activity.VerificationJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14–J16: the three zhima screens. */
public class ZhimaJobsTest extends AppTestBase {

    @Test
    public void moxieCallbackShowsTheResultClosesAndTheStepIsDone() {
        // Status 4 is the level these screens expect; the last test shows a freshly registered
        // user below it being turned away.
        userWithStatus(4);
        ZhiMaFenActivity_MoXie a = build(ZhiMaFenActivity_MoXie.class);
        assertFalse(a.isFinishing()); // the SDK starts a second later
        // Advancing one second lets the delayed SDK start run, after which its result closes the
        // screen.
        idleFor(1);
        await(a::isFinishing);
        assertEquals("您的芝麻信用正在授权成功", text(root(a), R.id.tv_status));
        assertEquals("导入成功", toast());
        // A fresh MainActivity reads the stored status anew, so the authentication tab shows the
        // step the import just completed.
        MainActivity main = build(MainActivity.class);
        click(root(main), R.id.ll_authen);
        await(() -> "已完成".equals(text(main.mAuthenFragment.getView(), R.id.tv_zhimafen))); // status 5: may borrow
    }

    @Test
    public void moxieNotStartedWithoutUserClosesQuietly() {
        // No user is stored, so after the one-second delay the screen closes without changing its
        // status text or showing a toast.
        ZhiMaFenActivity_MoXie a = build(ZhiMaFenActivity_MoXie.class);
        String before = text(root(a), R.id.tv_status);
        idleFor(1);
        assertTrue(a.isFinishing());
        assertEquals(before, text(root(a), R.id.tv_status));
        assertNull(toast());
    }

    @Test
    public void zhimaPollsUntilConfirmedThenOpensOperator() {
        String phone = userWithStatus(4);
        // Stores the name and ID number the login needs; without them the login fails, as the next
        // test shows.
        identity(phone);
        ZhimaCreditAuthenActivity a = build(ZhimaCreditAuthenActivity.class);
        View r = root(a);
        click(r, R.id.tv_agree);
        assertEquals(ZhiFuBaoProtocolActivity.class.getName(), next(a));
        // The first click on btn starts the login, and the button's text changes only once polling
        // reports the authorisation done.
        click(r, R.id.btn);
        await(() -> { // confirmSesameApprove every 10 s: "1" pending, then "0" done
            idleFor(10);
            return "完成授权,下一步".equals(text(r, R.id.btn));
        });
        // Once confirmed, step two replaces step one, and the same button now leads on instead of
        // logging in.
        assertEquals(View.VISIBLE, r.findViewById(R.id.ll_steptwo).getVisibility());
        assertEquals(View.GONE, r.findViewById(R.id.ll_stepone).getVisibility());
        click(r, R.id.btn);
        assertEquals(OperatorAuthenActivity.class.getName(), next(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void zhimaLoginFailureAndAnotherPersonsAccount() {
        String phone = userWithStatus(4);
        ZhimaCreditAuthenActivity a = build(ZhimaCreditAuthenActivity.class);
        View r = root(a);
        click(r, R.id.btn); // no name or ID number stored: the login refuses
        assertEquals("认证失败!", toast());
        identity(phone);
        // With identity stored the login itself goes through, but a stored name that differs makes
        // the later check reject the account as someone else's.
        SPUtils.getInstance().put("user_name", "李四");
        click(r, R.id.btn);
        await(() -> {
            idleFor(10);
            return "请使用本人支付宝进行登录!".equals(toast());
        });
        assertEquals(View.VISIBLE, r.findViewById(R.id.ll_stepone).getVisibility());
    }

    @Test
    public void webPageLoadsTheServersUrlAndClosesOnTheDoneLink() {
        userWithStatus(4);
        ZhiMaFenActivity_XiaoChong a = build(ZhiMaFenActivity_XiaoChong.class);
        WebView web = a.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(web);
        // The URL is loaded only after the page address comes back from the server, hence the
        // wait.
        await(() -> shadow.getLastLoadedUrl() != null);
        String url = shadow.getLastLoadedUrl();
        assertTrue(url, url.contains("/zhimaPage?userId=" + SPUtils.getInstance().getString("user_id")));
        String page = new String(get(url), StandardCharsets.UTF_8);
        // Takes the first single-quoted href in the page as the link the user would tap.
        Matcher link = Pattern.compile("href='([^']+)'").matcher(page);
        assertTrue(link.find());
        // ShadowWebView loads no pages, so the tap is simulated by handing the link to the
        // screen's WebViewClient directly.
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, link.group(1)); // the user agrees
        assertEquals("芝麻分授权完成", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void webPageRefusalShowsTheReasonAndCloses() {
        login(register());
        // OkGo's interceptor reads this property on every request, so pointing it at port 1 on
        // localhost makes each call fail to connect.
        System.setProperty("huaxinbao.server", "http://127.0.0.1:1");
        try {
            ZhiMaFenActivity_XiaoChong offline = build(ZhiMaFenActivity_XiaoChong.class);
            awaitToast("服务器出错!");
            assertFalse(offline.isFinishing());
        } finally {
            // Runs even when an assertion above fails, so the server is back for the second build
            // below.
            startServer();
        }
        // login(register()) left this user below status 4.
        ZhiMaFenActivity_XiaoChong a = build(ZhiMaFenActivity_XiaoChong.class); // below status 4: refused
        await(() -> {
            idleFor(1);
            return a.isFinishing();
        });
        assertEquals("请先完成前面的认证", toast());
        // A refused user gets no page loaded at all.
        assertNull(shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
