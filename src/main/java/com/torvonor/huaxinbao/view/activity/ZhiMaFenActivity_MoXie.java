/*
 * Runs an authorization through MoxieSDK and closes itself once the SDK reports back. initViews
 * styles the title bar, builds an MxParam from the stored user_id with the "alipay" function, and
 * queues the SDK start on mHandler. The callback turns the SDK's result code into a status line
 * and a toast. Any non-null callback ends this activity, and onDestroy clears mHandler so a start
 * still waiting is dropped.
 */
package com.torvonor.huaxinbao.view.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.moxie.client.manager.MoxieCallBack;
import com.moxie.client.manager.MoxieCallBackData;
import com.moxie.client.manager.MoxieContext;
import com.moxie.client.manager.MoxieSDK;
import com.moxie.client.model.MxParam;
import com.umeng.analytics.MobclickAgent;
import com.torvonor.huaxinbao.R;

public class ZhiMaFenActivity_MoXie extends BaseActivity {
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_status)
    TextView mTvStatus;

    /**
     * Used only for the delayed SDK start, so clearing its queue in onDestroy cancels just that
     * one task.
     */
    private final Handler mHandler = new Handler();

    @Override
    protected int getContentView() {
        return R.layout.activity_zhimafen_moxie;
    }

    @Override
    protected void initViews() {
        mRlActionBar.setBackground(getResources().getDrawable(R.drawable.right_actionbar_bg));
        mTvTitle.setText("芝麻分授权");

        final MxParam mxParam = new MxParam();
        // user_id is read once, here, so a value stored after this screen opens is not passed to
        // the SDK.
        mxParam.setUserId(SPUtils.getInstance().getString("user_id"));
        mxParam.setApiKey("YOUR_MOXIE_API_KEY");
        mxParam.setFunction("alipay");

        // The SDK starts one second after initViews, on the main thread, not right away.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                MoxieSDK.getInstance().start(ZhiMaFenActivity_MoXie.this, mxParam, new MoxieCallBack(){
                    @Override
                    public boolean callback(MoxieContext moxieContext, MoxieCallBackData moxieCallBackData) {
                        if (moxieCallBackData != null) {
                            Log.d("BigdataFragment", "MoxieSDK Callback Data : " + moxieCallBackData.toString());

                            switch (moxieCallBackData.getCode()) {

                                case 1:
                                    Log.d("MoXie", "任务采集成功，任务最终状态会从服务端回调，建议轮询APP服务端接口查询任务/业务最新状态");
                                    //可通过任务中taskType(任务类型)区分任务
                                    mTvStatus.setText("您的芝麻信用正在授权成功");

                                    // Only the toast text depends on taskType: any value other
                                    // than "email" or "bank" gets the generic "导入成功" message.
                                    switch (moxieCallBackData.getTaskType()) {
                                        case "email":
                                            Toast.makeText(ZhiMaFenActivity_MoXie.this, "邮箱导入成功", Toast.LENGTH_SHORT).show();
                                            break;
                                        case "bank":
                                            Toast.makeText(ZhiMaFenActivity_MoXie.this, "网银导入成功", Toast.LENGTH_SHORT).show();
                                            break;
                                        default:
                                            Toast.makeText(ZhiMaFenActivity_MoXie.this, "导入成功", Toast.LENGTH_SHORT).show();
                                            break;
                                    }

                                    MobclickAgent.onEvent(ZhiMaFenActivity_MoXie.this, "auth_zhimacredit");
                                    // Code 1 is the only branch that closes the SDK through
                                    // moxieContext and sends the auth_zhimacredit analytics event.
                                    moxieContext.finish();
                                    // The return below skips the finish() after the switch, so
                                    // finish is not called twice on this path.
                                    finish();

                                    return true;
                                case 2:

                                    // Both branches set the same status text and differ only in
                                    // the log line. The switch still ends in finish(), so this
                                    // status shows only until the activity closes.
                                    if (moxieCallBackData.isLoginDone()) {

                                        Log.d("MoXie", "任务已经登录成功，正在采集中，SDK退出后不会再回调任务状态，任务最终状态会从服务端回调，建议轮询APP服务端接口查询任务/业务最新状态");
                                        mTvStatus.setText("您的芝麻信用正在授权中，请等待");
                                    } else {
                                        Log.d("MoXie", "任务正在登录中，SDK退出后不会再回调任务状态，任务最终状态会从服务端回调，建议轮询APP服务端接口查询任务/业务最新状态");
                                        mTvStatus.setText("您的芝麻信用正在授权中，请等待");
                                    }
                                    break;
                                // Code -1 only logs, yet it still reaches the finish() below and
                                // closes the screen.
                                case -1:
                                    Log.d("MoXie", "任务未开始");
                                    break;
                                case 0:
                                    mTvStatus.setText("您的芝麻信用正在授权失败");
                                    Toast.makeText(ZhiMaFenActivity_MoXie.this, "导入失败", Toast.LENGTH_SHORT).show();
                                    break;
                                case -3:
                                    mTvStatus.setText("您的芝麻信用正在授权失败");
                                    Toast.makeText(ZhiMaFenActivity_MoXie.this, "导入失败(魔蝎数据服务异常)", Toast.LENGTH_SHORT).show();
                                    break;
                                case -2:
                                    mTvStatus.setText("您的芝麻信用正在授权失败");
                                    Toast.makeText(ZhiMaFenActivity_MoXie.this, "导入失败(平台方服务问题)", Toast.LENGTH_SHORT).show();
                                    break;
                                // Code -4 is the only failure whose toast includes the SDK's own
                                // message text.
                                case -4:
                                    mTvStatus.setText("您的芝麻信用正在授权失败");
                                    Toast.makeText(ZhiMaFenActivity_MoXie.this, "导入失败(" + moxieCallBackData.getMessage() + ")", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                            // Reached by every non-null callback except code 1, so the activity
                            // closes on progress, failure and unknown codes alike.
                            finish();
                        }
                        return false;
                    }
                });
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // A screen closed within that second never starts the SDK.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Only iv_back is bound here, so the default branch never does anything.
     */
    @OnClick(R.id.iv_back)
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
