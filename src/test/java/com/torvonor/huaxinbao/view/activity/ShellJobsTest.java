/*
 * Runs the app's main screen under Robolectric and checks the start and shell job, the home page
 * and the borrow flow against the test server that AppTestBase provides. Each test builds
 * MainActivity and drives it by clicking views and reading their text, drawables or toasts.
 * Activities it starts are read from the shadow's queue and, where needed, built from those
 * intents. Some tests continue into LoanActivity and CardListActivity, handing results back by
 * hand. Two tests point the server address at an unreachable port and call startServer in a
 * finally block.
 */
package com.torvonor.huaxinbao.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.torvonor.huaxinbao.AppTestBase;
import com.torvonor.huaxinbao.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1 start and shell, J2 home, J3 borrow. */
public class ShellJobsTest extends AppTestBase {

    /**
     * Returns the drawable resource id that the ImageView's image was loaded from, so tab icons
     * can be compared with R.drawable constants.
     */
    private static int icon(View root, int id) {
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Takes the next queued started intent, or null if none was started. The short class name is
     * relative to the app package, hence values like ".view.activity.LoginActivity".
     */
    private static String next(MainActivity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName();
    }

    @Test // J1
    public void startsOnHomeSwitchesTabsAndWarnsOnBack() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        assertTrue(a.mHomeFragment.isVisible());
        // The home tab's icon is the one in iv_borrow, and it is selected on start.
        assertEquals(R.drawable.icon_home_selected, icon(root, R.id.iv_borrow));
        click(root, R.id.ll_authen);
        assertTrue(a.mAuthenFragment.isVisible() && !a.mHomeFragment.isVisible());
        assertEquals(R.drawable.icon_home_authen_selected, icon(root, R.id.iv_authen));
        assertEquals(R.drawable.icon_home_unselected, icon(root, R.id.iv_borrow));
        click(root, R.id.ll_mine);
        assertTrue(a.mMineFragment.isVisible() && !a.mAuthenFragment.isVisible());
        assertEquals(R.drawable.icon_home_mine_selected, icon(root, R.id.iv_mine));
        assertEquals(R.drawable.icon_home_authen_unselected, icon(root, R.id.iv_authen));
        click(root, R.id.ll_borrow);
        assertTrue(a.mHomeFragment.isVisible() && !a.mMineFragment.isVisible());
        // a second press within 2 s ends the process, so only presses 2 s apart are made here
        a.onBackPressed();
        // The first back press only shows the exit warning toast.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        // 2050 ms puts the second press just outside the 2 s window, so it warns again instead of
        // ending the process.
        settle(2050);
        a.onBackPressed();
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test // J1: ifNotLoginTurnToLogin
    public void loginCheckOpensLoginUntilLoggedIn() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Not logged in yet, so borrowing opens the login screen.
        click(a.getWindow().getDecorView(), R.id.btn_borrow);
        assertEquals(".view.activity.LoginActivity", next(a));
        login(register());
        // After logging in, the check returns true and no new activity is queued.
        assertTrue(a.ifNotLoginTurnToLogin());
        assertNull(next(a));
    }

    @Test // J2
    @SuppressWarnings("unchecked")
    public void homeShowsBannerLimitNoticesAndOpensNotice() {
        // The first notice from the server is fetched up front so the ticker text and the notice
        // page can be compared with it.
        Map<String, Object> first = ((List<Map<String, Object>>) post("/nxjd/front/app/newsInfo").get("newsInfoList")).get(0);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        View root = a.getWindow().getDecorView();
        ViewGroup ticker = root.findViewById(R.id.vbv_notice);
        // Before login, home shows the 5000 limit; the wait also covers the ticker rows and the
        // banner image arriving.
        await(() -> text(root, R.id.tv_limit).equals("我的额度: 5000元") && ticker.getChildCount() > 0
                && ((ImageView) root.findViewById(R.id.iv_banner)).getDrawable() != null);
        login(register()); // back from logging in, home shows the user's own limit
        // Pausing and resuming stands in for returning from the login screen.
        c.pause().resume();
        await(() -> text(root, R.id.tv_limit).equals("我的额度: 2000元"));
        assertEquals("2000元", text(root, R.id.tv_money));
        assertEquals(first.get("title"), text(ticker, R.id.tv_notice));
        // Clicking the first ticker row queues the notice screen; its intent is then used to build
        // that screen.
        ticker.getChildAt(0).performClick();
        Intent notice = shadowOf(a).getNextStartedActivity();
        NoticeActivity n = Robolectric.buildActivity(NoticeActivity.class, notice).setup().get();
        assertEquals(first.get("content"), text(n.getWindow().getDecorView(), R.id.tv_content));
    }

