/*
 * Robolectric tests for the loan record lists, repayment, renewal and bank card screens, run
 * against the test server. Each test creates a user with userWithStatus and stores its id in the
 * userId field, which list, borrow, repaidOnServer and addCard send. Loans and cards are created
 * or settled by posting directly before a screen is opened. PaidSwitch decides whether a payment
 * completes, and the After hook turns it off so each test starts unpaid. Lists are read through
 * the BaseQuickAdapter data, and await polls until asynchronous replies have filled them.
 */
package com.torvonor.huaxinbao.view.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvonor.huaxinbao.AppTestBase;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.conpoment.pay.PaidSwitch;
import com.torvonor.huaxinbao.entity.LoanRecordListDTO.LoanListBean;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17 loan records, J18 repay, J19 renew, J20 bank cards. */
public class LoanJobsTest extends AppTestBase {

    /**
     * Must be set, by userWithLoan or by the test itself, before any helper that posts it is
     * called.
     */
    private String userId;

    @After
    public void unpay() {
        PaidSwitch.set(false);
    }

    /**
     * Puts userId in front of the pairs: for kv = {"status", "1"} the request sends userId, the
     * id, status, 1, and the reply entry under key is returned as a list.
     */
    private List<?> list(String path, String key, String... kv) {
        String[] all = new String[kv.length + 2];
        all[0] = "userId";
        all[1] = userId;
        System.arraycopy(kv, 0, all, 2, kv.length);
        return (List<?>) post(path, all).get(key);
    }

    /**
     * Cards are indexed in the order bankList returns them.
     */
    private String cardId(int i) {
        return (String) ((Map<?, ?>) list("/nxjd/front/user/bankList", "bankList").get(i)).get("id");
    }

    private List<?> loans(String status) {
        return list("/nxjd/front/loan/getLoanRecords", "loanList", "status", status);
    }

    /** As LoanActivity sends it: 1000 over 15 days, fee 15, 985 paid out to the card. */
    private String borrow(String cardId) {
        return (String) post("/nxjd/front/loan/applyForLoan", "userId", userId, "repayAmount", "1000", "fee", "15",
                "loanAmount", "985", "cardId", cardId, "day", "15").get("loanId");
    }

    /**
     * The loan goes to the first card of a status-5 user, who already has one.
     */
    private String userWithLoan() {
        userWithStatus(5);
        userId = SPUtils.getInstance().getString("user_id");
        return borrow(cardId(0));
    }

    /**
     * Settles the loan on the server alone, bypassing the app's payment screen.
     */
    private void repaidOnServer(String loanId) {
        post("/nxjd/front/loan/updateLoanNumber", "loanId", loanId);
        post("/nxjd/front/loan/repayment", "userId", userId, "loanId", loanId);
    }

    private void addCard(String phone, String cardNo) {
        post("/nxjd/front/user/sendCodeForAddBankCard", "phone", phone);
        post("/nxjd/front/user/addNewBankCard", "userId", userId, "userName", "张三", "bankName", "农业银行",
                "cardNo", cardNo, "phone", phone, "mCode", server.smsCode(phone), "defaultFlag", "0");
    }

