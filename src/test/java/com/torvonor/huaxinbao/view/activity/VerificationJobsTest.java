/*
 * Tests the verification tab and the real-name, bank card, operator and contact steps under
 * Robolectric against AppTestBase's server. The stored "user_status" in SPUtils decides which step
 * a button opens; some tests set it directly, others let the server refresh it. Helpers drive
 * dialogs: pick selects a list row, fill types into an input dialog, and shoot answers the camera
 * intent with a solid-colour bitmap. Most tests walk the validation toasts in the order the screen
 * checks inputs, then the server's own refusal. Others read saved data back from a fresh screen or
 * from realApprovePage. PaidSwitch is reset after each test.
 */
package com.torvonor.huaxinbao.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.torvonor.huaxinbao.AppTestBase;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.conpoment.pay.PaidSwitch;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J9–J13: the verification tab and the real-name, bank card, operator and contact steps. */
public class VerificationJobsTest extends AppTestBase {

    static final String CARD = "6222020200112233446"; // an ICBC number that passes the check digit

    /**
     * Puts the payment switch back to unpaid so a test that set it paid does not change the next
     * one.
     */
    @After
    public void unpaid() {
        PaidSwitch.set(false);
    }

    /**
     * setup() takes the activity through create, start and resume before it is returned.
     */
    static <T extends Activity> T build(Class<T> cls) {
        return Robolectric.buildActivity(cls).setup().get();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for the toast, then forgets it so the next wait sees only new ones. */
    static void awaitToast(String text) {
        await(() -> text.equals(toast()));
        // Clearing toasts after the match keeps a later wait for the same text from passing on
        // this old toast.
        ShadowToast.reset();
    }

    static void type(View root, int id, String s) {
        ((TextView) root.findViewById(id)).setText(s);
    }

    static String next(Activity a) {
        // Expects that an activity was started; with none queued the call fails instead of
        // returning null.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    static void idleFor(int seconds) {
        // Moves the main looper's clock forward and runs the messages that fall due, such as polls
        // posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static View frag(FragmentActivity a, String tag) {
        // Waits first, since a fragment may not be added yet when the click that shows it returns.
        await(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return a.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    /** Picks row i of the list dialog just shown. */
    static void pick(int i) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, i, i);
        // Runs what the item click posted, so the screen is updated when pick returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the values into the input dialog just shown, in order, and confirms. */
    static void fill(String... values) {
        // Values go to the dialog's EditTexts in view-tree order, so the first value fills the
        // first field found. Passing more values than there are fields throws.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        List<EditText> edits = new ArrayList<>();
        collect(d.getWindow().getDecorView(), edits);
        for (int i = 0; i < values.length; i++) {
            edits.get(i).setText(values[i]);
        }
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first walk that collects EditTexts and does not look inside them.
     */
    private static void collect(View v, List<EditText> out) {
        if (v instanceof EditText) {
            out.add((EditText) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Confirms the photo dialog and returns the camera's picture to the screen; null: the shot is cancelled. */
    static void shoot(FragmentActivity a, String tag, Bitmap photo) {
        // Confirming the photo dialog starts ACTION_IMAGE_CAPTURE for a result; the bitmap goes
        // back in the "data" extra, as the capture intent returns its thumbnail.
        click(frag(a, tag), R.id.btn_confirm);
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A null photo answers RESULT_CANCELED, as if the user backed out of the camera.
        shadowOf(a).receiveResult(camera, photo == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                new Intent().putExtra("data", photo));
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bitmap photo(int color) {
        // A solid 8×8 picture, so any pixel such as (4, 4) tells which photo reached the server.
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    /** Name and ID number as MainActivity stores them from realApprovePage after the real-name step. */
    static void identity(String phone) {
        SPUtils.getInstance().put("user_name", "张三");
        // With an 11-digit phone the substring adds 8 digits to the 10-digit prefix, giving an
        // 18-character ID number.
        SPUtils.getInstance().put("user_idcard", "1101011990" + phone.substring(3));
    }

    @Test
    public void tabShowsTheServersStatusAndOpensTheNextStep() {
        userWithStatus(2);
        // The stale 0 must be replaced by the server's 2 before the tab shows 2 done and opens the
        // operator step.
        SPUtils.getInstance().put("user_status", 0); // stale: the server's 2 must replace it
        MainActivity a = build(MainActivity.class);
        View tab = a.mAuthenFragment.getView();
        click(root(a), R.id.ll_authen);
        await(() -> "2".equals(text(tab, R.id.tv_authen_count)));
        assertEquals("已完成", text(tab, R.id.tv_zhimaauthen));
        assertEquals("未完成", text(tab, R.id.tv_operateauthen));
        click(tab, R.id.btn);
        assertEquals(OperatorAuthenActivity.class.getName(), next(a));
    }

    @Test
    public void authenButtonsOpenTheStepAfterTheStoredStatus() {
        login(register());
        SPUtils.getInstance().put("user_status", 9);
        MainActivity a = build(MainActivity.class);
        // Waits until the server has refreshed the stored status, so that refresh cannot overwrite
        // the values the loop sets.
        await(() -> SPUtils.getInstance().getInt("user_status") == 0);
        View tab = a.mAuthenFragment.getView();
        // Pairs each stored status with the step its button opens; -1, 6 and 9 lead back to the
        // real-name step. Even rows use btn and odd rows btn_authen, so both buttons are covered.
        int[] status = {-1, 0, 1, 2, 3, 4, 6, 9};
        Class<?>[] next = {BaseAuthenActivity.class, BaseAuthenActivity.class, BindCardActivity.class,
                OperatorAuthenActivity.class, ContactAuthenActivity.class, ZhiMaFenActivity_MoXie.class,
                BaseAuthenActivity.class, BaseAuthenActivity.class};
        for (int i = 0; i < status.length; i++) {
            SPUtils.getInstance().put("user_status", status[i]);
            click(tab, i % 2 == 0 ? R.id.btn : R.id.btn_authen);
            assertEquals("status " + status[i], next[i].getName(), next(a));
        }
        // showing the tab redraws it from the stored status
        SPUtils.getInstance().put("user_status", 6);
        click(root(a), R.id.ll_authen);
        assertEquals("4", text(tab, R.id.tv_authen_count)); // 6: zhima pending is not counted
        assertEquals("认证中", text(tab, R.id.tv_zhimafen));
        SPUtils.getInstance().put("user_status", 5);
        click(root(a), R.id.ll_borrow);
        click(root(a), R.id.ll_authen);
        assertEquals("5", text(tab, R.id.tv_authen_count));
        // At status 5 all steps are done, and neither button reacts.
        assertFalse(tab.findViewById(R.id.btn).isClickable() || tab.findViewById(R.id.btn_authen).isClickable());
        // When logged out, the tab button opens login whatever the status is.
        SPUtils.getInstance().put("islogin", false);
        click(tab, R.id.btn);
        assertEquals(LoginActivity.class.getName(), next(a));
    }

    @Test
    public void realNameStepsUploadAndSendThenTheServersDataIsFilledIn() {
        String phone = register();
        login(phone);
        String idNo = "1101011980" + phone.substring(3);
        BaseAuthenActivity a = build(BaseAuthenActivity.class);
        View one = frag(a, "stepone");
        click(one, R.id.ll_address);
        // Row 2 is expected to read as the address checked later in the reloaded screen; education
        // row 3 reads as 本科 there.
        pick(2);
        type(one, R.id.edt_detailaddr, "天河路1号");
        click(one, R.id.ll_education);
        pick(3);
        click(one, R.id.ll_job);
        pick(0);
        click(one, R.id.btn_authenstart);
        shoot(a, "takephoto_fore", photo(Color.RED));
        shoot(a, "takephoto_back", photo(Color.BLUE));
        // The button text changes only after both uploads finish, so this waits before going on.
        await(() -> "身份证已上传".equals(text(one, R.id.btn_authenstart)));
        click(one, R.id.btn);
        // The name and ID entered in the dialog carry over to step two.
        fill("王小明", idNo);
        View two = frag(a, "steptwo");
        assertEquals("王小明", text(two, R.id.tv_name));
        click(two, R.id.btn);
        await(a::isFinishing);
        assertEquals("个人信息认证成功!", toast());
        // A successful submit stores the entered ID number locally.
        assertEquals(idNo, SPUtils.getInstance().getString("user_idcard"));

        // A new screen loads the saved answers from the server, so the await covers that request.
        View held = frag(build(BaseAuthenActivity.class), "stepone");
        await(() -> "广东省 广州市 天河区".equals(text(held, R.id.tv_nowAddr)));
        assertEquals("天河路1号", text(held, R.id.edt_detailaddr));
        assertEquals("本科", text(held, R.id.tv_education));
        assertEquals("身份证已上传", text(held, R.id.btn_authenstart));
        Map<String, Object> page = post("/nxjd/front/user/realApprovePage", "userId", SPUtils.getInstance().getString("user_id"));
        // The decoded upload shows the colour passed to the camera.
        assertEquals(Color.RED, pixel((String) page.get("url_frontcard"))); // the very pictures the camera gave
        assertEquals(Color.BLUE, pixel((String) page.get("url_backcard")));
    }

    private static int pixel(String url) {
        // Downloads the stored picture and samples its centre.
        byte[] bytes = get(url);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getPixel(4, 4);
    }

    @Test
    public void realNameAsksForEachMissingInput() {
        login(register());
        BaseAuthenActivity a = build(BaseAuthenActivity.class);
        View one = frag(a, "stepone");
        String[] toasts = {"请选择现居地址!", "请填写详细地址!", "请选择学历!", "请选择职业!", "请上传身份证正面照片!"};
        // Each fix supplies the input whose absence caused the toast at the same index. The last
        // fix first cancels a shot to show nothing was uploaded, then takes the front and closes
        // the back dialog.
        Runnable[] fixes = {() -> { click(one, R.id.ll_address); pick(0); },
            () -> type(one, R.id.edt_detailaddr, "建国路2号"),
            () -> { click(one, R.id.ll_education); pick(1); },
            () -> { click(one, R.id.ll_job); pick(1); },
            () -> { click(one, R.id.btn_authenstart); shoot(a, "takephoto_fore", null); // cancelled: nothing goes up
                    click(one, R.id.btn);
                    assertEquals("请上传身份证正面照片!", toast());
                    click(one, R.id.btn_authenstart); shoot(a, "takephoto_fore", photo(Color.GREEN));
                    click(frag(a, "takephoto_back"), R.id.iv_close); }};
        for (int i = 0; i < toasts.length; i++) {
            click(one, R.id.btn);
            assertEquals(toasts[i], toast());
            fixes[i].run();
        }
        // The front upload finishes later, so the button is pressed until the toast moves on to
        // the missing back photo.
        await(() -> { // the front is uploaded, the back was not taken
            click(one, R.id.btn);
            return "请上传身份证背面照片!".equals(toast());
        });
        click(one, R.id.btn_authenstart);
        shoot(a, "takephoto_fore", photo(Color.GREEN));
        shoot(a, "takephoto_back", photo(Color.YELLOW));
        await(() -> "身份证已上传".equals(text(one, R.id.btn_authenstart)));
        click(one, R.id.btn);
        // An empty name is refused before the ID number is checked.
        fill("", "110101198001011234");
        assertEquals("请填写姓名!", toast());
        click(one, R.id.btn);
        // A 17-digit ID number fails the format check.
        fill("王小明", "11010119800101123");
        assertEquals("身份证号格式错误!", toast());
        // Step two was never shown after either refused dialog.
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("steptwo").isHidden());
    }

    @Test
    public void photoDialogClosesWhenTheScreenTurns() {
        login(register());
        ActivityController<BaseAuthenActivity> c = Robolectric.buildActivity(BaseAuthenActivity.class).setup();
        click(frag(c.get(), "stepone"), R.id.btn_authenstart);
        frag(c.get(), "takephoto_fore");
        BaseAuthenActivity a = c.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // A recreated screen no longer has the photo dialog it opened.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("takephoto_fore")); // it has no listener to confirm to
    }

    @Test
    public void bindCardPicksBankSendsCodeSignsThenAdds() {
        String phone = userWithStatus(1);
        BindCardActivity a = build(BindCardActivity.class);
        View r = root(a);
        click(r, R.id.ll_selectbank);
        Intent pickBank = shadowOf(a).getNextStartedActivity();
        BankInfoListActivity list = Robolectric.buildActivity(BankInfoListActivity.class, pickBank).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_list);
        await(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        // The bank list returns result code 1, which is also passed on in the next line.
        assertEquals(1, shadowOf(list).getResultCode());
        shadowOf(a).receiveResult(pickBank, 1, shadowOf(list).getResultIntent());
        assertEquals("工商银行", text(r, R.id.tv_bank));
        type(r, R.id.edt_name, "张三");
        type(r, R.id.edt_bankcardnum, CARD);
        type(r, R.id.edt_phonenum, phone);
        click(r, R.id.btn_checknum);
        awaitToast("短信验证码发送成功!");
        // A sent code starts the resend countdown at 60 s.
        assertEquals("60s", text(r, R.id.btn_checknum));
        // The code comes from the test server's record for this phone.
        type(r, R.id.edt_checknum, server.smsCode(phone));
        click(r, R.id.btn); // the payer answers unpaid by default: its refusal shows, nothing is added
        assertEquals("支付未完成", toast());
        assertFalse(a.isFinishing());
        PaidSwitch.set(true);
        click(r, R.id.btn);
        await(a::isFinishing);
        assertEquals("添加银行卡成功!", toast());
        assertEquals(OperatorAuthenActivity.class.getName(), next(a));
        // The added card becomes the stored default card number.
        assertEquals(CARD, SPUtils.getInstance().getString("user_default_card_no"));
    }

    @Test
    public void bindCardInputRulesAndTheServersRefusal() {
        String phone = userWithStatus(1);
        BindCardActivity a = build(BindCardActivity.class);
        View r = root(a);
        click(r, R.id.btn_checknum);
        assertEquals("请输入手机号!", toast());
        // A 10-digit phone fails the format check, and the send button stays enabled.
        type(r, R.id.edt_phonenum, "1380013800");
        click(r, R.id.btn_checknum);
        assertEquals("手机号格式错误!", toast());
        assertTrue(r.findViewById(R.id.btn_checknum).isEnabled()); // no countdown for a bad number
        // Clears the phone so the submit checks below start with it empty.
        type(r, R.id.edt_phonenum, "");
        // Each row holds the toast expected on submit, then the field and value that move the
        // check on. Typing into tv_bank is enough for the bank check. A 19-digit number ending in
        // 5 fails only the check digit. An 11-digit number starting with 1 and 2 still fails the
        // phone format.
        Object[][] steps = {{"请填写持卡人姓名!", R.id.edt_name, "张三"}, {"请选择银行!", R.id.tv_bank, "工商银行"},
            {"请填写卡号!", R.id.edt_bankcardnum, "6222020200112233445"}, // wrong check digit
            {"银行卡号格式错误!", R.id.edt_bankcardnum, CARD}, {"请填写手机号!", R.id.edt_phonenum, "12345678901"},
            {"手机号格式错误!", R.id.edt_phonenum, phone}, {"请填写验证码!", R.id.edt_checknum, "123456"}};
        for (Object[] s : steps) {
            click(r, R.id.btn);
            assertEquals(s[0], toast());
            type(r, (Integer) s[1], (String) s[2]);
        }
        PaidSwitch.set(true);
        // Every local check passes here; it is the server that refuses, since no code was sent to
        // this phone.
        click(r, R.id.btn); // no code was sent to this phone
        awaitToast("请先获取验证码");
        assertFalse(a.isFinishing());
    }

    @Test
    public void operatorTaskWithSmsCodeConfirmsAndOpensContacts() {
        String phone = userWithStatus(2);
        identity(phone);
        OperatorAuthenActivity a = build(OperatorAuthenActivity.class);
        View r = root(a);
        assertEquals(phone, text(r, R.id.tv_phone));
        // 123456 is the service password the test server accepts; the refusal test uses 12345.
        type(r, R.id.edt_servernum, "123456");
        ((CheckBox) r.findViewById(R.id.cb_protocol)).setChecked(true);
        click(r, R.id.btn);
        View code = frag(a, "checknum");
        // The server's SMS code for this phone is typed into the code dialog.
        type(code, R.id.edt_input, server.smsCode(phone));
        click(code, R.id.tv_left);
        await(() -> { // the task is queried every 3 s until done
            idleFor(3);
            return a.isFinishing();
        });
        assertEquals("运营商认证成功!", toast());
        assertEquals(ContactAuthenActivity.class.getName(), next(a));
        // Success moves the server status to 3; the parsed number compares as a double.
        assertEquals(3.0, post("/nxjd/front/user/realApprovePage", "userId",
                SPUtils.getInstance().getString("user_id")).get("userStatus"));
    }

    @Test
    public void operatorInputRulesAndTheServicesRefusals() {
        String phone = userWithStatus(2);
        identity(phone);
        OperatorAuthenActivity a = build(OperatorAuthenActivity.class);
        View r = root(a);
        click(r, R.id.btn);
        assertEquals("请输入服务密码!", toast());
        type(r, R.id.edt_servernum, "12345");
        click(r, R.id.btn);
        assertEquals("请阅读并同意授权协议!", toast());
        ((CheckBox) r.findViewById(R.id.cb_protocol)).setChecked(true);
        click(r, R.id.btn);
        awaitToast("服务密码错误");
        // After a refused password the form stays on screen.
        assertEquals(View.VISIBLE, r.findViewById(R.id.include_inoutdata).getVisibility());
        type(r, R.id.edt_servernum, "123456");
        click(r, R.id.btn);
        // Kept so the wait below can tell a new code dialog from this one.
        Fragment first = a.getSupportFragmentManager().findFragmentByTag("checknum");
        View code = frag(a, "checknum");
        click(code, R.id.tv_left);
        // An empty code is refused locally, with no request.
        assertEquals("验证码不能为空", toast());
        type(code, R.id.edt_input, "000000");
        click(code, R.id.tv_left);
        // A wrong code gets the service's refusal, and then a new code dialog opens.
        awaitToast("短信验证码错误");
        await(() -> { // asked again
            Fragment f = a.getSupportFragmentManager().findFragmentByTag("checknum");
            return f != null && f != first && f.getView() != null;
        });
        // Cancelling the new dialog leaves the form open and the step unfinished.
        click(frag(a, "checknum"), R.id.tv_right);
        assertEquals(View.VISIBLE, r.findViewById(R.id.include_inoutdata).getVisibility());
        assertFalse(a.isFinishing());
    }

    @Test
    public void contactsSavedOpensTheCreditStepThenShownFromTheServer() {
        userWithStatus(3);
        ContactAuthenActivity a = build(ContactAuthenActivity.class);
        View r = root(a);
        click(r, R.id.ll_relationship_1);
        // Row 1 reads as 配偶 and row 2 as 同学 when the contacts are read back.
        pick(1);
        click(r, R.id.ll_urgent_contact);
        fill("李四", "13800000001");
        click(r, R.id.ll_relationship_2);
        pick(2);
        click(r, R.id.ll_normal_contact);
        fill("王五", "13800000002");
        click(r, R.id.btn);
        await(a::isFinishing);
        assertEquals("联系人信息提交成功!", toast());
        assertEquals(ZhiMaFenActivity_MoXie.class.getName(), next(a));
        // Saving contacts moves the server status to 4.
        assertEquals(4.0, post("/nxjd/front/user/realApprovePage", "userId",
                SPUtils.getInstance().getString("user_id")).get("userStatus"));

        View held = root(build(ContactAuthenActivity.class));
        // A new screen fills in the contacts from the server, each as name and number.
        await(() -> "李四 13800000001".equals(text(held, R.id.tv_urgent)));
        assertEquals("配偶", text(held, R.id.tv_relationship_1));
        assertEquals("同学", text(held, R.id.tv_relationship_2));
        assertEquals("王五 13800000002", text(held, R.id.tv_normal));
    }

    @Test
    public void contactInputRulesAndTheServersRefusal() {
        String phone = userWithStatus(3);
        ContactAuthenActivity a = build(ContactAuthenActivity.class);
        View r = root(a);
        String[] toasts = {"请选择与紧急联系人的关系!", "请填写紧急联系人!", "紧急联系人手机号格式错误!",
            "请选择与其他联系人的关系!", "请填写其他联系人!", "其他联系人手机号格式错误!"};
        // Each fix removes the cause of the toast at the same index. The second fix gives a
        // 7-digit number, and the fifth a number starting with 2. The third uses the user's own
        // phone, which passes the format check, so the server refuses it on the final submit.
        Runnable[] fixes = {() -> { click(r, R.id.ll_relationship_1); pick(0); },
            () -> { click(r, R.id.ll_urgent_contact); fill("李四", "1380000"); },
            () -> { click(r, R.id.ll_urgent_contact); fill("李四", phone); }, // the user's own number
            () -> { click(r, R.id.ll_relationship_2); pick(0); },
            () -> { click(r, R.id.ll_normal_contact); fill("王五", "23800000002"); },
            () -> { click(r, R.id.ll_normal_contact); fill("王五", "13800000002"); }};
        for (int i = 0; i < toasts.length; i++) {
            click(r, R.id.btn);
            assertEquals(toasts[i], toast());
            fixes[i].run();
        }
        click(r, R.id.btn);
        awaitToast("联系人不能是本人");
        assertFalse(a.isFinishing());
    }

    @Test
    public void stepsSayNetworkErrorWhenTheServerIsUnreachable() {
        String phone = userWithStatus(2);
        identity(phone);
        // Port 1 on localhost has no listener, so every request below fails.
        System.setProperty("huaxinbao.server", "http://127.0.0.1:1");
        try {
            // The real-name screen and the bank list each send a request as they open and report
            // the failure with a toast.
            build(BaseAuthenActivity.class);
            awaitToast("网络错误");
            build(BankInfoListActivity.class);
            awaitToast("网络错误");
            OperatorAuthenActivity a = build(OperatorAuthenActivity.class);
            View r = root(a);
            type(r, R.id.edt_servernum, "123456");
            ((CheckBox) r.findViewById(R.id.cb_protocol)).setChecked(true);
            click(r, R.id.btn);
            awaitToast("网络错误");
            // After a failed operator request the form stays visible.
            assertEquals(View.VISIBLE, r.findViewById(R.id.include_inoutdata).getVisibility());
        } finally {
            startServer();
        }
    }
}
