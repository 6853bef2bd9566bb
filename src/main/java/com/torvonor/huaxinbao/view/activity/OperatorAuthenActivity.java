/*
 * Runs carrier verification as a chain of Api requests driven by the handler. The button creates a
 * task (55), and its reply logs in with the service password (56). A code of 105 opens an SMS
 * dialog whose code is sent as request 57; other accepted replies schedule task queries (58) every
 * QUERY_DELAY, up to QUERY_MAX times. A query that returns code 0 uploads the collected data (59),
 * and success there confirms the phone (60) and opens ContactAuthenActivity. Every failure goes
 * through fail, which returns to the input view. mTaskId, mSmsStage and mQueryCount are shared
 * across these steps.
 */
package com.torvonor.huaxinbao.view.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.conpoment.utils.StringUtil;
import com.torvonor.huaxinbao.conpoment.widget.StepProcessView;
import com.torvonor.huaxinbao.entity.AddCardResultDTO;
import com.torvonor.huaxinbao.request.Api;
import com.torvonor.huaxinbao.view.dialog.CheckNumInputDialog;
import com.victor.loading.rotate.RotateLoading;

import java.util.Map;

/**
 *  运营商认证activity: 服务密码 -> 运营商数据任务(必要时短信验证码) -> 上传数据 -> 确认认证
 */
