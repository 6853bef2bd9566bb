/*
 * Robolectric tests that open the message, notice, help, about, rate, invite and agreement screens
 * against the test server and read back what they rendered. Data is seeded by posting to the same
 * endpoints the app calls. A screen is built with open, then await polls until its asynchronous
 * load has reached a RecyclerView adapter or a shadowed WebView. The helpers row, emptyText,
 * webData and page turn a rendered screen into text to compare. Tests that point the
 * huaxinbao.server property at an unreachable address call startServer in finally, so later tests
 * find a server again.
 */
package com.torvonor.huaxinbao.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.torvonor.huaxinbao.AppTestBase;
import com.torvonor.huaxinbao.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21–J25, J28, J29: the information screens. */
public class InformationJobsTest extends AppTestBase {

    /**
     * Runs Robolectric's setup lifecycle on the activity built from this intent, so its layout is
     * inflated and attached before any findViewById.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static <T extends Activity> T open(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    /**
     * Scrolls first because a RecyclerView only has holders for laid-out positions; without it
     * findViewHolderForAdapterPosition stays null for a row off screen and the await could not
     * succeed.
     */
    private static View row(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Reads the first child of row 0 as a TextView; the tests use this only on lists that hold
     * nothing but their empty view.
     */
    private static String emptyText(RecyclerView rv) {
        return ((TextView) ((ViewGroup) row(rv, 0)).getChildAt(0)).getText().toString();
    }

    /**
     * The HTML reaches the WebView through loadDataWithBaseURL after an asynchronous reply, so
     * this waits for that call and returns its data rather than a URL.
     */
    private static String webData(Activity a) {
        await(() -> shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null);
        return shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data;
    }

    /** J21: 12 messages come in two pages; the end of the list asks for the next, an empty page ends it. */
    @Test
    public void messagesComePageByPage() {
        // The phone of the status-1 user is kept because each card request below needs it for its
        // SMS code.
        String phone = userWithStatus(1);
        String userId = SPUtils.getInstance().getString("user_id");
        // Eleven cards, numbered 10 to 20, each add one message; with the registration message
        // that makes 12, so the first page of at least 10 leaves the rest for a second page.
        for (int i = 10; i < 21; i++) {
            // A code is requested before each add, so the mCode sent matches the latest code the
            // server issued for this phone.
            post("/nxjd/front/user/sendCodeForAddBankCard", "phone", phone);
            post("/nxjd/front/user/addNewBankCard", "userId", userId, "userName", "张三", "bankName", "工商银行",
                    "cardNo", "99990000000000000" + i, "phone", phone, "mCode", server.smsCode(phone), "defaultFlag", "0");
        }
        MineMsgActivity a = open(MineMsgActivity.class);
        RecyclerView rv = a.mRvList;
        await(() -> rv.getAdapter().getItemCount() >= 10);
        View newest = row(rv, 0);
        assertEquals("银行卡添加成功", text(newest, R.id.tv_title));
        assertEquals("发送人: 系统消息", text(newest, R.id.tv_senduser));
        // The newest message is from the last card added, i = 20, whose number ends in 0020.
        assertTrue(text(newest, R.id.tv_content).contains("尾号0020"));
        // Scrolling far past the end asks for page two; the second scroll asks once more, gets an
        // empty page, and the count must stay at 12 after settle.
        rv.scrollBy(0, 100000);
        await(() -> rv.getAdapter().getItemCount() == 12);
        rv.scrollBy(0, 100000);
        settle(300);
        assertEquals(12, rv.getAdapter().getItemCount());
        // Position 11 is the oldest row, the registration message.
        assertEquals("注册成功", text(row(rv, 11), R.id.tv_title));
    }

    /** J21: a refused list shows the server's msg and the empty view. */
    @Test
    public void refusedMessagesShowMsgAndEmptyView() {
        // A user id the server does not know makes it refuse the list and send a msg, which the
        // screen toasts.
        SPUtils.getInstance().put("user_id", "0");
        MineMsgActivity a = open(MineMsgActivity.class);
        await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("暂无消息", emptyText(a.mRvList));
    }

    /** J21, J22, J23: with the server out of reach the screens stay empty (arg1 = -1 is not parsed). */
    @Test
    public void unreachableServerLeavesScreensEmpty() {
        // Connections to port 1 on loopback are refused, so the requests fail before any reply can
        // be parsed.
        System.setProperty("huaxinbao.server", "http://127.0.0.1:1");
        try {
            MineMsgActivity msgs = open(MineMsgActivity.class);
            ActivityOfNoticeActivity notices = open(ActivityOfNoticeActivity.class);
            RepaymentQuestionActivity q = open(RepaymentQuestionActivity.class);
            settle(500);
            assertEquals("暂无消息", emptyText(msgs.mRvList));
            assertEquals("暂无公告", emptyText(notices.mRvList));
            // The question page never reaches the WebView and no toast appears, so a failed
            // request leaves the screens silent.
            assertNull(shadowOf((WebView) q.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL());
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            startServer();
        }
    }

    /** J22: the notices of the server, newest first, with title and add time. */
    @Test
    public void activityNoticesListTheServerNotices() {
        // The expected notices are fetched straight from the server, in the order it serves them.
        List<Map<String, String>> notices = (List<Map<String, String>>) post("/nxjd/front/app/newsInfo").get("newsInfoList");
        ActivityOfNoticeActivity a = open(ActivityOfNoticeActivity.class);
        // The size check keeps the comparison from passing on an empty or one-item list.
        await(() -> a.mRvList.getAdapter().getItemCount() == notices.size() && notices.size() >= 2);
        View first = row(a.mRvList, 0);
        assertEquals(notices.get(0).get("title"), text(first, R.id.tv_title));
        // addTime is epoch milliseconds held in a string; the row must show it as yyyy-MM-dd HH:mm
        // in the default time zone.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(Long.parseLong(notices.get(0).get("addTime")))),
                text(first, R.id.tv_addtime));
        assertEquals("活动公告", text(a.getWindow().getDecorView(), R.id.tv_title));
    }

    /** J23: the help centre opens the audit and repayment questions, each its server page in a WebView. */
    @Test
    public void helpCentreOpensQuestionPages() {
        HelpCenterActivity help = open(HelpCenterActivity.class);
        View root = help.getWindow().getDecorView();
        // The two help rows are clicked by literal ids, so these asserts pin the literals to the
        // generated R ids before they are used.
        assertEquals(2131689639, R.id.ll_help_loan);
        assertEquals(2131689640, R.id.ll_help_other);
        click(root, 2131689639);
        click(root, 2131689640);
        // Neither of those two rows starts an activity.
        assertNull(shadowOf(help).getNextStartedActivity());
        click(root, R.id.ll_audit);
        Intent audit = shadowOf(help).getNextStartedActivity();
        assertEquals(AuditActivity.class.getName(), audit.getComponent().getClassName());
        // AuditActivity is built from the captured intent, so it gets exactly the extras the help
        // screen sent.
        assertTrue(webData(open(AuditActivity.class, audit)).contains("需要哪些认证？"));
        click(root, R.id.ll_repayment);
        Intent repay = shadowOf(help).getNextStartedActivity();
        assertEquals(RepaymentQuestionActivity.class.getName(), repay.getComponent().getClassName());
        RepaymentQuestionActivity q = open(RepaymentQuestionActivity.class, repay);
        assertTrue(webData(q).contains("如何还款？"));
        assertEquals("还款问题", text(q.getWindow().getDecorView(), R.id.tv_title));
        click(root, R.id.iv_back);
        assertTrue(help.isFinishing());
    }

    /** J24 */
    @Test
    public void aboutUsShowsServerPage() {
        AboutUsActivity a = open(AboutUsActivity.class);
        assertTrue(webData(a).contains("客服电话：400-000-1234"));
        assertEquals("关于我们", text(a.getWindow().getDecorView(), R.id.tv_title));
    }

    /** J25 */
    @Test
    public void rateQueryShowsTitleAndCloses() {
        RateQueryActivity a = open(RateQueryActivity.class);
        assertEquals("费率查询", text(a.getWindow().getDecorView(), R.id.tv_title));
        click(a.getWindow().getDecorView(), R.id.iv_back);
        assertTrue(a.isFinishing());
    }

    /** J28 */
    @Test
    public void inviteRewardShowsRulesAndCloses() {
        InviteRewardActivity a = open(InviteRewardActivity.class);
        View root = a.getWindow().getDecorView();
        assertEquals("邀请奖励", text(root, R.id.tv_title));
        ArrayList<View> rules = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT collects views whose text contains the string; get(0) throws if the
        // rule text is absent.
        root.findViewsWithText(rules, "邀请好友注册并成功借款", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(View.VISIBLE, rules.get(0).getVisibility());
        click(root, R.id.iv_back);
        assertTrue(a.isFinishing());
    }

    /** J29: each agreement screen loads the server's page; the loan agreement is the one of its loanId. */
    @Test
    public void agreementsLoadTheirPages() {
        // A status-5 user already has a bank card, which the loan request below needs.
        userWithStatus(5);
        String userId = SPUtils.getInstance().getString("user_id");
        String cardId = ((Map<String, String>) ((List<?>) post("/nxjd/front/user/bankList", "userId", userId)
                .get("bankList")).get(0)).get("id");
        // The amounts follow 900 paid out plus a fee of 100, repaid as 1000 over 15 days.
        String loanId = (String) post("/nxjd/front/loan/applyForLoan", "userId", userId, "loanAmount", "900",
                "repayAmount", "1000", "cardId", cardId, "fee", "100", "day", "15").get("loanId");
        assertNotNull(loanId);
        assertTrue(page(open(ProtocolActivity.class)).contains("<h3>注册协议</h3>"));
        assertTrue(page(open(ZhiFuBaoProtocolActivity.class)).contains("<h3>信用授权协议</h3>"));
        LoanProtocolActivity loan = open(LoanProtocolActivity.class,
                new Intent().putExtra("loanId", loanId));
        // The loan agreement page must carry the number of the loan whose id came in the intent.
        assertTrue(page(loan).contains("借款编号：" + loanId + "</p>"));
        assertEquals("查看协议", text(loan.getWindow().getDecorView(), R.id.tv_title));
    }

    /** The page the screen's WebView was given, as the server serves it; it is asked for over TLS. */
    private static String page(Activity a) {
        // The agreement screens load a URL instead of HTML data, so the test fetches the same URL
        // itself and checks the served page.
        String url = shadowOf((WebView) a.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://"));
        return new String(get(url), StandardCharsets.UTF_8);
    }
}
