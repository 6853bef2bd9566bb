/*
 * Wraps each HTTP call the app makes behind one method per endpoint, so a caller passes a request
 * code and plain arguments instead of building a request. Most methods fill a TreeMap, which
 * iterates its keys in sorted order. They then hand the URL, the caller's what code, a tag string
 * and that map to the shared HttpRequest, built from the Handler and Context given to the
 * constructor. After sending, most methods record their tag in mHttpTag with the value 0. The four
 * numbered task calls pass no tag and record nothing, while upFile chains two requests itself: it
 * fetches an upload URL, then starts FileUploadRequest.
 */
package com.torvonor.huaxinbao.request;

import android.content.Context;
import android.os.Handler;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.torvonor.huaxinbao.conpoment.pay.BaseHelper;
import com.torvonor.huaxinbao.conpoment.pay.PayUtils;
import com.torvonor.huaxinbao.entity.LianLianSignQueryDTO;
import com.torvonor.huaxinbao.entity.RealApprove;
import com.torvonor.huaxinbao.entity.UploadUrlDto;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * One instance keeps one HttpRequest for its lifetime, and every method forwards the caller's what
 * code to it unchanged.
 */
public class Api {

    /**
     * Created once in the constructor; every method except upFile sends through it.
     */
    private HttpRequest mHttpRequest;
    private Context context;
    /**
     * Maps a tag to 0 after each tracked call. Because put replaces any earlier entry for the same
     * key, repeating a call leaves one entry per tag, not a count. Most keys equal the tag passed
     * to HttpRequest, but queryLianLianSign and queryBankName use the full URL, and downLoadFile
     * uses "download".
     */
    private Map<String, Integer> mHttpTag;
    /**
     * Kept apart from HttpRequest because upFile passes it straight to FileUploadRequest once the
     * upload URL arrives.
     */
    private Handler mHandler;

    /**
     * Both arguments go to the HttpRequest, and the Handler is also stored for upFile; mHttpTag
     * starts empty.
     */
    public Api(Handler handler,Context context) {
        this.mHttpRequest = new HttpRequest(handler,context);
        mHttpTag = new HashMap<>();
        mHandler = handler;
    }



    /**
     * 下载文件
     *
     * @param what 请求标识
     * @param url 下载链接
     * @param dir 下载目录
     * @param fileName 文件名
     */
    public void downLoadFile(int what, String url, String dir, String fileName) {
        // The argument order differs from this method's: HttpRequest takes the URL first and the
        // what code second, then the directory and file name.
        mHttpRequest.downLoadFile(url, what, dir, fileName, false);
        mHttpTag.put("download", 0);
    }

    /**
     * 用户注册
     */
    public void userRegist(int what, String phone,String checkCode,String pwd,String channel) {
        String url = "https://api.loan-service.example/nxjd/front/user/regist";
        // TreeMap keeps parameters sorted by key, so they iterate in a fixed order regardless of
        // insertion order; for this call that order is channel, clientCode, loginPswd, phone,
        // rePswd.
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        paramsTreeMap.put("phone", phone);
        paramsTreeMap.put("clientCode", checkCode);
        paramsTreeMap.put("loginPswd", pwd);
        // The single pwd argument fills both password fields, so the confirmation sent always
        // equals the password sent.
        paramsTreeMap.put("rePswd", pwd);
        paramsTreeMap.put("channel", channel);
        // The same "regist" string is the tag here and the mHttpTag key on the next line. The last
        // argument is false, as in most calls, and its meaning is set by HttpRequest.
        mHttpRequest.postDataString(url, what, "regist", paramsTreeMap, false);
        mHttpTag.put("regist", 0);
    }

    /**
     * 发送验证码
     */
    public void sendCheckCode(int what,String phone) {
        // Only the phone number is sent; sendCodeForFindLoginPswd and sendCodeForAddBankCard build
        // the same one-key map and differ only in URL and tag.
        String url = "http://api.loan-service.example/nxjd/front/user/sendCode";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        paramsTreeMap.put("phone", phone);
        mHttpRequest.postDataString(url, what, "sendCode", paramsTreeMap, false);
        mHttpTag.put("sendCode", 0);
    }