    @Test // J3
    public void borrowsChosenAmountAndTermToPickedCard() {
        // Status 5 lets the borrow request go through; status 3 in the last test leads to a
        // refusal.
        userWithStatus(5);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        await(() -> text(root, R.id.tv_money).equals("2000元"));
        ((SeekBar) root.findViewById(R.id.sb_money)).setProgress(9);
        assertEquals("1000元", text(root, R.id.tv_money));
        click(root, R.id.rb_day_15);
        click(root, R.id.btn_borrow);
        // A one-element array lets the lambda in await keep the intent. Each
        // getNextStartedActivity call removes it from the queue, so it must be stored when first
        // seen.
        Intent[] loanIntent = new Intent[1];
        await(() -> (loanIntent[0] = shadowOf(a).getNextStartedActivity()) != null);
        // The three extras are joined so one assertion checks amount 1000, term 15 and fee 15.
        assertEquals("1000 15 15", loanIntent[0].getStringExtra("money") + " " + loanIntent[0].getStringExtra("date")
                + " " + loanIntent[0].getStringExtra("fee"));
        LoanActivity loan = Robolectric.buildActivity(LoanActivity.class, loanIntent[0]).setup().get();
        View lr = loan.getWindow().getDecorView();
        // The arrival amount is 1000 minus the 15 fee, shown with two decimals.
        assertEquals("985.00", text(lr, R.id.tv_arrivalmoney));
        click(lr, R.id.btn);
        // Submitting before a card is picked only shows a toast.
        assertEquals("请选择收款账户!", ShadowToast.getTextOfLatestToast());
        click(lr, R.id.ll_receivecard);
        IntentForResult pick = shadowOf(loan).getNextStartedActivityForResult();
        assertTrue(pick.intent.getBooleanExtra("fromHome", false));
        CardListActivity cards = Robolectric.buildActivity(CardListActivity.class, pick.intent).setup().get();
        RecyclerView rv = cards.findViewById(R.id.rv_cardlist);
        // Waits until the first row is bound, not merely laid out.
        await(() -> rv.getChildCount() > 0 && rv.getChildAt(0).findViewById(R.id.tv_cardno) != null);
        rv.getChildAt(0).performClick();
        assertTrue(cards.isFinishing());
        // Robolectric does not pass results between activities, so the card list's result is
        // handed to the loan screen.
        shadowOf(loan).receiveResult(pick.intent, shadowOf(cards).getResultCode(), shadowOf(cards).getResultIntent());
        assertEquals("工商银行(3445)", text(lr, R.id.tv_account));
        click(lr, R.id.btn);
        await(loan::isFinishing);
        assertEquals("您的借款申请已提交!", ShadowToast.getTextOfLatestToast());
    }

    @Test // J3: the server's refusal is shown; a failed request does nothing
    public void borrowRefusalShowsMsgAndNetworkFailureStaysQuiet() {
        userWithStatus(3);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        View root = a.getWindow().getDecorView();
        await(() -> text(root, R.id.tv_money).equals("2000元"));
        click(root, R.id.btn_borrow);
        await(() -> "请先完成全部认证".equals(ShadowToast.getTextOfLatestToast()));
        // Port 1 on localhost has no listener, so the second borrow request fails.
        System.setProperty("huaxinbao.server", "http://127.0.0.1:1");
        try {
            click(root, R.id.btn_borrow);
            settle(500);
        } finally {
            startServer();
        }
        // Only the earlier refusal toast exists; the failed request shows no toast and starts
        // nothing.
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(next(a));
    }
}