public class OperatorAuthenActivity extends BaseActivity {
    @BindView(R.id.spv_process)
    StepProcessView mSpvProcess;
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn)
    Button mBtnNext;
    @BindView(R.id.loading)
    RotateLoading mLoading;
    @BindView(R.id.include_inoutdata)
    View mViewInput;
    @BindView(R.id.include_check)
    View mViewCheck;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.edt_servernum)
    EditText mEdtServerNum;
    @BindView(R.id.cb_protocol)
    CheckBox mCbProtocol;

    // 任务结果每3秒查询一次, 最多查询40次
    private static final int QUERY_DELAY = 3 * 1000;
    /**
     * Forty queries spaced 3 seconds apart give up after about 120 seconds of polling.
     */
    private static final int QUERY_MAX = 40;

    private String mPhone;
    private String mTaskId;
    // The task stage the SMS code is submitted for.
    private String mSmsStage;
    /**
     * Counts the queries scheduled for the current task; it is reset to 0 whenever the button
     * starts a new task.
     */
    private int mQueryCount;

    @Override
    protected int getContentView() {
        return R.layout.activity_operator_authen;
    }

    @Override
    protected void initViews() {
        mRlActionBar.setBackground(getResources().getDrawable(R.drawable.right_actionbar_bg));
        mTvTitle.setText("运营商认证");
        mBtnNext.setText("下一步");
        // 55 create task, 56 login, 57 SMS code, 58 task query, 59 upload data, 60 confirm.
        mApi = new Api(handler, this);
        // The stored phone number is used by the task, login and confirm requests.
        mPhone = SPUtils.getInstance().getString("user_phone");
        mTvPhone.setText(mPhone);
        showInput();
    }

    @OnClick({R.id.btn, R.id.iv_back})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // The password is checked first and the agreement box second; the task only starts
                // when both pass.
                if (!StringUtil.checkIsNotEmpty(mEdtServerNum)) {
                    Toast.makeText(this, "请输入服务密码!", Toast.LENGTH_SHORT).show();
                } else if (!mCbProtocol.isChecked()) {
                    Toast.makeText(this, "请阅读并同意授权协议!", Toast.LENGTH_SHORT).show();
                } else {
                    // The check view and spinner appear before the first request, and they stay up
                    // until fail or the final success.
                    showCheck();
                    mQueryCount = 0;
                    // Name and ID card are read from SPUtils, where MainActivity stores them from
                    // the status reply.
                    mApi.startYYSTask(55, SPUtils.getInstance().getString("user_name"),
                            SPUtils.getInstance().getString("user_idcard"), mPhone);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void showInput() {
        // The spinner is stopped because this also runs from fail partway through the chain.
        mLoading.stop();
        mViewInput.setVisibility(View.VISIBLE);
        mViewCheck.setVisibility(View.GONE);
        mSpvProcess.setStep(1);
    }

    private void showCheck() {
        mViewInput.setVisibility(View.GONE);
        mViewCheck.setVisibility(View.VISIBLE);
        mLoading.start();
        mSpvProcess.setStep(2);
    }

    private void fail(String text) {
        // Every failure path ends here: the screen goes back to step 1 with the spinner stopped
        // and the message shown, and nothing is retried automatically.
        showInput();
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == -1) {
                // An arg1 of -1 marks a failed request, whichever step it came from.
                fail("网络错误");
                return;
            }
            switch (msg.what) {
                case 55:
                case 56:
                case 57:
                case 58:
                    // {"code":..,"message":..,"data":{"task_id":..,"next_stage":..}}
                    Map<String, Object> result = mGson.fromJson(msg.obj.toString(), Map.class);
                    Map<String, Object> data = (Map<String, Object>) result.get("data");
                    // Gson parses numbers in a plain Map as Double, so a code of 105 arrives as
                    // 105.0. It goes through String and parseDouble and is then cast back to 105.
                    int code = (int) Double.parseDouble(String.valueOf(result.get("code")));
                    // This test comes first: a 203 from the SMS submit reopens the dialog. A 203
                    // from any other step fails at the next test.
                    if (msg.what == 57 && code == 203) {
                        // 验证码错误, 可重新输入
                        Toast.makeText(OperatorAuthenActivity.this, String.valueOf(result.get("message")), Toast.LENGTH_SHORT).show();
                        showCheckNumDialog();
                    } else if (code != 0 && code != 100 && code != 105) {
                        fail(String.valueOf(result.get("message")));
                    } else if (msg.what == 55) {
                        // task_id is kept for the later login, SMS and query requests. The login
                        // is sent for the next_stage given in the create reply, even when that
                        // reply's code is 105.
                        mTaskId = String.valueOf(data.get("task_id"));
                        mApi.startYYSTaskLogin(56, mTaskId, mPhone, mEdtServerNum.getText().toString(),
                                String.valueOf(data.get("next_stage")), "submit");
                    } else if (code == 105) {
                        // 需要短信验证码
                        mSmsStage = String.valueOf(data.get("next_stage"));
                        // next_stage is saved before the dialog opens, so submitSmsCode sends the
                        // stage the server asked for.
                        showCheckNumDialog();
                    } else if (msg.what == 58 && code == 0) {
                        // 采集完成, 把数据交给后台
                        String operate = mGson.fromJson(msg.obj.toString(), JsonObject.class).get("data").toString();
                        mApi.receiveOperateData(59, SPUtils.getInstance().getString("user_id"), operate);
                    } else {
                        // Codes 0 and 100 from steps 56 and 57, and code 100 from step 58, all
                        // lead to another delayed query.
                        queryTaskLater();
                    }
                    break;
                case 59:
                    AddCardResultDTO receiveResult = mGson.fromJson(msg.obj.toString(), AddCardResultDTO.class);
                    if (receiveResult.isSuccess()) {
                        // The confirm request is sent only after a successful upload.
                        mApi.confirmPhoneApprove(60, SPUtils.getInstance().getString("user_id"), mPhone);
                    } else {
                        fail(receiveResult.getMsg());
                    }
                    break;
                case 60:
                    AddCardResultDTO confirmResult = mGson.fromJson(msg.obj.toString(), AddCardResultDTO.class);
                    if (confirmResult.isSuccess()) {
                        // Step 3 is shown, then this screen closes and contact verification opens.
                        mLoading.stop();
                        mSpvProcess.setStep(3);
                        Toast.makeText(OperatorAuthenActivity.this, "运营商认证成功!", Toast.LENGTH_SHORT).show();
                        startAcvityWithNoData(OperatorAuthenActivity.this, ContactAuthenActivity.class);
                        finish();
                    } else {
                        fail(confirmResult.getMsg());
                    }
                    break;
            }
        }
    };

    private void queryTaskLater() {
        // mQueryCount reaches 40 after the 40th scheduled query, so the 41st call fails instead of
        // polling again.
        if (mQueryCount >= QUERY_MAX) {
            fail("认证超时,请重新认证!");
            return;
        }
        mQueryCount++;
        // The query is posted to handler after QUERY_DELAY, and onDestroy removes it if the screen
        // closes first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mApi.queryYYSTaskResult(58, mTaskId);
            }
        }, QUERY_DELAY);
    }

    private void showCheckNumDialog() {
        CheckNumInputDialog dialog = new CheckNumInputDialog();
        // Only its two buttons close it, so the task never waits on a dialog that is gone.
        dialog.setCancelable(false);
        dialog.setOnNumButtonClickedListener(new CheckNumInputDialog.OnNumButtonClickedListener() {
            @Override
            public void onButtonCancleClicked() {
                // Cancelling goes back to the password step and sends nothing for the task.
                showInput();
            }

            @Override
            public void onCheckButtonClicked(String numText) {
                // The reply comes back as 57: a 203 reopens this dialog, 0 or 100 start polling,
                // and 105 asks again with the new stage.
                mApi.submitSmsCode(57, mTaskId, numText, mSmsStage, "submit");
            }
        });
        dialog.show(getSupportFragmentManager(), "checknum");
    }

    @Override
    protected void onDestroy() {
        // Stops a pending task query once the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