    /**
     * 发送验证码(找回登录密码)
     */
    public void sendCodeForFindLoginPswd(int what,String phone) {
        String url = "http://api.loan-service.example/nxjd/front/user/sendCodeForFindLoginPswd";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        paramsTreeMap.put("phone", phone);
        mHttpRequest.postDataString(url, what, "sendCodeForFindLoginPswd", paramsTreeMap, false);
        mHttpTag.put("sendCodeForFindLoginPswd", 0);
    }

    /**
     * 添加联系人信息
     */
    public void addContractInfo(int what, String userId,String emergeRelation, String emergeName,
                                String emergePhone, String otherRelation, String otherName, String otherPhone,
                                String allConnect) {
        // The two contacts go as flat fields, three with the emerge prefix and three with the
        // other prefix, plus allConnect exactly as the caller built it.
        String url = "http://api.loan-service.example/nxjd/front/user/addContactInfo";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        paramsTreeMap.put("userId", userId);
        paramsTreeMap.put("emergeRelation", emergeRelation);
        paramsTreeMap.put("emergeName", emergeName);
        paramsTreeMap.put("emergePhone", emergePhone);
        paramsTreeMap.put("otherRelation", otherRelation);
        paramsTreeMap.put("otherName", otherName);
        paramsTreeMap.put("otherPhone", otherPhone);
        paramsTreeMap.put("allConnect", allConnect);
        mHttpRequest.postDataString(url, what, "addContactInfo", paramsTreeMap, false);
        mHttpTag.put("addContactInfo", 0);
    }


    /**
     * 忘记密碼 修改密码
     */
    public void resetPwd(int what, String phone,String checkNum,String pwd) {
        String url = "https://api.loan-service.example/nxjd/front/user/updateLoginPassword";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        paramsTreeMap.put("phone", phone);
        // The verification code goes under key mCode, the same key addBankCard uses for its code.
        paramsTreeMap.put("mCode", checkNum);
        paramsTreeMap.put("loginPassword", pwd);
        mHttpRequest.postDataString(url, what, "updateLoginPassword", paramsTreeMap, false);
        mHttpTag.put("updateLoginPassword", 0);
    }


    /**
     * 发送验证码(添加银行卡)
     */
    public void sendCodeForAddBankCard(int what, String phone) {
        String url = "http://api.loan-service.example/nxjd/front/user/sendCodeForAddBankCard";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        paramsTreeMap.put("phone", phone);
        mHttpRequest.postDataString(url, what, "sendCodeForAddBankCard", paramsTreeMap, false);
        mHttpTag.put("sendCodeForAddBankCard", 0);
    }

    /**
     * 查看联系人信息
     */
    public void getContractInfo(int what, String userId) {
        // Only the userId is sent, so the server decides which contact record belongs to it.
        String url = "http://api.loan-service.example/nxjd/front/user/getContractInfo";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        paramsTreeMap.put("userId", userId);
        mHttpRequest.postDataString(url, what, "getContractInfo", paramsTreeMap, false);
        mHttpTag.put("getContractInfo", 0);
    }


    /**
     * 添加银行卡
     */
    public void addBankCard(int what, String userId,String cardName, String bankName, String cardNo, String phoneNum,
                                String checkNum, boolean isDefault, String noAgree) {
        String url = "http://api.loan-service.example/nxjd/front/user/addNewBankCard";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        paramsTreeMap.put("userId", userId);
        // Parameter names and server keys differ here: cardName is sent as userName and phoneNum
        // as phone.
        paramsTreeMap.put("userName", cardName);
        paramsTreeMap.put("bankName", bankName);
        paramsTreeMap.put("cardNo", cardNo);
        paramsTreeMap.put("phone", phoneNum);
        paramsTreeMap.put("mCode", checkNum);
        // The boolean is encoded as text: true sends "1" and false sends "0".
        paramsTreeMap.put("defaultFlag", isDefault ? "1" : "0");
        // noAgree is forwarded unchanged; bindBankCardForLili sends a field with the same key.
        paramsTreeMap.put("noAgree", noAgree);
        mHttpRequest.postDataString(url, what, "addNewBankCard", paramsTreeMap, false);
        mHttpTag.put("addNewBankCard", 0);
    }


    /**
     * 登录
     */
    public void userLogin(int what, String phone,String pwd) {
        String url = "https://api.loan-service.example/nxjd/front/user/login";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        paramsTreeMap.put("phone", phone);
        // Each password endpoint expects its own key: login uses password, registration uses
        // loginPswd and rePswd, and reset uses loginPassword.
        paramsTreeMap.put("password", pwd);
        mHttpRequest.postDataString(url, what, "login", paramsTreeMap, false);
        mHttpTag.put("login", 0);
    }



