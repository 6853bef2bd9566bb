/*
 * Stand-in for every server the app talks to: the loan API (/nxjd/front/...), the operator-data service
 * (/octopus/...), the payment query API (/bankcardbindlist.htm), the bank-card lookup
 * (/appstore/bank/card/query), the zhima and upload services (/api/zhima/zhimaauthinfo,
 * /nxjd/upload/app/<yyyyMMdd>: the day's address, which getUploadUrl hands out), the agreement pages
 * (/nxjd/front/user/Agreement?type=1|2|3) and the data-collection service's task report (/moxie/task/notify).
 * All state lives in memory. Routing uses the URL path only. SMS codes are printed to stdout.
 *
 * Replies: JSON {"success":true|false,"msg":"...",...}; bad input gives success false and a Chinese msg.
 * Verification status per user (realApprovePage -> userStatus): 0 none, 1 real-name, 2 card, 3 operator,
 * 4 contacts, 6 zhima pending, 5 all done. Steps must come in that order:
 *   realApproveForApp 0->1; addNewBankCard 1->2; confirmPhoneApprove 2->3 (needs receiveOperateData first);
 *   addContactInfo 3->4; confirmSesameApprove: status 4 -> 6 with code "1", a later call -> 5 with code "0".
 *   Authorizing on the zhima_app page also sets 4 -> 6; the data-collection service's report
 *   (/moxie/task/notify, user_id) sets 4 -> 5. A pending 6 turns into 5 at the next confirmSesameApprove
 *   or realApprovePage of that user. Codes: "0" done, "1" pending (poll again), "3" realCheckName/bindMobile are
 *   not the user's, "2" error (msg says why).
 * Loans: whetherToLoan/applyForLoan need status 5, money <= the user's limit (2000; anonymous limitMoney
 *   is 5000), day 1..90 and no ongoing loan. applyForLoan also
 *   needs loanAmount = repayAmount - fee and a card of the user. Loan bean status "2" ongoing, "3" repaid.
 *   repayment needs a loanNumber from updateLoanNumber first; paymentForReloan needs enterReloanPage first.
 *   Overdue: 1% of the amount per day past shouldRepayTime.
 *
 * Operator-data service (form POST, reply {"code":int,"message":"...","data":{...}}):
 *   task.unify.create/v3  real_name, identity_code, user_mobile -> code 0, data {task_id, next_stage:"INIT"}
 *   yys.unify.acquire/v3  task_id, user_name (= user_mobile), user_pass (service password: 6 digits),
 *                         task_stage ("INIT"), request_type -> code 105, data {task_id, next_stage:"SMS_VERIFY"};
 *                         an SMS code is sent to user_mobile (smsCode(phone) / printed).
 *   yys.unify.acquire/v3  task_id, sms_code, task_stage ("SMS_VERIFY"), request_type -> code 0,
 *                         data {task_id, next_stage:"DONE"}; wrong code -> 203 (may retry).
 *   task.unify.query/v3   task_id -> code 100 until the login is done, then 0 with data {task_id, user_mobile,
 *                         real_name, identity_code, call_count, sms_count, contact_count, finished_time}.
 *   Other codes: 201 bad parameters, 202 wrong service password, 204 unknown task.
 *   receiveOperateData(userId, operate): operate is JSON holding the finished "task_id" (top level or in "data",
 *   e.g. the whole query reply); confirmPhoneApprove(userId, mobile): mobile must be that task's user_mobile.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public class StubServer {

    static final long DAY = 24L * 3600 * 1000;
    static final String[][] BANKS = {
            {"1", "工商银行", "622202,620200,621226"}, {"2", "农业银行", "622848,622845,103"},
            {"3", "中国银行", "621661,456351,601382"}, {"4", "建设银行", "621700,436742,622700"},
            {"5", "交通银行", "622262,601428"}, {"6", "招商银行", "622588,621483,622580"},
            {"7", "邮政储蓄银行", "621799,622188"}, {"8", "民生银行", "622622,415599"}};
    static final String ZHIMA_DONE_MARK = "hxbmmp123456"; // the app's page closes on a URL with this marker

    static class Fail extends RuntimeException {
        Fail(String msg) { super(msg); }
    }

    static class User {
        String id, phone, pwd, channel, realName = "", idcard = "";
        long created = System.currentTimeMillis();
        int status, limit = 2000;
        Map<String, String> real = new HashMap<>(), contacts;
        String contactBook, operateTask;
    }

    static class Card {
        String id, userId, bankName, bankNo, phone, noAgree;
        boolean isDefault;

        Card(String id, String userId, String bankName, String bankNo, String phone, String noAgree) {
            this.id = id; this.userId = userId; this.bankName = bankName; this.bankNo = bankNo; this.phone = phone; this.noAgree = noAgree;
        }
    }

    static class Loan {
        String id, userId, cardId, bankName, bankNo, status = "2", reloanFlag = "0", loanNumber, reloanNumber;
        double loanAmount, repayAmount, poundage, reloanFee, overduePaid;
        int day, reloanDay, reloans;
        long applyTime, dueTime, repaidTime;
    }

    static class Task {
        String id, name, idcard, mobile, stage = "INIT", sms;
        boolean done;
        long finished;
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final SecureRandom rnd = new SecureRandom();
    private HttpServer server;
    private int seq = 1000;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();           // token -> user id
    private final Map<String, String[]> sms = new HashMap<>();            // phone -> {code, purpose, time}
    private final Map<String, Card> cards = new LinkedHashMap<>();
    private final Map<String, Loan> loans = new LinkedHashMap<>();
    private final Map<String, Task> tasks = new HashMap<>();
    private final List<String[]> messages = new ArrayList<>();            // {userId, title, content, time}
    private final List<String[]> notices = new ArrayList<>();             // {title, content, time}
    private final Map<String, byte[]> files = new HashMap<>();

    public static StubServer start(int port) {
        StubServer s = new StubServer();
        try {
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        s.server.createContext("/", s::handle);
        s.server.setExecutor(Executors.newFixedThreadPool(4));
        long now = System.currentTimeMillis();
        s.notices.add(new String[]{"平台上线公告", "欢迎使用本平台，完成认证即可申请借款。", String.valueOf(now - 3 * DAY)});
        s.notices.add(new String[]{"还款提醒", "请在到期日前保证收款银行卡余额充足，逾期每日收取借款金额1%的逾期费。", String.valueOf(now - DAY)});
        s.server.start();
        return s;
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdownNow();
    }

    public synchronized String smsCode(String phone) {
        String[] c = sms.get(phone);
        return c == null ? null : c[0];
    }

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stand-in server on http://127.0.0.1:" + s.port());
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String path = ex.getRequestURI().getPath();
        if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
        String ctype = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> p = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), p);
        if (!ctype.startsWith("multipart/") && !ctype.contains("json")) parseForm(new String(body, StandardCharsets.UTF_8), p);
        String host = ex.getRequestHeaders().getFirst("Host");
        String base = "http://" + (host == null ? "127.0.0.1:" + port() : host);
        String token = ex.getRequestHeaders().getFirst("token");
        Object reply;
        int code = 200;
        synchronized (this) {
            try {
                reply = route(path, p, body, ctype, base, token == null ? "" : token);
            } catch (Fail f) {
                reply = fail(f.getMessage());
            } catch (RuntimeException e) {
                reply = fail("服务器内部错误: " + e);
            }
        }
        if (reply == null) {
            reply = fail("接口不存在");
            code = 404;
        }
        String type = "application/json;charset=utf-8";
        byte[] out;
        if (reply instanceof byte[]) {
            out = (byte[]) reply;
            type = path.endsWith(".png") ? "image/png" : "application/octet-stream";
        } else if (reply instanceof String) {
            out = ((String) reply).getBytes(StandardCharsets.UTF_8);
            type = "text/html;charset=utf-8";
        } else {
            out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i), v = i < 0 ? "" : kv.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private Object route(String path, Map<String, String> p, byte[] body, String ctype, String base, String token) {
        if (path.startsWith("/files/")) return files.get(path.substring(7));
        if (path.startsWith("/static/banner")) return banner(path);
        if (path.equals(uploadPath())) return upload(body, ctype, base);
        switch (path) {
            case "/octopus/task.unify.create/v3": return taskCreate(p);
            case "/octopus/yys.unify.acquire/v3": return taskAcquire(p);
            case "/octopus/task.unify.query/v3": return taskQuery(p);
            case "/bankcardbindlist.htm": return signedCards(new String(body, StandardCharsets.UTF_8));
            case "/appstore/bank/card/query": return cardQuery(p.get("card"));
            case "/api/zhima/zhimaauthinfo": return zhimaAuthInfo(p, base);
            case "/nxjd/front/message/list": return messageList(p);
            case "/moxie/task/notify": return moxieNotify(p);
        }
        if (path.startsWith("/nxjd/front/loan/")) return loanApi(path.substring(17), p, token);
        if (path.startsWith("/nxjd/front/app/")) return appApi(path.substring(16), base);
        if (path.startsWith("/nxjd/front/user/")) return userApi(path.substring(17), p, base, token);
        return null;
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> ok(Object... kv) {
        Map<String, Object> m = map("success", true, "msg", "操作成功");
        m.putAll(map(kv));
        return m;
    }

    static Map<String, Object> fail(String msg) { return map("success", false, "msg", msg); }

    static String need(Map<String, String> p, String key, String what) {
        String v = p.get(key);
        if (v == null || v.trim().isEmpty() || v.equals("null")) throw new Fail("请填写" + what);
        return v.trim();
    }

    static boolean isPhone(String s) { return s != null && s.matches("1\\d{10}"); }

    static boolean isIdCard(String s) { return s != null && s.matches("\\d{17}[\\dXx]|\\d{15}"); }

    static String money(double d) { return String.format(Locale.ROOT, "%.2f", d); }

    static int intIn(String s, int min, int max, String err) {
        try {
            int v = Integer.parseInt(s.trim());
            if (v >= min && v <= max) return v;
        } catch (NumberFormatException ignored) {
            // reported below
        }
        throw new Fail(err);
    }

    static double num(String s, String what) {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            throw new Fail(what + "格式错误");
        }
    }

    private String nextId() { return String.valueOf(++seq); }

    private String orderNo(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (1000 + rnd.nextInt(9000));
    }

    private String sendSms(String phone, String purpose) {
        String code = String.format("%06d", rnd.nextInt(1000000));
        sms.put(phone, new String[]{code, purpose, String.valueOf(System.currentTimeMillis())});
        System.out.println("[SMS] " + phone + " 验证码: " + code + " (" + purpose + ")");
        return code;
    }

    /** Checks and uses up the code last sent to phone for purpose (valid 10 minutes). */
    private void checkSms(String phone, String code, String purpose) {
        String[] c = sms.get(phone);
        if (c == null || !c[1].equals(purpose) || System.currentTimeMillis() - Long.parseLong(c[2]) > 600_000L) {
            throw new Fail("请先获取验证码");
        }
        if (!c[0].equals(code)) throw new Fail("验证码错误");
        sms.remove(phone);
    }

    private User userByPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    /** The user named by userId; a token header that belongs to another user is refused. */
    private User user(Map<String, String> p, String token) {
        String id = p.get("userId");
        User u = id == null ? null : users.get(id);
        if (u == null) throw new Fail(id == null || id.isEmpty() || id.equals("null") ? "请先登录" : "用户不存在");
        if (!token.isEmpty() && tokens.containsKey(token) && !tokens.get(token).equals(u.id)) throw new Fail("登录已失效,请重新登录");
        return u;
    }

    private void message(User u, String title, String content) {
        messages.add(new String[]{u.id, title, content, String.valueOf(System.currentTimeMillis())});
    }

    private Card defaultCard(User u) {
        for (Card c : cards.values()) if (c.userId.equals(u.id) && c.isDefault) return c;
        return null;
    }

    private Loan ongoing(User u) {
        for (Loan l : loans.values()) if (l.userId.equals(u.id) && l.status.equals("2")) return l;
        return null;
    }

    private static String bankOf(String cardNo) {
        for (String[] b : BANKS) for (String bin : b[2].split(",")) if (cardNo.startsWith(bin)) return b[1];
        return null;
    }

    private static boolean knownBank(String name) {
        for (String[] b : BANKS) if (b[1].equals(name)) return true;
        return false;
    }

    // ---------------------------------------------------------------- /nxjd/front/user/*

    private Object userApi(String op, Map<String, String> p, String base, String token) {
        switch (op) {
            case "sendCode":                    // registration: unregistered phones only
            case "sendCodeForFindLoginPswd":    // password reset: registered phones only
            case "sendCodeForAddBankCard": {
                String phone = need(p, "phone", "手机号");
                if (!isPhone(phone)) throw new Fail("手机号格式错误");
                boolean known = userByPhone(phone) != null;
                if (known && op.equals("sendCode")) throw new Fail("该手机号已注册");
                if (!known && op.equals("sendCodeForFindLoginPswd")) throw new Fail("该手机号未注册");
                sendSms(phone, op);
                return ok("msg", "验证码已发送");
            }
            case "regist": {
                String phone = need(p, "phone", "手机号"), pwd = need(p, "loginPswd", "密码");
                if (!isPhone(phone)) throw new Fail("手机号格式错误");
                if (userByPhone(phone) != null) throw new Fail("该手机号已注册");
                if (!pwd.equals(p.get("rePswd"))) throw new Fail("两次输入的密码不一致");
                if (pwd.length() < 6 || pwd.length() > 16) throw new Fail("密码长度应为6-16位");
                checkSms(phone, need(p, "clientCode", "验证码"), "sendCode");
                User u = new User();
                u.id = nextId(); u.phone = phone; u.pwd = pwd; u.channel = p.getOrDefault("channel", "");
                users.put(u.id, u);
                message(u, "注册成功", "欢迎注册，完成全部认证后即可申请借款。");
                return ok("msg", "注册成功", "userId", u.id);
            }
            case "login": {
                User u = userByPhone(need(p, "phone", "手机号"));
                if (u == null || !u.pwd.equals(need(p, "password", "密码"))) throw new Fail("手机号或密码错误");
                String t = UUID.randomUUID().toString().replace("-", "");
                tokens.put(t, u.id);
                Map<String, Object> user = map("id", u.id, "realName", u.realName, "phone", u.phone, "idcard", u.idcard,
                        "createdTime", String.valueOf(u.created), "status", u.status);
                Card c = defaultCard(u);
                return ok("msg", "登录成功", "token", t, "user", user, "bankCard", c == null ? null : Map.of("bankNo", c.bankNo));
            }
            case "updateLoginPassword": {
                String phone = need(p, "phone", "手机号"), pwd = need(p, "loginPassword", "新密码");
                User u = userByPhone(phone);
                if (u == null) throw new Fail("该手机号未注册");
                if (pwd.length() < 6 || pwd.length() > 16) throw new Fail("密码长度应为6-16位");
                checkSms(phone, need(p, "mCode", "验证码"), "sendCodeForFindLoginPswd");
                u.pwd = pwd;
                tokens.values().removeIf(u.id::equals);
                return ok("msg", "密码修改成功,请重新登录");
            }
            case "realApproveForApp": {
                User u = user(p, token);
                String name = need(p, "realName", "姓名"), id = need(p, "idCardNo", "身份证号").toUpperCase();
                if (!isIdCard(id)) throw new Fail("身份证号格式错误");
                need(p, "idCardForeImg", "身份证正面照");
                need(p, "idCardBackImg", "身份证反面照");
                for (User o : users.values()) if (o != u && o.idcard.equals(id)) throw new Fail("该身份证已被其他账号认证");
                u.real.putAll(p); u.realName = name; u.idcard = id;
                if (u.status == 0) u.status = 1;
                return ok("msg", "实名认证成功");
            }
            case "realApprovePage": {
                User u = user(p, token);
                zhimaDone(u);   // a pending zhima authorization has come back
                return ok("id_name", u.realName, "id_no", u.idcard, "url_photoliving", u.real.get("livePhotoImg"),
                        "url_frontcard", u.real.get("idCardForeImg"), "url_backcard", u.real.get("idCardBackImg"),
                        "userStatus", u.status, "address", u.real.get("address"), "education", u.real.get("education"),
                        "job", u.real.get("job"), "detailAddr", u.real.get("detailAddr"), "sex", u.real.get("sex"));
            }
            case "getUploadUrl":
                return ok("url", base + uploadPath());
            case "receiveOperateData": {
                User u = user(p, token);
                String taskId = null;
                try {
                    JsonObject o = JsonParser.parseString(need(p, "operate", "运营商数据")).getAsJsonObject();
                    JsonElement e = o.has("task_id") ? o.get("task_id") : o.has("data") ? o.getAsJsonObject("data").get("task_id") : null;
                    taskId = e == null ? null : e.getAsString();
                } catch (RuntimeException e) {
                    if (e instanceof Fail) throw e;
                }
                Task t = taskId == null ? null : tasks.get(taskId);
                if (t == null || !t.done) throw new Fail("运营商数据无效");
                u.operateTask = t.id;
                return ok("msg", "运营商数据已接收");
            }
            case "confirmPhoneApprove": {
                User u = user(p, token);
                if (u.status < 2) throw new Fail("请先完成前面的认证");
                if (u.operateTask == null) throw new Fail("未收到运营商数据");
                if (!tasks.get(u.operateTask).mobile.equals(p.get("mobile"))) throw new Fail("手机号与运营商认证号码不一致");
                if (u.status == 2) u.status = 3;
                return ok("msg", "运营商认证成功");
            }
            case "addContactInfo": {
                User u = user(p, token);
                if (u.status < 3) throw new Fail("请先完成前面的认证");
                Map<String, String> c = new LinkedHashMap<>();
                for (String k : new String[]{"emergeRelation", "emergeName", "emergePhone", "otherRelation", "otherName", "otherPhone"}) {
                    String v = need(p, k, k.startsWith("emerge") ? "紧急联系人信息" : "其他联系人信息");
                    if (k.endsWith("Phone")) {
                        v = v.replaceAll("\\D", "");
                        if (v.length() == 13 && v.startsWith("86")) v = v.substring(2);
                        if (!isPhone(v)) throw new Fail("联系人手机号格式错误");
                        if (v.equals(u.phone)) throw new Fail("联系人不能是本人");
                    }
                    c.put(k, v);
                }
                if (c.get("emergePhone").equals(c.get("otherPhone"))) throw new Fail("两位联系人不能相同");
                u.contacts = c;
                u.contactBook = p.get("allConnect");
                if (u.status == 3) u.status = 4;
                return ok("msg", "联系人认证成功");
            }
            case "getContractInfo": {
                User u = user(p, token);
                if (u.contacts == null) throw new Fail("暂无联系人信息");
                Map<String, Object> r = ok("allConnect", u.contactBook);
                r.putAll(u.contacts);
                return r;
            }
            case "confirmSesameApprove": {
                User u = users.get(p.get("userId"));
                if (u == null || u.status < 4) return map("success", false, "code", "2", "msg", u == null ? "用户不存在" : "请先完成前面的认证");
                if (!u.realName.equals(p.get("realCheckName")) || !u.phone.equals(p.get("bindMobile"))) {
                    return ok("code", "3", "msg", "请使用本人账号授权");
                }
                if (u.status == 4) {
                    u.status = 6;
                    return ok("code", "1", "msg", "认证中");
                }
                zhimaDone(u);
                return ok("code", "0", "msg", "认证成功");
            }
            case "zhima_app": {
                User u = users.get(p.get("userId"));
                if (u == null) return Map.of("data", "用户不存在"); // a refusal has no "success" key: the app shows its data
                if (u.status < 4) return Map.of("data", "请先完成前面的认证");
                return Map.of("success", "true", "data", base + "/nxjd/front/user/zhimaPage?userId=" + u.id);
            }
            case "zhimaPage": {
                User u = users.get(p.get("userId"));
                if (u == null) return "<html><body><p>用户不存在</p></body></html>";
                return "<html><head><meta charset='utf-8'></head><body><h3>信用分授权</h3><p>" + u.realName
                        + "，授权后平台将查询您的信用分用于借款审核。</p><a href='" + base + "/nxjd/front/user/zhimaAuthorize?userId="
                        + u.id + "&r=" + ZHIMA_DONE_MARK + "'>同意授权</a></body></html>";
            }
            case "zhimaAuthorize": {
                User u = users.get(p.get("userId"));
                if (u == null || u.status < 4) return "<html><body><p>授权失败</p></body></html>";
                if (u.status == 4) u.status = 6;
                return "<html><body><p>授权完成</p></body></html>";
            }
            case "bankInfo": {
                List<Map<String, String>> l = new ArrayList<>();
                for (String[] b : BANKS) l.add(Map.of("id", b[0], "bankName", b[1]));
                return ok("bankXFs", l);
            }
            case "bankList": {
                User u = user(p, token);
                List<Map<String, String>> l = new ArrayList<>();
                for (Card c : cards.values()) {
                    if (c.userId.equals(u.id)) l.add(Map.of("id", c.id, "bankName", c.bankName, "bankNo", c.bankNo, "defaultFlag", c.isDefault ? "1" : "0"));
                }
                return ok("bankList", l);
            }
            case "addNewBankCard": {
                User u = user(p, token);
                if (u.status < 1) throw new Fail("请先完成实名认证");
                String holder = need(p, "userName", "持卡人姓名"), bank = need(p, "bankName", "银行"),
                        no = need(p, "cardNo", "卡号").replace(" ", ""), phone = need(p, "phone", "手机号");
                if (!holder.equals(u.realName)) throw new Fail("持卡人须与实名认证姓名一致");
                if (!knownBank(bank)) throw new Fail("暂不支持该银行");
                if (!no.matches("\\d{16,19}")) throw new Fail("银行卡号格式错误");
                if (bankOf(no) != null && !bankOf(no).equals(bank)) throw new Fail("卡号与所选银行不符");
                for (Card c : cards.values()) if (c.userId.equals(u.id) && c.bankNo.equals(no)) throw new Fail("该银行卡已添加");
                checkSms(phone, need(p, "mCode", "验证码"), "sendCodeForAddBankCard");
                Card c = new Card(nextId(), u.id, bank, no, phone, p.get("noAgree"));
                if ("1".equals(p.get("defaultFlag")) || defaultCard(u) == null) setDefault(c);
                cards.put(c.id, c);
                if (u.status == 1) u.status = 2;
                message(u, "银行卡添加成功", c.bankName + "(尾号" + no.substring(no.length() - 4) + ")已添加。");
                return ok("msg", "添加银行卡成功", "id", c.id);
            }
            case "delBankCard": {
                User u = user(p, token);
                Card c = ownCard(u, p.get("userBankId"));
                if (c.isDefault) throw new Fail("默认银行卡不能删除");
                Loan l = ongoing(u);
                if (l != null && c.id.equals(l.cardId)) throw new Fail("该银行卡有未还清的借款");
                cards.remove(c.id);
                return ok("msg", "删除成功");
            }
            case "changeUserBindUserBank": {
                setDefault(ownCard(user(p, token), p.get("userBankId")));
                return ok("msg", "默认银行卡已更换");
            }
            case "bindBankCardForLili": {
                Card c = cards.get(need(p, "userBankId", "银行卡"));
                if (c == null) throw new Fail("银行卡不存在");
                c.noAgree = "1".equals(p.get("liliFlag")) ? need(p, "noAgree", "签约协议号") : null;
                return ok("msg", "绑定成功");
            }
            case "getLoanRecords": return loanApi(op, p, token); // the app posts it under /user/
            case "getHasBank": return ok("hasBank", defaultCard(user(p, token)) != null);
            case "limitMoney": return ok("limitMoney", String.valueOf(tokens.containsKey(token) ? users.get(tokens.get(token)).limit : 5000));
            case "aboutUs": return aboutUs(p.get("typeId"));
            case "helpPhone": return ok("msg", "400-000-1234");
            case "Agreement": return agreement(p);
        }
        return null;
    }

    // the data-collection service reports a finished credit-score task: the step is done as by confirmSesameApprove
    private Object moxieNotify(Map<String, String> p) {
        User u = users.get(p.get("user_id"));
        if (u == null) throw new Fail("用户不存在");
        if (u.status < 4) throw new Fail("请先完成前面的认证");
        if (u.status == 4) u.status = 6;
        zhimaDone(u);
        return ok();
    }

    private void zhimaDone(User u) {
        if (u.status != 6) return;
        u.status = 5;
        message(u, "认证完成", "您已完成全部认证，可以申请借款了。");
    }

    private Card ownCard(User u, String id) {
        Card c = id == null ? null : cards.get(id);
        if (c == null || !c.userId.equals(u.id)) throw new Fail("银行卡不存在");
        return c;
    }

    private void setDefault(Card card) {
        for (Card c : cards.values()) if (c.userId.equals(card.userId)) c.isDefault = false;
        card.isDefault = true;
    }

    // ---------------------------------------------------------------- loans

    private Object loanApi(String op, Map<String, String> p, String token) {
        switch (op) {
            case "whetherToLoan": {
                User u = user(p, token);
                checkLoan(u, num(need(p, "money", "借款金额"), "借款金额"), need(p, "day", "借款期限"));
                return ok("msg", "可以借款");
            }
            case "applyForLoan": {
                User u = user(p, token);
                double repay = num(need(p, "repayAmount", "借款金额"), "借款金额"), got = num(need(p, "loanAmount", "到账金额"), "到账金额");
                int day = checkLoan(u, repay, need(p, "day", "借款期限"));
                int fee = intIn(need(p, "fee", "服务费"), 0, (int) Math.ceil(repay) - 1, "服务费错误");
                if (fee >= repay || Math.abs(repay - fee - got) > 0.005) throw new Fail("到账金额与服务费不符");
                Card c = ownCard(u, p.get("cardId"));
                Loan l = new Loan();
                l.id = nextId(); l.userId = u.id; l.cardId = c.id; l.bankName = c.bankName; l.bankNo = c.bankNo;
                l.loanAmount = got; l.repayAmount = repay; l.poundage = fee; l.day = day;
                l.applyTime = System.currentTimeMillis();
                l.dueTime = l.applyTime + day * DAY;
                loans.put(l.id, l);
                message(u, "借款申请成功", "您借款" + money(repay) + "元已打款至" + c.bankName + "，请于" + day + "天内还款。");
                return ok("msg", "借款申请已提交", "loanId", l.id);
            }
            case "getLoanRecords": {
                User u = user(p, token);
                String st = p.get("status");
                if (st == null || st.isEmpty() || st.equals("null")) st = "0";
                if (!st.matches("[012]")) throw new Fail("状态参数错误");
                List<Map<String, Object>> l = new ArrayList<>();
                List<Loan> all = new ArrayList<>(loans.values());
                Collections.reverse(all);
                for (Loan x : all) {
                    if (x.userId.equals(u.id) && (st.equals("0") || st.equals("1") == x.status.equals("2"))) l.add(loanBean(x));
                }
                return ok("loanList", l);
            }
            case "updateLoanNumber": {
                return ok("loanNumber", openLoan(p).loanNumber = orderNo("RP"));
            }
            case "repayment": {
                User u = user(p, token);
                Loan l = openLoan(p);
                if (!l.userId.equals(u.id)) throw new Fail("借款不存在");
                if (l.loanNumber == null) throw new Fail("请先发起还款支付");
                l.overduePaid = overdueAmount(l);
                l.status = "3";
                l.repaidTime = System.currentTimeMillis();
                message(u, "还款成功", "您的借款" + money(l.repayAmount) + "元已还清。");
                return ok("msg", "还款成功");
            }
            case "enterReloanPage": {
                Loan l = openLoan(p);
                int day = intIn(need(p, "day", "续借期限"), 1, 90, "续借期限错误");
                if (overdueDays(l) > 0 && l.reloanFlag.equals("0")) throw new Fail("借款已逾期,请先还款");
                l.reloanDay = day;
                l.reloanFee = Math.round(l.poundage / l.day * day * 100) / 100.0;
                l.reloanNumber = orderNo("RL");
                return ok("loanAmount", money(l.repayAmount), "shouldRepayTime1", String.valueOf(l.dueTime),
                        "shouldRepayTime2", String.valueOf(l.dueTime + day * DAY), "overdueDays", String.valueOf(overdueDays(l)),
                        "overdueAmount", money(overdueAmount(l)), "poundage", money(l.reloanFee), "loanNum", l.reloanNumber);
            }
            case "applyForReloan": {
                User u = user(p, token);
                Loan l = openLoan(p);
                if (!l.userId.equals(u.id)) throw new Fail("借款不存在");
                l.reloanDay = intIn(need(p, "day", "续借期限"), 1, 90, "续借期限错误");
                l.reloanFlag = "1";
                return ok("msg", "续借申请已提交");
            }
            case "paymentForReloan": {
                Loan l = openLoan(p);
                if (l.reloanNumber == null) throw new Fail("请先进入续借页面");
                l.poundage += l.reloanFee + overdueAmount(l);
                l.dueTime = Math.max(l.dueTime, System.currentTimeMillis()) + l.reloanDay * DAY;
                l.reloanFlag = "0"; l.reloans++; l.reloanNumber = null;
                message(users.get(l.userId), "续借成功", "您的借款已续借" + l.reloanDay + "天，新的还款日为"
                        + new SimpleDateFormat("yyyy-MM-dd").format(new Date(l.dueTime)) + "。");
                return ok("msg", "续借成功", "shouldRepayTime", String.valueOf(l.dueTime));
            }
        }
        return null;
    }

    private int checkLoan(User u, double money, String dayText) {
        if (u.status != 5) throw new Fail("请先完成全部认证");
        if (ongoing(u) != null) throw new Fail("您有未还清的借款");
        if (money <= 0) throw new Fail("借款金额错误");
        if (money > u.limit) throw new Fail("借款金额超出可用额度" + u.limit + "元");
        return intIn(dayText, 1, 90, "借款期限错误");
    }

    private Loan openLoan(Map<String, String> p) {
        Loan l = loans.get(need(p, "loanId", "借款编号"));
        if (l == null) throw new Fail("借款不存在");
        if (!l.status.equals("2")) throw new Fail("该借款已还清");
        return l;
    }

    private static int overdueDays(Loan l) {
        long end = l.status.equals("3") ? l.repaidTime : System.currentTimeMillis();
        return end <= l.dueTime ? 0 : (int) ((end - l.dueTime) / DAY) + 1;
    }

    private static double overdueAmount(Loan l) { return Math.round(l.repayAmount * 0.01 * overdueDays(l) * 100) / 100.0; }

    private Map<String, Object> loanBean(Loan l) {
        boolean done = l.status.equals("3"), late = !done && overdueDays(l) > 0;
        return map("id", l.id, "bankName", l.bankName, "bankNo", l.bankNo, "loanAmount", money(l.loanAmount),
                "repayAmount", money(l.repayAmount), "poundage", money(l.poundage), "interest", money(l.poundage),
                "overdueAmount", money(done ? l.overduePaid : overdueAmount(l)), "overdueDays", String.valueOf(overdueDays(l)),
                "shouldRepayAmount", done ? "0.00" : money(l.repayAmount + overdueAmount(l)), "isOverdue", late ? "1" : "0",
                "status", l.status, "reloanFlag", l.reloanFlag, "applyTime", String.valueOf(l.applyTime),
                "loanTime", String.valueOf(l.applyTime), "shouldRepayTime", String.valueOf(l.dueTime), "day", String.valueOf(l.day),
                "flag", done ? "已还款" : late ? "已逾期" : l.reloanFlag.equals("1") ? "续借申请中" : l.reloans > 0 ? "已续借" : "待还款");
    }

    // ---------------------------------------------------------------- content

    private Object appApi(String op, String base) {
        if (op.equals("pptList")) {
            List<Map<String, String>> l = new ArrayList<>();
            l.add(Map.of("title", "新用户专享", "imgUrl", base + "/static/banner1.png", "linkUrl", base + "/nxjd/front/user/Agreement?type=1"));
            l.add(Map.of("title", "按时还款提额", "imgUrl", base + "/static/banner2.png", "linkUrl", ""));
            return ok("pptList", l);
        }
        if (op.equals("newsInfo")) {
            List<Map<String, String>> l = new ArrayList<>();
            for (int i = notices.size() - 1; i >= 0 && l.size() < 20; i--) {
                String[] n = notices.get(i);
                l.add(Map.of("title", n[0], "content", n[1], "addTime", n[2]));
            }
            return ok("newsInfoList", l);
        }
        return null;
    }

    private Object messageList(Map<String, String> p) {
        User u = users.get(need(p, "userId", "用户ID"));
        if (u == null) throw new Fail("用户不存在");
        int page = intIn(p.getOrDefault("currentPage", "1"), 1, 100000, "页码错误");
        List<Map<String, String>> mine = new ArrayList<>();
        for (int i = messages.size() - 1; i >= 0; i--) {
            String[] m = messages.get(i);
            if (m[0].equals(u.id)) mine.add(Map.of("sentUser", "系统消息", "name", m[1], "content", m[2], "sendTime", m[3]));
        }
        List<Map<String, String>> l = mine.subList(Math.min(mine.size(), (page - 1) * 10), Math.min(mine.size(), page * 10));
        return ok("messageList", new ArrayList<>(l), "total", mine.size(), "currentPage", page);
    }

    // help texts by typeId: {title, html}
    static final Map<String, String[]> ABOUT = Map.of(
            "9", new String[]{"还款问题", "<h4>如何还款？</h4><p>在“还款”页选择借款，点击“还款”按提示支付即可，款项从收款银行卡扣除。</p>"
                    + "<h4>逾期会怎样？</h4><p>逾期每日收取借款金额1%的逾期费，并影响后续额度。</p>"
                    + "<h4>可以续借吗？</h4><p>未逾期的借款可在到期前支付服务费续借。</p>"},
            "10", new String[]{"审核问题", "<h4>需要哪些认证？</h4><p>实名认证、绑定银行卡、运营商认证、紧急联系人和信用分授权，全部完成后可借款。</p>"
                    + "<h4>审核需要多久？</h4><p>认证提交后即时审核，信用分授权结果稍后返回。</p>"},
            "11", new String[]{"关于我们", "<h4>关于我们</h4><p>本平台为用户提供小额、短期的借款服务，全程线上办理。</p><p>客服电话：400-000-1234</p>"});

    // agreement pages by type (3, the loan agreement, is built from the loan): {title, html}
    static final Map<String, String[]> AGREEMENTS = Map.of(
            "1", new String[]{"注册协议", "<p>用户注册即表示同意本协议。用户应提供真实的身份信息并妥善保管账号密码。</p>"
                    + "<p>平台依法保护用户个人信息，仅用于身份核验、借款审核及还款服务。</p>"},
            "2", new String[]{"信用授权协议", "<p>您授权本平台查询您的信用评分及相关信息，用于借款审核。授权在借款关系结束后失效。</p>"},
            "3", new String[]{"借款协议", "<p>未找到该借款信息。</p>"});

    private Object aboutUs(String typeId) {
        String[] a = typeId == null ? null : ABOUT.get(typeId);
        if (a == null) throw new Fail("类型不存在");
        return ok("newsTypeByInfo", List.of(Map.of("title", a[0], "content", a[1])));
    }

    private String agreement(Map<String, String> p) {
        String[] a = AGREEMENTS.getOrDefault(String.valueOf(p.get("type")), new String[]{"协议", "<p>协议不存在。</p>"});
        String title = a[0], body = a[1];
        Loan l = loans.get(String.valueOf(p.get("loanId")));
        if ("3".equals(p.get("type")) && l != null) {
            User u = users.get(l.userId);
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            body = "<p>借款编号：" + l.id + "</p><p>借款人：" + u.realName + "（身份证号：" + u.idcard + "）</p><p>借款金额："
                    + money(l.repayAmount) + "元，服务费：" + money(l.poundage) + "元，到账金额：" + money(l.loanAmount)
                    + "元</p><p>借款期限：" + l.day + "天，自" + f.format(new Date(l.applyTime)) + "至" + f.format(new Date(l.dueTime))
                    + "</p><p>借款人应按期足额还款，逾期每日按借款金额的1%收取逾期费。</p>";
        }
        return "<html><head><meta charset='utf-8'><title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }

    private static byte[] banner(String path) {
        BufferedImage img = new BufferedImage(750, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(path.contains("1") ? new Color(0x07A0B7) : new Color(0xF5A623));
        g.fillRect(0, 0, 750, 300);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- upload (multipart/form-data)

    /** The upload address of the day; getUploadUrl hands it out. */
    private static String uploadPath() {
        return "/nxjd/upload/app/" + new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    private Object upload(byte[] body, String ctype, String base) {
        int bi = ctype.indexOf("boundary=");
        if (!ctype.startsWith("multipart/") || bi < 0) throw new Fail("请上传文件");
        byte[] sep = ("--" + ctype.substring(bi + 9).replace("\"", "").split(";")[0]).getBytes(StandardCharsets.ISO_8859_1);
        List<String> urls = new ArrayList<>();
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length + 2, next = indexOf(body, sep, start);
            if (next < 0) break;
            int hEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (hEnd > 0 && hEnd < next) {
                String head = new String(body, start, hEnd - start, StandardCharsets.UTF_8);
                int fi = head.indexOf("filename=\"");
                if (fi >= 0) {
                    String name = head.substring(fi + 10, head.indexOf('"', fi + 10)).replaceAll("[^\\w.-]", "_");
                    String key = nextId() + "_" + name;
                    files.put(key, Arrays.copyOfRange(body, hEnd + 4, next - 2));
                    urls.add(base + "/files/" + key);
                }
            }
            pos = next;
        }
        if (urls.isEmpty()) throw new Fail("请上传文件");
        return ok("msg", "上传成功", "url", urls.get(0));
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- card lookup, signed cards, zhima auth info

    private Object cardQuery(String card) {
        boolean valid = card != null && card.matches("\\d{16,19}");
        String bank = valid ? bankOf(card) : null, bin = "";
        if (bank == null) return map("success", false, "retCode", "21301", "msg", valid ? "未查询到发卡行" : "银行卡号格式错误");
        for (String[] b : BANKS) for (String x : b[2].split(",")) if (card.startsWith(x) && x.length() > bin.length()) bin = x;
        return map("success", true, "retCode", "200", "msg", "success", "result",
                map("bank", bank, "bin", bin, "binNumber", bin.length(), "cardNumber", card.length(), "cardType", "借记卡"));
    }

    private Object signedCards(String json) {
        String uid = null;
        try {
            JsonObject o = JsonParser.parseString(json).getAsJsonObject();
            uid = o.has("user_id") ? o.get("user_id").getAsString() : null;
        } catch (RuntimeException ignored) {
            // reported below
        }
        User u = uid == null ? null : users.get(uid);
        if (u == null) return map("success", false, "ret_code", "1001", "ret_msg", "用户不存在");
        List<Map<String, String>> l = new ArrayList<>();
        for (Card c : cards.values()) {
            if (c.userId.equals(u.id) && c.noAgree != null && !c.noAgree.isEmpty()) {
                l.add(Map.of("no_agree", c.noAgree, "card_no", c.bankNo.substring(c.bankNo.length() - 4), "bank_name", c.bankName,
                        "card_type", "2", "bind_mobile", c.phone, "user_bank_id", c.id));
            }
        }
        return map("success", !l.isEmpty(), "ret_code", l.isEmpty() ? "8901" : "0000", "ret_msg", l.isEmpty() ? "没有记录" : "交易成功",
                "user_id", u.id, "count", String.valueOf(l.size()), "agreement_list", l);
    }

    private Object zhimaAuthInfo(Map<String, String> p, String base) {
        User u = userByPhone(String.valueOf(p.get("phone")));
        if (u == null || !u.realName.equals(p.get("name")) || !u.idcard.equalsIgnoreCase(String.valueOf(p.get("certNo")))) {
            return Map.of("success", "false", "data", "姓名、身份证号或手机号不一致");
        }
        return Map.of("success", "true", "data", base + "/nxjd/front/user/zhimaPage?userId=" + u.id);
    }

    // ---------------------------------------------------------------- operator-data service

    private static Map<String, Object> operatorReply(int code, String message, Map<String, Object> data) {
        return map("code", code, "message", message, "data", data);
    }

    private static Map<String, Object> stage(Task t) { return map("task_id", t.id, "next_stage", t.stage); }

    private Object taskCreate(Map<String, String> p) {
        Task t = new Task();
        t.name = p.get("real_name"); t.idcard = p.get("identity_code"); t.mobile = p.get("user_mobile");
        if (t.name == null || t.name.trim().isEmpty() || !isIdCard(t.idcard) || !isPhone(t.mobile)) {
            return operatorReply(201, "参数错误:姓名、身份证号或手机号无效", null);
        }
        t.id = "TASK" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        tasks.put(t.id, t);
        return operatorReply(0, "任务创建成功", stage(t));
    }

    private Object taskAcquire(Map<String, String> p) {
        Task t = tasks.get(String.valueOf(p.get("task_id")));
        if (t == null) return operatorReply(204, "任务不存在", null);
        String st = p.get("task_stage");
        if (t.done) return operatorReply(0, "登录成功", stage(t));
        if (st != null && !st.isEmpty() && !st.equals(t.stage)) return operatorReply(201, "任务阶段不匹配,应为" + t.stage, stage(t));
        if (p.containsKey("sms_code")) {
            if (t.sms == null) return operatorReply(201, "未发送短信验证码", stage(t));
            if (!t.sms.equals(p.get("sms_code"))) return operatorReply(203, "短信验证码错误", stage(t));
            t.done = true; t.finished = System.currentTimeMillis(); t.stage = "DONE";
            return operatorReply(0, "登录成功", stage(t));
        }
        if (!t.mobile.equals(p.get("user_name"))) return operatorReply(201, "手机号与任务不一致", stage(t));
        if (p.get("user_pass") == null || !p.get("user_pass").matches("\\d{6}")) return operatorReply(202, "服务密码错误", stage(t));
        t.sms = sendSms(t.mobile, "operator");
        t.stage = "SMS_VERIFY";
        return operatorReply(105, "请输入短信验证码", stage(t));
    }

    private Object taskQuery(Map<String, String> p) {
        Task t = tasks.get(String.valueOf(p.get("task_id")));
        if (t == null) return operatorReply(204, "任务不存在", null);
        if (!t.done) return operatorReply(100, "任务处理中", stage(t));
        Random r = new Random(t.mobile.hashCode());  // the collected records stand in as counts
        Map<String, Object> d = stage(t);
        d.putAll(map("user_mobile", t.mobile, "real_name", t.name, "identity_code", t.idcard, "call_count", 200 + r.nextInt(800),
                "sms_count", 50 + r.nextInt(300), "contact_count", 30 + r.nextInt(120), "finished_time", String.valueOf(t.finished)));
        return operatorReply(0, "查询成功", d);
    }
}
