/*
 * Robolectric tests for the two account fragments inside MainActivity, found by the tags "mine"
 * and "mine_new". For a logged-in and a logged-out user they check the header text, that each row
 * starts the expected activity or the login screen, the bank-card gate for users without real-name
 * approval, and the help-phone dialog with its call intent or its permission-denied toast. The
 * helpers look fragments up by tag, pop the next started intent, wait for OkGo's pending replies
 * and click rows in id–class pairs.
 */
package com.torvonor.huaxinbao.view.fragment;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.torvonor.huaxinbao.AppTestBase;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.view.activity.AboutUsActivity;
import com.torvonor.huaxinbao.view.activity.ActivityOfNoticeActivity;
import com.torvonor.huaxinbao.view.activity.AuditActivity;
import com.torvonor.huaxinbao.view.activity.CardListActivity;
import com.torvonor.huaxinbao.view.activity.HelpCenterActivity;
import com.torvonor.huaxinbao.view.activity.InviteRewardActivity;
import com.torvonor.huaxinbao.view.activity.LoginActivity;
import com.torvonor.huaxinbao.view.activity.MainActivity;
import com.torvonor.huaxinbao.view.activity.MineMsgActivity;
import com.torvonor.huaxinbao.view.activity.RateQueryActivity;
import com.torvonor.huaxinbao.view.activity.SettingActivity;
import com.torvonor.huaxinbao.view.dialog.NoTitleDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8 the mine tab (MineFragment) and J27 the personal centre (MineFragmentNew), both in MainActivity. */
public class MineJobsTest extends AppTestBase {

    private static final String CALL_DENIED = "拨打电话权限获取失败,请在权限管理中开启!";