    /**
     * 查询借款记录
     */
    public void getLoanRecords(int what, String userId,String status) {
        String url = "http://api.loan-service.example/nxjd/front/user/getLoanRecords";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        paramsTreeMap.put("userId", userId);
        // status is forwarded as the caller's string, with no check or mapping here.
        paramsTreeMap.put("status", status);
        mHttpRequest.postDataString(url, what, "getLoanRecords", paramsTreeMap, false);
        mHttpTag.put("getLoanRecords", 0);
    }



    /**
     * 银行列表
     */
    public void bankInfo(int what) {
        String url = "http://api.loan-service.example/nxjd/front/user/bankInfo";
        // Passes null instead of a map, as bannerList and noticeList do. limitMoney and helpPhone
        // pass an empty TreeMap instead, so HttpRequest receives both forms for calls without
        // parameters.
        mHttpRequest.postDataString(url, what, "bankInfo", null, false);
        mHttpTag.put("bankInfo", 0);
    }


    /**
     * 删除银行卡
     */
    public void delBankCard(int what, String userId,String bankCardId) {
        String url = "http://api.loan-service.example/nxjd/front/user/delBankCard";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        paramsTreeMap.put("userId", userId);
        // bankCardId is sent under userBankId, the key changeUserBindUserBank also uses.
        paramsTreeMap.put("userBankId", bankCardId);
        mHttpRequest.postDataString(url, what, "delBankCard", paramsTreeMap, false);
        mHttpTag.put("delBankCard", 0);
    }


    /**
     * 绑定银行卡列表
     */
    public void bankList(int what,String userId) {
        String url = "http://api.loan-service.example/nxjd/front/user/bankList";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        paramsTreeMap.put("userId", userId);
        // One of three calls that pass true as the last argument, along with faceRecognise and
        // getXiaoChongUrl.
        mHttpRequest.postDataString(url, what, "bankList", paramsTreeMap, true);
        mHttpTag.put("bankList", 0);
    }

    /**
     * 1.初始化创建魔盒清洗任务
     */
    public void startYYSTask(int what,String name,String idCardCode,String phone) {
        // partner_code and partner_key travel in the query string, while the task fields go in the
        // form map.
        String url = "https://api.shujumohe.com/octopus/task.unify.create/v3?partner_code=YOUR_PARTNER_CODE&partner_key=YOUR_PARTNER_KEY";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        // channel_type and channel_code are fixed values, so only the name, identity number and
        // mobile vary between calls.
        paramsTreeMap.put("channel_type", "YYS");
        paramsTreeMap.put("channel_code", "100000");
        paramsTreeMap.put("real_name", name);
        paramsTreeMap.put("identity_code", idCardCode);
        paramsTreeMap.put("user_mobile", phone);
        // The null tag, and the absence of any mHttpTag entry, set the four numbered task calls
        // apart from the backend calls.
        mHttpRequest.postDataString(url, what, null, paramsTreeMap, false);
    }

    /**
     * 2.提交登录信息至魔盒
     */
    public void startYYSTaskLogin(int what,String taskId,String userName,String serverPwd,String taskStage,
                                     String requestType) {
        // Uses the same URL as submitSmsCode. This call sends user_name and user_pass where that
        // one sends sms_code, and both take task_stage and request_type from the caller.
        String url = "https://api.shujumohe.com/octopus/yys.unify.acquire/v3?partner_code=YOUR_PARTNER_CODE&partner_key=YOUR_PARTNER_KEY";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        paramsTreeMap.put("task_id", taskId);
        paramsTreeMap.put("user_name", userName);
        paramsTreeMap.put("user_pass", serverPwd);
        paramsTreeMap.put("task_stage", taskStage);
        paramsTreeMap.put("request_type", requestType);
        mHttpRequest.postDataString(url, what, null, paramsTreeMap, false);
    }


    /**
     * 3.创建魔盒任务结果查询
     */
    public void queryYYSTaskResult(int what,String taskId) {
        // Sends only task_id, so the caller must keep the id used by the earlier steps.
        String url = "https://api.shujumohe.com/octopus/task.unify.query/v3?partner_code=YOUR_PARTNER_CODE&partner_key=YOUR_PARTNER_KEY";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        paramsTreeMap.put("task_id", taskId);
        mHttpRequest.postDataString(url, what, null, paramsTreeMap, false);
    }