    /**
     * Reads the adapter's data rather than child views, so rows not laid out still count.
     */
    private static List<?> data(RecyclerView rv) {
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** Row i of the list once the list holds n rows. */
    private static View row(RecyclerView rv, int n, int i) {
        // Waiting for n rows first makes position i refer to the loaded list and not to the empty
        // view or a partial load.
        await(() -> data(rv).size() == n);
        rv.scrollToPosition(i);
        await(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String started(android.app.Activity a, String extra) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Returns the short class name and the extra, for example ".view.activity.BindCardActivity
        // 0".
        return i.getComponent().getShortClassName() + " " + i.getExtras().get(extra);
    }

    /** The statuses listed on each page of the pager, after its third page is shown. */
    private static void assertPages(ViewPager vp) {
        vp.setCurrentItem(2);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) vp.getAdapter();
        // statuses is empty for a page with no view yet, so the await keeps polling until each
        // page has a view and its rows; the first page must show both loans in order, the other
        // pages one each.
        await(() -> statuses(pages.getItem(0)).equals("23") && statuses(pages.getItem(1)).equals("2")
                && statuses(pages.getItem(2)).equals("3"));
        assertEquals("全部进行中已结清", "" + pages.getPageTitle(0) + pages.getPageTitle(1) + pages.getPageTitle(2));
    }

    private static String statuses(Fragment page) {
        StringBuilder s = new StringBuilder();
        if (page.getView() != null) {
            // Appends each row's status in row order, so two rows give a two-character string.
            for (Object loan : data(page.getView().findViewById(R.id.rv_list))) s.append(((LoanListBean) loan).getStatus());
        }
        return s.toString();
    }

    @Test // J17
    public void loanRecordScreensListLoansByStatus() {
        // Leaves one settled loan and, after the second borrow, one ongoing loan.
        repaidOnServer(userWithLoan());
        borrow(cardId(0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.getWindow().getDecorView(), R.id.tv_loanrecord); // the home tab's entry
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(LoanRecordActivity.class.getName(), started.getComponent().getClassName());
        // The same three-page pager is checked in three hosts: the records screen opened from
        // home, the borrow order screen and the repayment tab.
        assertPages(Robolectric.buildActivity(LoanRecordActivity.class, started).setup().get().findViewById(R.id.vp_loanlist));
        assertPages(Robolectric.buildActivity(BorrowOrderActivity.class).setup().get().findViewById(R.id.vp_loanlist));
        main.showFragment(main.mRepaymentFragment, true);
        await(() -> main.mRepaymentFragment.isVisible());
        assertPages(main.mRepaymentFragment.getView().findViewById(R.id.vp_loanlist));
    }

    @Test // J17: LoanRecordAdapter rows of an ongoing and a settled loan
    public void loanRowsOfferRepayAndRenewOnlyWhileOngoing() {
        repaidOnServer(userWithLoan());
        borrow(cardId(0));
        LoanRecordActivity records = Robolectric.buildActivity(LoanRecordActivity.class).setup().get();
        Fragment page = ((FragmentPagerAdapter) ((ViewPager) records.findViewById(R.id.vp_loanlist)).getAdapter()).getItem(0);
        await(() -> page.getView() != null);
        RecyclerView all = page.getView().findViewById(R.id.rv_list);
        // Row 0 holds the newer, ongoing loan and row 1 the settled one.
        View ongoing = row(all, 2, 0), settled = row(all, 2, 1);
        assertTrue(shown(ongoing, R.id.btn_repayment) && shown(ongoing, R.id.btn_renew));
        assertEquals("续借支付", text(ongoing, R.id.btn_renew));
        assertEquals("借款状态: 待还款", text(ongoing, R.id.tv_status));
        assertFalse(shown(settled, R.id.btn_repayment) || shown(settled, R.id.btn_renew));
        assertEquals("¥1000.00", text(settled, R.id.tv_money)); // 985 paid out + 15 fee + 0 overdue
        click(ongoing, R.id.btn_repayment);
        assertEquals(".view.activity.RepayActivity", shadowOf(records).getNextStartedActivity().getComponent().getShortClassName());
    }

    private RepayActivity repayScreen() {
        RepayActivity a = Robolectric.buildActivity(RepayActivity.class).setup().get();
        // The screen is ready once its loan count reads 1.
        await(() -> text(a.getWindow().getDecorView(), R.id.tv_loan_count).equals("1"));
        return a;
    }

    private static View confirmDialog(RepayActivity a) {
        // The confirm dialog is added under the empty tag, so it is looked up by that tag.
        await(() -> a.getSupportFragmentManager().findFragmentByTag("") != null);
        View d = ((DialogFragment) a.getSupportFragmentManager().findFragmentByTag("")).getView();
        assertEquals("确定还款？", text(d, R.id.tv_content));
        return d;
    }

    @Test // J18
    public void repaysOngoingLoan() {
        String loanId = userWithLoan();
        RepayActivity a = repayScreen();
        View root = a.getWindow().getDecorView();
        // No loan is overdue and the total due equals the repayAmount of 1000.
        assertEquals("0 1000.00", text(root, R.id.tv_overdue_count) + " " + text(root, R.id.tv_all_repay_amount));
        View row = row(a.findViewById(R.id.rv_list), 1, 0);
        click(row, R.id.btn_protocol);
        assertEquals(".view.activity.LoanProtocolActivity " + loanId, started(a, "loanId"));
        click(row, R.id.btn_renew);
        Intent renew = shadowOf(a).getNextStartedActivity();
        assertEquals(".view.activity.RenewActivity " + loanId + " 续借支付 false", renew.getComponent().getShortClassName()
                + " " + renew.getStringExtra("loanId") + " " + renew.getStringExtra("title") + " " + renew.getBooleanExtra("isApply", true));
        // Turning the switch on before the tap makes the payment succeed.
        PaidSwitch.set(true);
        click(row, R.id.btn_repayment);
        click(confirmDialog(a), R.id.tv_left);
        assertEquals("支付成功!", ShadowToast.getTextOfLatestToast());
        await(() -> text(root, R.id.tv_loan_count).equals("0"));
        // After a paid repayment the server lists the loan under status 2.
        assertEquals(1, loans("2").size());
    }

    @Test // J18: not paid, then refused by the server
    public void unpaidRepaymentKeepsLoanAndRefusalIsShown() {
        String loanId = userWithLoan();
        RepayActivity a = repayScreen();
        View row = row(a.findViewById(R.id.rv_list), 1, 0);
        // With PaidSwitch still off the payment is not completed, so the loan stays on screen and
        // under status 1 on the server.
        click(row, R.id.btn_repayment);
        click(confirmDialog(a), R.id.tv_left);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        settle(200);
        assertEquals("1", text(a.getWindow().getDecorView(), R.id.tv_loan_count));
        assertEquals(1, loans("1").size());
        // After the server settles the loan, another tap ends with the server's refusal in a
        // toast.
        repaidOnServer(loanId);
        click(row, R.id.btn_repayment);
        await(() -> "该借款已还清".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test // J18: counts and total over a reply with an overdue loan, which the server cannot make on the spot
    public void repayCountsOverdueLoansAndSumsWhatIsDue() throws Exception {
        login(register());
        RepayActivity a = Robolectric.buildActivity(RepayActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        RecyclerView rv = a.findViewById(R.id.rv_list);
        // One child before any data is the empty view.
        await(() -> rv.getChildCount() == 1); // the empty view
        // The private handler is reached by reflection so a reply with an overdue loan can be fed
        // in.
        Field f = RepayActivity.class.getDeclaredField("handler");
        f.setAccessible(true);
        Handler h = (Handler) f.get(a);
        // Single quotes keep the template readable; the replace turns them into double quotes so
        // the string is valid JSON.
        String loan = "{'id':'%s','bankNo':'6222020200112233445','status':'2','reloanFlag':'0','isOverdue':'%s','shouldRepayAmount':'%s'}";
        h.obtainMessage(13, ("{'success':true,'loanList':[" + String.format(loan, "1", "1", "1030.50") + ","
                + String.format(loan, "2", "0", "500")  + "]}").replace('\'', '"')).sendToTarget();
        View overdue = row(rv, 2, 0);
        // Two loans, one marked overdue, and a total of 1030.50 + 500 = 1530.50.
        assertEquals("2 1 1530.50", text(root, R.id.tv_loan_count) + " " + text(root, R.id.tv_overdue_count) + " "
                + text(root, R.id.tv_all_repay_amount));
        assertTrue(shown(overdue, R.id.btn_repayment));
        assertFalse(shown(overdue, R.id.btn_renew));
        // The same message with no obj makes the screen toast its error text.
        h.obtainMessage(13).sendToTarget();
        await(() -> "服务器返回信息异常!".equals(ShadowToast.getTextOfLatestToast()));
    }

    private RenewActivity renewScreen() {
        RepayActivity repay = repayScreen();
        click(row(repay.findViewById(R.id.rv_list), 1, 0), R.id.btn_renew);
        RenewActivity a = Robolectric.buildActivity(RenewActivity.class, shadowOf(repay).getNextStartedActivity()).setup().get();
        // The renew screen is ready once the old loan amount shows 1000.00.
        await(() -> text(a.getWindow().getDecorView(), R.id.tv_oldloanmoney).equals("1000.00"));
        return a;
    }

    @Test // J19
    public void renewShowsFiguresAndPays() {
        userWithLoan();
        // The due time comes from the server as epoch milliseconds in a string.
        long due = Long.parseLong((String) ((Map<?, ?>) loans("1").get(0)).get("shouldRepayTime"));
        RenewActivity a = renewScreen();
        View root = a.getWindow().getDecorView();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // The next due date is the old one plus 15 days (15 × 86400000 ms), with 0 days and 0.00
        // overdue and a service charge of 15.00, the loan's fee.
        assertEquals(day.format(new Date(due)) + " 0 0.00 15.00 " + day.format(new Date(due + 15 * 86400000L)),
                text(root, R.id.tv_oldtime) + " " + text(root, R.id.tv_overdue) + " " + text(root, R.id.tv_overdue_money)
                        + " " + text(root, R.id.tv_servicecharge) + " " + text(root, R.id.tv_nextrepaytime));
        assertEquals("续借支付", text(root, R.id.btn));
        PaidSwitch.set(true);
        click(root, R.id.btn);
        assertEquals("支付成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test // J19: not paid
    public void unpaidRenewalStaysAndReloads() {
        userWithLoan();
        RenewActivity a = renewScreen();
        click(a.getWindow().getDecorView(), R.id.btn);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // After the failed payment the screen reloads, and the service charge shows again.
        await(() -> text(a.getWindow().getDecorView(), R.id.tv_servicecharge).equals("15.00"));
    }

    @Test // J19: before its figures come, the pay button does nothing
    public void renewPaysNothingBeforeItsFiguresCome() {
        System.setProperty("huaxinbao.server", "http://127.0.0.1:1");
        try {
            // With the server unreachable the figures for loan "1" never arrive.
            RenewActivity a = Robolectric.buildActivity(RenewActivity.class, new Intent().putExtra("loanId", "1")).setup().get();
            click(a.getWindow().getDecorView(), R.id.btn);
            assertFalse(a.isFinishing());
            assertNull(ShadowToast.getTextOfLatestToast());
        } finally {
            startServer();
        }
    }

    @Test // J20
    public void cardListAddsShowsAndDeletesCards() {
        String phone = userWithStatus(1);
        userId = SPUtils.getInstance().getString("user_id");
        // The controller is kept so the screen can be paused and resumed after cards are added
        // behind its back.
        ActivityController<CardListActivity> c = Robolectric.buildActivity(CardListActivity.class).setup();
        CardListActivity a = c.get();
        RecyclerView rv = a.findViewById(R.id.rv_cardlist);
        click(a.getWindow().getDecorView(), R.id.btn_addcard);
        // The empty list sends a cardCount of 0 to the bind screen.
        assertEquals(".view.activity.BindCardActivity 0", started(a, "cardCount"));
        post("/nxjd/front/user/sendCodeForAddBankCard", "phone", phone);
        // This card is sent with defaultFlag 1 and becomes row 0.
        post("/nxjd/front/user/addNewBankCard", "userId", userId, "userName", "张三", "bankName", "工商银行",
                "cardNo", "6222020200112233445", "phone", phone, "mCode", server.smsCode(phone), "defaultFlag", "1");
        addCard(phone, "6228480000000000001");
        // Pausing and resuming makes the screen list the two cards added directly on the server.
        c.pause().resume();
        View def = row(rv, 2, 0), other = row(rv, 2, 1);
        assertEquals(View.GONE, a.findViewById(R.id.btn_addcard).getVisibility());
        // The number is shown in groups of four: 6222020200112233445 becomes 6222 0202 0011 2233
        // 445.
        assertEquals("6222 0202 0011 2233 445 工商银行", text(def, R.id.tv_cardno) + " " + text(def, R.id.tv_bankname));
        assertFalse(shown(def, R.id.btn_delete));
        click(other, R.id.btn_delete);
        // Waits until the list is down to one row after the delete.
        row(rv, 1, 0);
        assertEquals("删除成功!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, list("/nxjd/front/user/bankList", "bankList").size());
    }

    @Test // J20: a refused delete keeps the card; without fromHome a tap picks nothing
    public void refusedDeleteIsShownAndTapOutsideBorrowPicksNothing() {
        String phone = userWithStatus(5);
        userId = SPUtils.getInstance().getString("user_id");
        addCard(phone, "6228480000000000002");
        // The loan goes to the second card, so deleting that card must be refused.
        borrow(cardId(1));
        CardListActivity a = Robolectric.buildActivity(CardListActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.rv_cardlist);
        click(row(rv, 2, 1), R.id.btn_delete);
        await(() -> "该银行卡有未还清的借款".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, data(rv).size());
        // The row is clicked without a fromHome extra, so the screen must stay open.
        rv.getChildAt(1).performClick();
        assertFalse(a.isFinishing());
    }
}
