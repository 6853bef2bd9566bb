/*
 * Drives the account screens in Robolectric against the local test server: register, log in, reset
 * password, settings and person info. Each test fills fields through type and presses buttons
 * through click. It then checks toasts, started intents, whether the screen finishes, and the
 * session kept in SPUtils, polling with await wherever a server reply must come back first. The
 * rule tests feed expectToasts rows so each local check shows its own toast before any request,
 * then end with one case that passes the local rules and is refused by the server. The test that
 * repoints the server setting restores it in a finally block.
 */
package com.torvonor.huaxinbao.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.lzy.okgo.OkGo;
import com.torvonor.huaxinbao.AppTestBase;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.view.dialog.NoTitleDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J4 register, J5 log in, J6 reset password, J7 settings, J26 person info. */
public class AccountJobsTest extends AppTestBase {

    /**
     * setup takes the activity through create, start and resume to visible before it is returned.
     */
    private static <T extends Activity> T start(Class<T> c) {
        return Robolectric.buildActivity(c).setup().get();
    }

    /**
     * The decor view is the window's root, so click and text search the whole screen.
     */
    private static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** Fills the fields in order; a null leaves the field as it is. */
    private static void type(Activity a, int[] ids, String... values) {
        // Stops at the shorter of ids and values, so an expectToasts row can carry its expected
        // toast as an extra last element that is never typed.
        for (int i = 0; i < ids.length && i < values.length; i++) {
            if (values[i] != null) ((EditText) a.findViewById(ids[i])).setText(values[i]);
        }
    }