    /**
     * 4.用户输入验证码后，把验证码提交
     */
    public void submitSmsCode (int what,String taskId,String smsCode,String taskStage,
                                      String requestType) {
        // Sends the code the user typed together with the caller's stage and request type, and no
        // login fields.
        String url = "https://api.shujumohe.com/octopus/yys.unify.acquire/v3?partner_code=YOUR_PARTNER_CODE&partner_key=YOUR_PARTNER_KEY";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        paramsTreeMap.put("task_id", taskId);
        paramsTreeMap.put("sms_code", smsCode);
        paramsTreeMap.put("task_stage", taskStage);
        paramsTreeMap.put("request_type", requestType);
        mHttpRequest.postDataString(url, what, null, paramsTreeMap, false);
    }

    /**
     * 人脸识别
     */

    public void faceRecognise (int what,RealApprove dto){
        String url = "http://api.loan-service.example/nxjd/front/user/realApproveForApp";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        // Each getter result goes in as it is. TreeMap rejects null keys but accepts null values,
        // so an empty field on the DTO is passed on as null.
        paramsTreeMap.put("realName",dto.getRealName() );
        paramsTreeMap.put("idCardNo", dto.getIdCardNo());
        paramsTreeMap.put("address", dto.getAddress());
        paramsTreeMap.put("sex", dto.getSex() );
        paramsTreeMap.put("branchIssued", dto.getBranchIssued() );
        paramsTreeMap.put("nation",dto.getNation());
        paramsTreeMap.put("startCard", dto.getStartCard() );
        paramsTreeMap.put("job", dto.getJob() );
        paramsTreeMap.put("education", dto.getEducation());
        paramsTreeMap.put("provinceName", dto.getProvinceName());
        paramsTreeMap.put("cityName", dto.getCityName());
        paramsTreeMap.put("countryName", dto.getCountryName());
        paramsTreeMap.put("detailAddr",dto.getDetailAddr());
        // userId is not a parameter of this method; it is read from SPUtils under "user_id" at
        // call time, so it must have been stored before this call.
        paramsTreeMap.put("userId", SPUtils.getInstance().getString("user_id"));
        paramsTreeMap.put("birthdate", dto.getBirthdate());
        paramsTreeMap.put("idCardForeImg",dto.getIdCardForeImg());
        paramsTreeMap.put("idCardBackImg",dto.getIdCardBackImg());
        // The value for idCardFaceImg comes from getIdCradFaceImg, the getter name as the entity
        // defines it.
        paramsTreeMap.put("idCardFaceImg",dto.getIdCradFaceImg());
        paramsTreeMap.put("livePhotoImg",dto.getLivePhotoImg());
        // Passes true as the last argument, unlike most calls in this class.
        mHttpRequest.postDataString(url,what,"realApproveForApp",paramsTreeMap,true);
        mHttpTag.put("realApproveForApp",0);
    }

    /**
     * 上传运营商数据至后台
     */
    public void receiveOperateData(int what,String userId,String operate) {
        String url = "http://api.loan-service.example/nxjd/front/user/receiveOperateData";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        paramsTreeMap.put("userId", userId);
        // operate is forwarded as one string built by the caller; nothing is split or encoded
        // here.
        paramsTreeMap.put("operate", operate);
        mHttpRequest.postDataString(url, what, "receiveOperateData", paramsTreeMap, false);
        mHttpTag.put("receiveOperateData", 0);
    }

    /**
     * 申请借款
     */
    public void applyForLoan(int what,String userId,String loanAmount,String repayAmount,String cardId,String fee,String day) {
        String url = "http://api.loan-service.example/nxjd/front/loan/applyForLoan";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        // All amounts and the day count arrive as strings formatted by the caller; nothing is
        // computed or checked here.
        paramsTreeMap.put("userId", userId);
        paramsTreeMap.put("loanAmount", loanAmount);
        paramsTreeMap.put("repayAmount", repayAmount);
        paramsTreeMap.put("cardId", cardId);
        paramsTreeMap.put("fee", fee);
        paramsTreeMap.put("day", day);
        mHttpRequest.postDataString(url, what, "applyForLoan", paramsTreeMap, false);
        mHttpTag.put("applyForLoan", 0);
    }

