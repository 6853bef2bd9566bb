/*
 * Drives a two-step credit authorization screen. Step one shows three protocol texts filled in
 * with the stored user name, and the button starts a BqsCrawlerCloudSDK login with the stored
 * name, ID-card number and phone. A login success opens a blocking progress dialog and, ten
 * seconds later, queries the server through Api request 37. handler keeps polling every ten
 * seconds while the server answers "1", and an answer of "0" switches the screen to step two.
 * isCreditFinish then turns the same button into a link to OperatorAuthenActivity.
 */
package com.torvonor.huaxinbao.view.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bqs.crawler.cloud.sdk.BqsCrawlerCloudSDK;
import com.bqs.crawler.cloud.sdk.BqsParams;
import com.bqs.crawler.cloud.sdk.OnLoginResultListener;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.entity.ZhimaCallbackResultDTO;
import com.torvonor.huaxinbao.request.Api;

public class ZhimaCreditAuthenActivity extends BaseActivity {
    @BindView(R.id.ll_stepone)
    LinearLayout mLlStepOne;
    @BindView(R.id.ll_steptwo)
    LinearLayout mLlStepTwo;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.btn)
    Button mBtnNext;
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionBar;
    @BindView(R.id.tv_protocol_1)
    TextView mTvProtocol1;
    @BindView(R.id.tv_protocol_2)
    TextView mTvProtocol2;
    @BindView(R.id.tv_protocol_3)
    TextView mTvProtocol3;
    /**
     * Set only by an answer of "0". It decides whether the button starts a login or moves on to
     * the next screen.
     */
    private boolean isCreditFinish;
    /**
     * Created empty in initViews so handler can dismiss it even if a reply arrives before any
     * login. onLoginSuccess replaces it with the dialog it shows.
     */
    private ProgressDialog mProgressDialog;

    // 记录请求次数，10次停止
    private int requestCount = 0;
    private String taskId;

    @Override
    protected int getContentView() {
        return R.layout.activity_zhimacredit;
    }

    @Override
    protected void initViews() {
        mApi = new Api(handler, ZhimaCreditAuthenActivity.this);
        mBtnNext.setText("下一步");
        mTvTitle.setText("芝麻分认证");
        mRlActionBar.setBackground(getResources().getDrawable(R.drawable.right_actionbar_bg));
        mLlStepOne.setVisibility(View.VISIBLE);
        mLlStepTwo.setVisibility(View.GONE);

        // Each of the three protocol strings is a format template that takes the stored user name
        // as its argument.
        mTvProtocol1.setText(String.format(getResources().getString(R.string.string_zhima_protocol_1), SPUtils.getInstance().getString("user_name")));
        mTvProtocol2.setText(String.format(getResources().getString(R.string.string_zhima_protocol_2), SPUtils.getInstance().getString("user_name")));
        mTvProtocol3.setText(String.format(getResources().getString(R.string.string_zhima_protocol_3), SPUtils.getInstance().getString("user_name")));

        mProgressDialog = new ProgressDialog(this);
    }

    @OnClick({R.id.btn, R.id.iv_back, R.id.tv_agree})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
                // Until an answer of "0" arrives, every press builds new params, sets the listener
                // again and starts a fresh login.
                if (!isCreditFinish) {
                    BqsParams bqsParams = new BqsParams();
                    bqsParams.setName(SPUtils.getInstance().getString("user_name"));
                    bqsParams.setCertNo(SPUtils.getInstance().getString("user_idcard"));
                    bqsParams.setMobile(SPUtils.getInstance().getString("user_phone"));
                    bqsParams.setPartnerId("YOUR_BQS_PARTNER_ID");

                    BqsCrawlerCloudSDK.setParams(bqsParams);
                    BqsCrawlerCloudSDK.setFromActivity(this);
                    BqsCrawlerCloudSDK.setOnLoginResultListener(new OnLoginResultListener() {
                        @Override
                        public void onLoginSuccess(int type) {
                            // Resetting here gives each successful login its own polling budget,
                            // even after an earlier run used it up.
                            requestCount = 0;
                            mProgressDialog = ProgressDialog.show(ZhimaCreditAuthenActivity.this, "", "认证中，请稍候");
                            // Not cancelable, so the user cannot dismiss it. It closes only
                            // through handler's outcomes.
                            mProgressDialog.setCancelable(false);
                            // The first server check waits ten seconds after login success, then
                            // sends request 37 with the stored id, name and phone.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mApi.confirmSesameApprove(37, SPUtils.getInstance().getString("user_id"), SPUtils.getInstance().getString("user_name"), SPUtils.getInstance().getString("user_phone"));
                                }
                            }, 10*1000);
                        }

                        @Override
                        public void onLoginFailure(String resultCode, String resultDesc, int type) {
                            // resultCode is the failure code. Unlisted codes get a generic retry message.
                            // No dialog is open on this path, so none is dismissed.
                            switch (resultCode) {
                                // Some codes, such as CCOM3004 and CCOM3016, share one message.
                                // Every branch only shows a toast, so the user can press the
                                // button to try again.
                                case "CCOM3010":
                                    Toast.makeText(ZhimaCreditAuthenActivity.this, "请勿频繁认证!", Toast.LENGTH_SHORT).show();
                                    break;
                                case "CCOM3004":
                                case "CCOM3016":
                                    Toast.makeText(ZhimaCreditAuthenActivity.this, "认证失败!", Toast.LENGTH_SHORT).show();
                                    break;
                                case "CCOM3017":
                                    Toast.makeText(ZhimaCreditAuthenActivity.this, "授权失败!", Toast.LENGTH_SHORT).show();
                                    break;
                                case "CCOM9999":
                                    Toast.makeText(ZhimaCreditAuthenActivity.this, "认证异常,请联系客服!", Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    Toast.makeText(ZhimaCreditAuthenActivity.this, "请重新认证!", Toast.LENGTH_SHORT).show();
                                    break;
                            }
                        }
                    });

                    // Login starts only after the params, source activity and listener are set
                    // above, so the SDK uses those values.
                    BqsCrawlerCloudSDK.loginAlipay();
                } else {
                    // Once authorization is done, the button opens the next screen and this one
                    // closes.
                    startActivity(new Intent(ZhimaCreditAuthenActivity.this, OperatorAuthenActivity.class));
                    finish();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_agree:
                // Opens the protocol screen without closing this one, so the user comes back to
                // the same step.
                startActivity(new Intent(ZhimaCreditAuthenActivity.this, ZhiFuBaoProtocolActivity.class));
                break;
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // An arg1 of -1 means the request failed. That path shows a failure toast and
            // dismisses the dialog without polling again.
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 37:
                        // code is compared as a string. Only "0", "1" and "3" have their own
                        // branches.
                        ZhimaCallbackResultDTO callbackResultDTO = mGson.fromJson(msg.obj.toString(), ZhimaCallbackResultDTO.class);
                        // 认证成功
                        if (callbackResultDTO.getCode().equals("0")) {
                            // Switches to step two and sets isCreditFinish, so the next button
                            // press navigates instead of starting another login.
                            mLlStepTwo.setVisibility(View.VISIBLE);
                            mLlStepOne.setVisibility(View.GONE);
                            mBtnNext.setText("完成授权,下一步");
                            isCreditFinish = true;
                            mProgressDialog.dismiss();
                        } else if (callbackResultDTO.getCode().equals("1")) {
                            // 每10s请求一次回调
                            if (requestCount < 10) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        requestCount++;
                                        mApi.confirmSesameApprove(37, SPUtils.getInstance().getString("user_id"), SPUtils.getInstance().getString("user_name"), SPUtils.getInstance().getString("user_phone"));
                                    }
                                }, 10 * 1000);
                            } else {
                                mProgressDialog.dismiss();
                                Toast.makeText(ZhimaCreditAuthenActivity.this, "认证失败,请重新点击认证!", Toast.LENGTH_SHORT).show();
                            }
                        } else if (callbackResultDTO.getCode().equals("3")) {
                            // Code "3" has its own message asking the user to log in with their
                            // own account. Any other unlisted code falls to the generic retry
                            // toast below.
                            mProgressDialog.dismiss();
                            Toast.makeText(ZhimaCreditAuthenActivity.this, "请使用本人支付宝进行登录!", Toast.LENGTH_SHORT).show();
                        } else {
                            mProgressDialog.dismiss();
                            Toast.makeText(ZhimaCreditAuthenActivity.this, "认证失败,请重新点击认证!", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            } else {
                // The dialog is dismissed after the toast, which also covers a failure that
                // arrives before any login, since initViews already created a dialog.
                Toast.makeText(ZhimaCreditAuthenActivity.this, "认证失败,请重新点击认证!", Toast.LENGTH_SHORT).show();
                mProgressDialog.dismiss();
            }
        }
    };
}