    private static Fragment frag(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static String started(MainActivity main) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next start
        // and null once none is left, which is how a test proves a click opened nothing.
        Intent i = shadowOf(main).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Lets MainActivity's requests (helpPhone, realApprovePage) come back. */
    private static void replies() {
        // Every OkGo request goes through this one shared client, so an idle dispatcher means the
        // requests sent so far have their answers; the settle then gives their main-thread
        // callbacks time to run.
        await(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        settle(50);
    }

    /** Clicks each row and expects the screen it opens. */
    private static void rows(MainActivity main, View root, Object... idAndClass) {
        // Even indexes hold view ids and odd ones the expected classes, so an odd-length list
        // throws ArrayIndexOutOfBoundsException and a swapped pair a ClassCastException.
        for (int i = 0; i < idAndClass.length; i += 2) {
            click(root, (Integer) idAndClass[i]);
            // One started intent is consumed per click, so a row that opens nothing compares
            // against null and fails.
            assertEquals(((Class<?>) idAndClass[i + 1]).getName(), started(main));
        }
    }

    @Test
    public void mineTabShowsMaskedPhoneOpensRowsAndCallsHelpPhone() {
        String phone = userWithStatus(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the helpPhone reply, which supplies the number the service dialog shows later.
        replies();
        click(main.getWindow().getDecorView(), R.id.ll_mine);
        Fragment mine = frag(main, "mine");
        assertTrue(mine.isVisible());
        View v = mine.getView();
        // For an 11-digit number this keeps the first three and last four digits with four
        // asterisks in between.
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(v, R.id.tv_phone));
        rows(main, v, R.id.ll_bankcard, CardListActivity.class, R.id.ll_mine_msg, MineMsgActivity.class,
                R.id.ll_help_center, AuditActivity.class, R.id.ll_activity_notice, ActivityOfNoticeActivity.class,
                R.id.ll_setting, SettingActivity.class);
        // With CALL_PHONE granted the click goes straight to the dialog; the second test takes the
        // permission-request path instead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(v, R.id.iv_server);
        View dialog = NoTitleDialog.getInstance().getView();
        assertEquals("400-000-1234", text(dialog, R.id.tv_content));
        click(dialog, R.id.tv_left);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-1234", call.getDataString()); // the number the dialog shows
    }

    @Test
    public void mineTabLoggedOutSendsToLoginAndBankCardsNeedIdCard() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        click(main.getWindow().getDecorView(), R.id.ll_mine);
        View v = frag(main, "mine").getView();
        assertEquals("未登录", text(v, R.id.tv_phone));
        rows(main, v, R.id.ll_bankcard, LoginActivity.class, R.id.ll_mine_msg, LoginActivity.class,
                R.id.iv_login, LoginActivity.class);
        assertFalse(frag(main, "mine_new").isVisible());
        // logged in without real name: the header follows on resume, the bank-card row refuses
        String phone = register();
        login(phone);
        c.pause().resume();
        replies();
        assertEquals(phone.substring(0, 3) + "****" + phone.substring(7), text(v, R.id.tv_phone));
        click(v, R.id.ll_bankcard);
        assertEquals("请先完成实名认证!", ShadowToast.getTextOfLatestToast());
        assertNull(started(main));
        // CALL_PHONE is not granted in this test, so the click asks for the permission instead of
        // showing the dialog.
        click(v, R.id.iv_server);
        ShadowActivity.PermissionsRequest req = shadowOf(main).getLastRequestedPermission();
        // The request is answered with -1, PackageManager.PERMISSION_DENIED, through
        // MainActivity's own callback.
        main.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{-1});
        assertEquals(CALL_DENIED, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void personalCentreWelcomesUserShowsStatusAndOpensRows() {
        userWithStatus(1);
        String id = SPUtils.getInstance().getString("user_id");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        replies();
        click(main.getWindow().getDecorView(), R.id.ll_mine);
        // When logged in, the header icon switches to the personal centre rather than opening the
        // login screen.
        click(frag(main, "mine").getView(), R.id.iv_login);
        Fragment centre = frag(main, "mine_new");
        assertTrue(centre.isVisible());
        View v = centre.getView();
        assertEquals("欢迎！" + id + "号用户", text(v, R.id.tv_name_welcome));
        assertEquals("(未完成)", text(v, R.id.tv_authen_status));
        rows(main, v, R.id.ll_mine_msg, MineMsgActivity.class, R.id.ll_invitereward, InviteRewardActivity.class,
                R.id.ll_bankcard, CardListActivity.class, R.id.ll_setting, SettingActivity.class,
                R.id.ll_rate_query, RateQueryActivity.class, R.id.ll_about_us, AboutUsActivity.class,
                R.id.ll_common_problem, HelpCenterActivity.class);
        click(v, R.id.ll_authen_manager);
        assertTrue(frag(main, "authen").isVisible());
        assertFalse(centre.isVisible());
    }

    @Test
    public void personalCentreLoggedOutStatusLabelsAndBankCardGate() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The centre fragment is already added when nobody is logged in, just not shown; the cast
        // gives access to setStep.
        MineFragmentNew centre = (MineFragmentNew) frag(main, "mine_new");
        View v = centre.getView();
        assertEquals(View.VISIBLE, v.findViewById(R.id.btn_login_now).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.tv_name_welcome).getVisibility());
        assertEquals("(未认证)", text(v, R.id.tv_authen_status));
        rows(main, v, R.id.btn_login_now, LoginActivity.class, R.id.ll_invitereward, LoginActivity.class);
        // -1 is also what SPUtils.getInt returns when user_status is missing, so an unset status
        // gets the same label as a logged-out user.
        int[] status = {-1, 4, 5};
        String[] label = {"(未认证)", "(未完成)", "(已完成)"};
        for (int i = 0; i < status.length; i++) {
            SPUtils.getInstance().put("user_status", status[i]);
            // setStep rereads the stored status without going through the lifecycle, so each put
            // shows up at once.
            centre.setStep();
            assertEquals(label[i], text(v, R.id.tv_authen_status));
        }
        login(register());
        // Status 0 is below what the bank-card row accepts, while status 1 in the other tests
        // opens the card list.
        SPUtils.getInstance().put("user_status", 0);
        click(v, R.id.ll_bankcard);
        assertEquals("请先完成实名认证!", ShadowToast.getTextOfLatestToast());
        assertNull(started(main));
    }
}