    /**
     * 实名认证页面数据回显
     */
    public void realApprovePage(int what,String userId) {
        // Sends only the userId; the tag "realApprovePage" separates this response from the
        // faceRecognise submission, whose tag is "realApproveForApp".
        String url = "http://api.loan-service.example/nxjd/front/user/realApprovePage";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        paramsTreeMap.put("userId", userId);
        mHttpRequest.postDataString(url, what, "realApprovePage", paramsTreeMap, false);
        mHttpTag.put("realApprovePage", 0);
    }

    /**
     * 消息列表
     */
    public void messageList(int what,String userId,int page) {
        String url = "http://api.loan-service.example/nxjd/front/message/list";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        paramsTreeMap.put("userId", userId);
        // The int page is turned into text with String.valueOf, so page 2 is sent as currentPage
        // "2".
        paramsTreeMap.put("currentPage", String.valueOf(page));
        mHttpRequest.postDataString(url, what, "list", paramsTreeMap, false);
        mHttpTag.put("list", 0);
    }

    /**
     * 轮播图
     */
    public void bannerList(int what) {
        String url = "http://api.loan-service.example/nxjd/front/app/pptList";
        // Sends no parameters, passing null as bankInfo and noticeList do.
        mHttpRequest.postDataString(url, what, "pptList", null, false);
        mHttpTag.put("pptList", 0);
    }

    /**
     * 公告
     */
    public void noticeList(int what) {
        String url = "http://api.loan-service.example/nxjd/front/app/newsInfo";
        mHttpRequest.postDataString(url, what, "newsInfo", null, false);
        mHttpTag.put("newsInfo", 0);
    }

    /**
     * 还款
     */
    public void repayment (int what,String userId,String loanId) {
        String url = "http://api.loan-service.example/nxjd/front/loan/repayment";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        paramsTreeMap.put("userId", userId);
        // Identifies the loan by both userId and loanId.
        paramsTreeMap.put("loanId", loanId);
        mHttpRequest.postDataString(url, what, "repayment", paramsTreeMap, false);
        mHttpTag.put("repayment", 0);
    }

    /**
     * 进入续贷页面
     */
    public void enterReloanPage(int what,String loanId,String day) {
        String url = "http://api.loan-service.example/nxjd/front/loan/enterReloanPage";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        // Sends loanId and day without a userId, whereas applyForReloan adds userId to the same
        // two fields.
        paramsTreeMap.put("loanId", loanId);
        paramsTreeMap.put("day", day);
        mHttpRequest.postDataString(url, what, "enterReloanPage", paramsTreeMap, false);
        mHttpTag.put("enterReloanPage", 0);

    }

    /**
     * 选择银行账户
     */

    public void changeUserBindUserBank(int what,String userId,String userBankId ) {
        String url = "http://api.loan-service.example/nxjd/front/user/changeUserBindUserBank";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        paramsTreeMap.put("userId", userId);
        paramsTreeMap.put("userBankId", userBankId);
        mHttpRequest.postDataString(url, what, "changeUserBindUserBank", paramsTreeMap, false);
        mHttpTag.put("changeUserBindUserBank", 0);
    }

    /**
     * 判断是否可以借款
     */
    public void whetherToLoan(int what,String userId,String money,String day) {
        String url = "http://api.loan-service.example/nxjd/front/loan/whetherToLoan";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        paramsTreeMap.put("userId", userId);
        // The amount goes under money here, while applyForLoan uses loanAmount, so the key names
        // differ between the check and the application.
        paramsTreeMap.put("money", money);
        paramsTreeMap.put("day", day);
        mHttpRequest.postDataString(url, what, "whetherToLoan", paramsTreeMap, false);
        mHttpTag.put("whetherToLoan", 0);
    }

    /**
     * 申请续贷
     */
    public void applyForReloan(int what,String userId,String loanId,String day) {
        String url = "http://api.loan-service.example/nxjd/front/loan/applyForReloan";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        paramsTreeMap.put("userId", userId);
        paramsTreeMap.put("loanId", loanId);
        paramsTreeMap.put("day", day);
        mHttpRequest.postDataString(url, what, "applyForReloan", paramsTreeMap, false);
        mHttpTag.put("applyForReloan", 0);
    }