    private static String started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        // Gives the class name of the next started activity, or the intent's action when it names
        // no component, such as the call intent; gives null when nothing was started. Each call
        // takes that intent off the queue.
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }

    /** Each row: the field values, then the toast the button click must show. */
    private static void expectToasts(Activity a, int button, int[] ids, String[][] rows) {
        for (String[] row : rows) {
            type(a, ids, row);
            click(root(a), button);
            // row[ids.length] is the expected toast: for LOGIN, with two ids, it is index 2 of a
            // row like {"", "", toast}. The joined row names the failing case.
            assertEquals(String.join("|", row), row[ids.length], ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * The register and reset screens share these four field ids.
     */
    private static final int[] REGIST = {R.id.edt_phone, R.id.edt_checknum, R.id.edt_pwd, R.id.edt_pwd2};
    private static final int[] LOGIN = {R.id.edt_phone, R.id.edt_pwd};

    /**
     * Asks the server directly whether the credentials log in, independent of any session stored
     * on the device.
     */
    private static boolean loginWorks(String phone, String pwd) {
        return Boolean.TRUE.equals(post("/nxjd/front/user/login", "phone", phone, "password", pwd).get("success"));
    }

    @Test
    public void registersWithSmsCode() {
        RegistActivity a = start(RegistActivity.class);
        click(root(a), R.id.tv_registprotocol);
        // The protocol link only has to start ProtocolActivity, which is checked before any
        // typing.
        assertEquals(ProtocolActivity.class.getName(), started(a));
        String phone = newPhone();
        // Only the phone goes in first; the later type call passes null to leave it as it is.
        type(a, REGIST, phone);
        click(root(a), R.id.btn_getcheckcode);
        await(() -> "已发送".equals(text(root(a), R.id.btn_getcheckcode)));
        assertEquals("短信验证码发送成功!", ShadowToast.getTextOfLatestToast());
        // The code button stays disabled after a successful send.
        assertFalse(a.findViewById(R.id.btn_getcheckcode).isEnabled());
        // server.smsCode reads back the code the server issued for this phone.
        type(a, REGIST, null, server.smsCode(phone), "abc123", "abc123");
        click(root(a), R.id.btn_regist);
        // The screen finishes on success, and logging in on the server afterwards proves the
        // account exists with this password.
        await(a::isFinishing);
        assertEquals("注册成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(loginWorks(phone, "abc123"));
    }

    @Test
    public void registRulesAndServerRefusals() {
        RegistActivity a = start(RegistActivity.class);
        String p = newPhone();
        // In the fourth row a space-only code gets past the code rule and trips the empty-password
        // rule instead.
        expectToasts(a, R.id.btn_regist, REGIST, new String[][]{
                {"", "", "", "", "请输入手机号!"},
                {"1390000000", "", "", "", "手机号长度不正确!"},
                {p, "", "", "", "请输入验证码!"},
                {p, " ", "", "", "密码不能为空!"},
                {p, "1", "abc12", "abc12", "请输入长度为6-16位的密码!"},
                {p, "1", "abcdef", "abcdef", "密码必须为字母与数字组合!"},
                {p, "1", "abc123", "abc124", "两次输入的密码不一致!"}});
        // all rules pass: the server refuses a code that was never sent, and the form stays
        type(a, REGIST, p, "123456", "abc123", "abc123");
        // A six-digit code passes every local rule but was never sent, so the refusal toast comes
        // from the server and the form stays open.
        click(root(a), R.id.btn_regist);
        await(() -> "请先获取验证码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // An already registered phone: the server refuses to send a code, and the button becomes
        // enabled again.
        type(a, REGIST, register());
        click(root(a), R.id.btn_getcheckcode);
        await(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.findViewById(R.id.btn_getcheckcode).isEnabled());
    }

    @Test
    public void logsInAndKeepsSession() {
        // Status 2 means the real-name step and a bank card are done, so login can store the name,
        // ID number and default card number checked below.
        String phone = userWithStatus(2);
        String id = SPUtils.getInstance().getString("user_id");
        Object idNo = post("/nxjd/front/user/realApprovePage", "userId", id).get("id_no");
        // Wiping the preferences file removes the session userWithStatus stored, so only
        // LoginActivity can put it back.
        RuntimeEnvironment.getApplication().getSharedPreferences("spUtils", 0).edit().clear().commit();
        LoginActivity a = start(LoginActivity.class);
        click(root(a), R.id.tv_forgetpwd);
        assertEquals(ResetPasswordActivity.class.getName(), started(a));
        click(root(a), R.id.btn_regist);
        assertEquals(RegistActivity.class.getName(), started(a));
        type(a, LOGIN, phone, "abc123");
        click(root(a), R.id.btn_login);
        await(a::isFinishing);
        assertEquals("登陆成功！", ShadowToast.getTextOfLatestToast());
        SPUtils sp = SPUtils.getInstance();
        assertTrue(sp.getBoolean("islogin"));
        assertFalse(sp.getString("token").isEmpty());
        assertEquals(id, sp.getString("user_id"));
        assertEquals("张三", sp.getString("user_name"));
        assertEquals(phone, sp.getString("user_phone"));
        assertEquals(idNo, sp.getString("user_idcard"));
        assertEquals("6222020200112233445", sp.getString("user_default_card_no"));
        assertEquals("", sp.getString("user_pwd")); // the password is not kept on the device
    }

    @Test
    public void loginRulesAndServerRefusal() {
        String phone = register();
        LoginActivity a = start(LoginActivity.class);
        // Twelve digits in the second row trip the length rule even with a valid password.
        expectToasts(a, R.id.btn_login, LOGIN, new String[][]{
                {"", "", "请输入手机号!"},
                {"139000000001", "abc123", "手机号长度不正确!"},
                {phone, "", "密码不能为空!"}});
        type(a, LOGIN, phone, "abc999");
        click(root(a), R.id.btn_login);
        await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("islogin"));
    }

    @Test
    public void loginDropsNetworkFailure() {
        String phone = register();
        LoginActivity a = start(LoginActivity.class);
        // Saved so the finally block restores the exact setting.
        String serverUrl = System.getProperty("huaxinbao.server");
        System.setProperty("huaxinbao.server", "http://127.0.0.1:1");
        try {
            type(a, LOGIN, phone, "abc123");
            click(root(a), R.id.btn_login);
            // Waits until the refused connection ends the login call, then settles briefly so any
            // handler work it posted has run before the checks.
            await(() -> OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
            settle(100);
        } finally {
            System.setProperty("huaxinbao.server", serverUrl);
        }
        // arg1 = -1: no toast, nothing stored, the screen stays
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("islogin"));
    }

    @Test
    public void resetsPasswordAndClearsSession() {
        String phone = register();
        login(phone);
        ResetPasswordActivity a = start(ResetPasswordActivity.class);
        // Only the phone is typed here; the reset form reuses the register screen's field ids.
        type(a, REGIST, phone);
        click(root(a), R.id.btn_getcheckcode);
        await(() -> "已发送".equals(text(root(a), R.id.btn_getcheckcode)));
        type(a, REGIST, null, server.smsCode(phone), "xyz789", "xyz789");
        click(root(a), R.id.btn_reset);
        await(a::isFinishing);
        assertEquals("密码已重置,请重新登录!", ShadowToast.getTextOfLatestToast());
        // The reset screen hands over to LoginActivity with fromReset set.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromReset", false));
        SPUtils sp = SPUtils.getInstance();
        assertFalse(sp.getBoolean("islogin"));
        // The concatenation is empty only if all three session values were cleared.
        assertEquals("", sp.getString("token") + sp.getString("user_id") + sp.getString("user_phone"));
        // The new password works on the server, so the reset reached it and did not only clear the
        // local session.
        assertTrue(loginWorks(phone, "xyz789"));
    }

    @Test
    public void resetRulesAndServerRefusals() {
        String phone = register();
        ResetPasswordActivity a = start(ResetPasswordActivity.class);
        // Unlike registration, this screen checks that the two passwords match before it checks
        // their length, and it accepts letters alone.
        expectToasts(a, R.id.btn_reset, REGIST, new String[][]{
                {"", "", "", "", "请输入正确的手机号!"},
                {phone, "  ", "", "", "请输入验证码!"},
                {phone, "1", "", "abc", "密码不能为空!"},
                {phone, "1", "abc", "abd", "两次输入的密码不一致!"},
                {phone, "1", "abc", "abc", "请输入长度为6-16位的密码!"}});
        // letters only pass here; the server refuses the code that was never sent
        type(a, REGIST, phone, "123456", "abcdef", "abcdef");
        click(root(a), R.id.btn_reset);
        await(() -> "请先获取验证码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        // A fresh phone was never registered, so the server refuses to send a code and the button
        // is enabled again.
        type(a, REGIST, newPhone());
        click(root(a), R.id.btn_getcheckcode);
        await(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.findViewById(R.id.btn_getcheckcode).isEnabled());
    }

    @Test
    public void settingsShowCacheVersionAndLogOut() throws Exception {
        login(register());
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // 2048 zero bytes in the cache directory, shown by the screen as 2048 / 1024 = 2.00KB.
        Files.write(new File(cache, "c.bin").toPath(), new byte[2048]);
        SettingActivity a = start(SettingActivity.class);
        assertEquals("退出登录", text(root(a), R.id.btn));
        assertEquals("2.00KB", text(root(a), R.id.tv_cash_count));
        assertEquals("1.0.0", text(root(a), R.id.tv_version));
        // Clearing empties the directory itself, not only the size shown.
        click(root(a), R.id.ll_clear_cash);
        assertEquals("0.00KB", text(root(a), R.id.tv_cash_count));
        assertEquals(0, cache.list().length);
        click(root(a), R.id.ll_resetpwd);
        assertEquals(ResetPasswordActivity.class.getName(), started(a));
        click(root(a), R.id.ll_aboutus);
        assertEquals(AboutUsActivity.class.getName(), started(a));
        // Logging out finishes the screen and clears the stored session.
        click(root(a), R.id.btn);
        assertEquals("您已退出登录!", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("islogin"));
        assertEquals("", SPUtils.getInstance().getString("user_id"));
    }

    @Test
    public void settingsCallNeedsPermissionAndLoggedOutButtonOpensLogin() {
        // No one is logged in, so the button offers login; the controller is kept so the activity
        // can be recreated later.
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity a = c.get();
        assertEquals("登录", text(root(a), R.id.btn));
        // Without CALL_PHONE the click requests the permission, and answering -1, the denied
        // result, must show the failure toast.
        click(root(a), R.id.ll_call);
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, new int[]{-1});
        assertEquals("拨打电话权限获取失败,请在权限管理中开启!", ShadowToast.getTextOfLatestToast());
        // Once the permission is granted, the same click shows the confirm dialog instead of
        // asking again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(root(a), R.id.ll_call);
        NoTitleDialog shown = NoTitleDialog.getInstance();
        View dialog = shown.getView();
        // The dialog shows the number that the call intent below dials.
        assertEquals("10086", text(dialog, R.id.tv_content));
        click(dialog, R.id.tv_left);
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:10086", call.getDataString());
        assertNotSame(shown, NoTitleDialog.getInstance()); // the closed dialog keeps no hold on the screen
        // the screen turns while the dialog shows: the new dialog has no listener, so it closes
        click(root(a), R.id.ll_call);
        // The recreated activity replaces a, so the clicks that follow use the new instance.
        a = c.recreate().get();
        ShadowLooper.idleMainLooper();
        assertTrue(a.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof NoTitleDialog));
        // After recreation the logged-out button still opens login and finishes the settings
        // screen.
        click(root(a), R.id.btn);
        assertEquals(LoginActivity.class.getName(), started(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void personInfoBlocksUnverifiedUserAndConfirmOpensVerificationTab() {
        // A user with no verification steps has status 0, the one case where the person-info
        // screen shows its blocking dialog.
        login(register());
        MainActivity main = start(MainActivity.class);
        // Waits until the stored user_status reads 0 before the person-info row is used.
        await(() -> SPUtils.getInstance().getInt("user_status") == 0);
        click(root(main), R.id.ll_mine);
        // Each fragment is found by its tag in MainActivity's fragment manager; the person-info
        // row on mine_new is clicked after iv_login on mine.
        click(main.getSupportFragmentManager().findFragmentByTag("mine").getView(), R.id.iv_login);
        click(main.getSupportFragmentManager().findFragmentByTag("mine_new").getView(), R.id.ll_person_info);
        // Started for a result with request code 1; the same intent is then used to build a real
        // PersonInfoActivity.
        ShadowActivity.IntentForResult req = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1, req.requestCode);
        PersonInfoActivity p = Robolectric.buildActivity(PersonInfoActivity.class, req.intent).setup().get();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The positive button must set result code 1 and finish the screen.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, shadowOf(p).getResultCode());
        assertTrue(p.isFinishing());
        // Feeding result code 1 back for request 1 must switch MainActivity to the authen tab.
        shadowOf(main).receiveResult(req.intent, 1, null);
        ShadowLooper.idleMainLooper();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("authen").isVisible());
    }

    @Test
    public void personInfoDialogOnlyAtStatusZeroAndCancelGivesNoResult() {
        // Any status other than 0 should show no dialog; 1 serves as the example.
        SPUtils.getInstance().put("user_status", 1);
        start(PersonInfoActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
        SPUtils.getInstance().put("user_status", 0);
        PersonInfoActivity p = start(PersonInfoActivity.class);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Not cancelable, so back cannot close it, and only its two buttons can.
        assertFalse(shadowOf(d).isCancelable());
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(p.isFinishing());
        // The negative button finishes without setting a result, which leaves RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(p).getResultCode());
    }
}