    /**
     * 续贷还款
     */
    public void paymentForReloan(int what,String loanId) {
        String url = "http://api.loan-service.example/nxjd/front/loan/paymentForReloan";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        // Sends only loanId, the same single field that updateLoanNumber sends.
        paramsTreeMap.put("loanId", loanId);
        mHttpRequest.postDataString(url, what, "paymentForReloan", paramsTreeMap, false);
        mHttpTag.put("paymentForReloan", 0);
    }
    /**
     * 为连连支付绑定银行卡
     */
    public void bindBankCardForLili(int what,String userBankId,String liliFlag,String noAgree ) {
        String url = "http://api.loan-service.example/nxjd/front/user/bindBankCardForLili";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        paramsTreeMap.put("userBankId", userBankId);
        // liliFlag and noAgree are forwarded as given, keyed to the card by userBankId.
        paramsTreeMap.put("liliFlag", liliFlag);
        paramsTreeMap.put("noAgree", noAgree);
        mHttpRequest.postDataString(url, what, "bindBankCardForLili", paramsTreeMap, false);
        mHttpTag.put("bindBankCardForLili", 0);
    }

    /**
     * 判断是否绑定银行卡
     */
    public void getHasBank(int what,String userId) {
        String url = "http://api.loan-service.example/nxjd/front/user/getHasBank";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        paramsTreeMap.put("userId",userId);
        // Sends only userId; the answer comes back through HttpRequest under the tag "getHasBank".
        mHttpRequest.postDataString(url, what, "getHasBank", paramsTreeMap, false);
        mHttpTag.put("getHasBank", 0);
    }

    /**
     * 上传文件
     */

    public void upFile(final int what, final File file) {
        // The file is stored under key "test", and the same map goes to FileUploadRequest both as
        // a constructor argument and as the execute argument.
        final HashMap<String,File> map = new HashMap<>();
        map.put("test",file);
        // The first request only fetches the upload target; it carries the token header, read from
        // SPUtils when upFile is called, and no form fields.
        PostRequest request = OkGo.post("http://api.loan-service.example/nxjd/front/user/getUploadUrl/")
                .headers("token", SPUtils.getInstance().getString("token"));
        // Only onSuccess is overridden, so the upload starts only after the URL request succeeds.
        // what and the map are final so the anonymous callback can read them.
        request.execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The body is parsed into UploadUrlDto, and its getUrl value becomes the
                // destination of the second request.
                UploadUrlDto dto = new Gson().fromJson(response.body().toString(),UploadUrlDto.class);
                // FileUploadRequest gets mHandler directly, not the HttpRequest, plus the same
                // what code the caller passed to upFile.
                new FileUploadRequest(mHandler, map, what, dto.getUrl()).execute(map);
            }
        });
    }

    /**
     * 查询用户连连协议是否签署
     */
    public void queryLianLianSign(int what, String userId) {
        String url = "https://queryapi.lianlianpay.com/bankcardbindlist.htm";
        // PayUtils builds the query object from the userId. BaseHelper turns it into a JSON
        // string, and postJson sends that as a JSON body rather than as form fields.
        LianLianSignQueryDTO dto = PayUtils.queryLianLianSign(userId);
        // The URL serves as the tag passed to HttpRequest and, on the next line, as the mHttpTag
        // key.
        mHttpRequest.postJson(url, what, url, BaseHelper.toJSONString(dto), false);
        mHttpTag.put(url, 0);
    }


    /**
     * 确认芝麻认证信息
     */
    public void confirmSesameApprove(int what,String userId, String realCheckName, String bindMobile) {
        String url = "http://api.loan-service.example/nxjd/front/user/confirmSesameApprove";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        paramsTreeMap.put("userId", userId);
        // realCheckName and bindMobile are forwarded as entered; this only confirms the details on
        // the server and fetches nothing.
        paramsTreeMap.put("realCheckName", realCheckName);
        paramsTreeMap.put("bindMobile", bindMobile);
        mHttpRequest.postDataString(url, what, "confirmSesameApprove", paramsTreeMap, false);
        mHttpTag.put("confirmSesameApprove", 0);
    }


    /**
     * 确认手机运营商认证信息
     */
    public void confirmPhoneApprove(int what, String userId,String mobile) {
        String url = "http://api.loan-service.example/nxjd/front/user/confirmPhoneApprove";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        paramsTreeMap.put("userId", userId);
        // Sends the mobile number alongside userId, for the server to confirm against the carrier
        // check.
        paramsTreeMap.put("mobile", mobile);
        mHttpRequest.postDataString(url, what,"confirmPhoneApprove", paramsTreeMap, false);
        mHttpTag.put("confirmPhoneApprove", 0);
    }


    /**
     * 查询银行卡发卡行
     */
    public void queryBankName(int what,String bankCardNum) {
        String url = "http://apicloud.mob.com/appstore/bank/card/query?key=YOUR_MOB_APP_KEY" +
                "&card=" + bankCardNum;
        // This is the only call in the class that goes through getData rather than a POST; the
        // card number rides in the URL itself.
        mHttpRequest.getData(url,what,false);
        // The whole URL, card number included, is the mHttpTag key, so each different card number
        // adds a separate entry.
        mHttpTag.put(url,0);
    }


    /**
     * 上报续贷订单号
     */
    public void updateLoanNumber(int what,String loanId) {
        String url = "http://api.loan-service.example/nxjd/front/loan/updateLoanNumber";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        // Sends only loanId; no order number is built or read here.
        paramsTreeMap.put("loanId", loanId);
        mHttpRequest.postDataString(url, what, "updateLoanNumber", paramsTreeMap, false);
        mHttpTag.put("updateLoanNumber", 0);
    }

    /**
     * 获取我的额度
     */
    public void limitMoney(int what) {
        String url = "http://api.loan-service.example/nxjd/front/user/limitMoney";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        // The map is created but left empty, so the request carries no form fields; helpPhone does
        // the same.
        mHttpRequest.postDataString(url, what, "limitMoney", paramsTreeMap, false);
        mHttpTag.put("limitMoney", 0);
    }


    /**
     * 关于我们
     */
    public void aboutUs (int what,String typeId) {
        String url = "http://api.loan-service.example/nxjd/front/user/aboutUs";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        // typeId selects the content on the server and is forwarded unchanged.
        paramsTreeMap.put("typeId", typeId);
        mHttpRequest.postDataString(url, what, "aboutUs", paramsTreeMap, false);
        mHttpTag.put("aboutUs", 0);
    }

    /**
     * 关于客服
     */
    public void helpPhone (int what) {
        String url = "http://api.loan-service.example/nxjd/front/user/helpPhone";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        mHttpRequest.postDataString(url, what, "helpPhone", paramsTreeMap, false);
        mHttpTag.put("helpPhone", 0);
    }
    /**
     * 获得芝麻分授权URL
     */
    public void getZhiMaFenAuthUrl (int what, String name, String certNo, String phone,String app_account,String risk_secret_key,String
                                    callback_set) {
//        risk_secret_key	风控密钥	是	芝麻密钥
//        callback_set	回调地址	是	回调地址
//        app_account	应用key	是	appkey
        String url = "https://203.0.113.20:8081/api/zhima/zhimaauthinfo";
        // app_account, callback_set and risk_secret_key come from the caller and are sent as
        // ordinary form fields alongside name, certNo and phone.
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        paramsTreeMap.put("app_account", app_account);
        paramsTreeMap.put("name",name);
        paramsTreeMap.put("certNo", certNo);
        paramsTreeMap.put("phone", phone);
        paramsTreeMap.put("callback_set", callback_set);
        paramsTreeMap.put("risk_secret_key", risk_secret_key);
        // The tag "credit/zhima/search" does not match the URL path; it is the name HttpRequest
        // and mHttpTag see for this call.
        mHttpRequest.postDataString(url, what, "credit/zhima/search", paramsTreeMap, false);
        mHttpTag.put("credit/zhima/search", 0);
    }

    /**
     * 获取小充接口
     */
    public void getXiaoChongUrl(int what,String userId) {
        String url = "http://api.loan-service.example/nxjd/front/user/zhima_app";
        TreeMap<String, String> paramsTreeMap = new TreeMap<String, String>();
        paramsTreeMap.put("userId", userId);
        // The tag "getxiaochongurl" differs from the zhima_app path, and this is the third call
        // that passes true as the last argument.
        mHttpRequest.postDataString(url, what, "getxiaochongurl", paramsTreeMap, true);
        mHttpTag.put("getxiaochongurl", 0);
    }
}
