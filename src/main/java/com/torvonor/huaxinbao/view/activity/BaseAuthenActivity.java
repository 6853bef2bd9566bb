package com.torvonor.huaxinbao.view.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.entity.AddCardResultDTO;
import com.torvonor.huaxinbao.entity.RealApprove;
import com.torvonor.huaxinbao.entity.UdCreditResultDto;
import com.torvonor.huaxinbao.request.Api;
import com.torvonor.huaxinbao.view.fragment.BaseAuthenStepOneFragment;
import com.torvonor.huaxinbao.view.fragment.BaseAuthenStepTwoFragment;

import java.util.Stack;

/**
 *  个人信息认证activity: 第一步填写信息并上传身份证, 第二步确认后提交
 */
public class BaseAuthenActivity extends BaseActivity {
    @BindView(R.id.rl_actionbar)
    RelativeLayout mRlActionBar;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    private BaseAuthenStepOneFragment mStepOneFragment;
    private BaseAuthenStepTwoFragment mStepTwoFragment;

    /**
     * What the server holds (realApprovePage). Null until that reply arrives.
     */
    private UdCreditResultDto mUdResultDto;

    @Override
    protected int getContentView() {
        return R.layout.activity_base_authen;
    }

    @Override
    protected void initViews() {
        mRlActionBar.setBackground(getResources().getDrawable(R.drawable.right_actionbar_bg));
        mTvTitle.setText("个人信息认证");
        // 50: realApprovePage, 51: faceRecognise.
        mApi = new Api(handler, this);

        mFragStack = new Stack<>();
        mStepOneFragment = new BaseAuthenStepOneFragment();
        mStepTwoFragment = new BaseAuthenStepTwoFragment();
        mFragStack.add(mStepOneFragment);
        mFragStack.add(mStepTwoFragment);
        // Both steps stay added; step two refreshes only when it is shown (onHiddenChanged).
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_container, mStepOneFragment, "stepone")
                .add(R.id.fl_container, mStepTwoFragment, "steptwo")
                .show(mStepOneFragment)
                .hide(mStepTwoFragment)
                .commitAllowingStateLoss();

        mApi.realApprovePage(50, SPUtils.getInstance().getString("user_id"));
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == -1) {
                Toast.makeText(BaseAuthenActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
                return;
            }
            switch (msg.what) {
                case 50:
                    UdCreditResultDto dto = mGson.fromJson(msg.obj.toString(), UdCreditResultDto.class);
                    if (dto.isSuccess()) {
                        mUdResultDto = dto;
                        mStepOneFragment.fillIn();
                    } else {
                        Toast.makeText(BaseAuthenActivity.this, dto.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 51:
                    AddCardResultDTO result = mGson.fromJson(msg.obj.toString(), AddCardResultDTO.class);
                    if (result.isSuccess()) {
                        // Later steps (bank card, operator) read the name and ID number from here,
                        // as LoginActivity stores them.
                        SPUtils.getInstance().put("user_name", mUdResultDto.getId_name());
                        SPUtils.getInstance().put("user_idcard", mUdResultDto.getId_no());
                        // The server moves user_status to 1; MainActivity reads it again on resume.
                        Toast.makeText(BaseAuthenActivity.this, "个人信息认证成功!", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(BaseAuthenActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    public UdCreditResultDto getUdResultDto() {
        return mUdResultDto;
    }

    /**
     * Called by step one once its input is complete. The dto gets the ID-card photos just
     * uploaded and the card's name and number, so step two shows those.
     */
    public void showStepTwo(String foreImgUrl, String backImgUrl, String realName, String idCardNo) {
        JsonObject json = mUdResultDto == null ? new JsonObject() : mGson.toJsonTree(mUdResultDto).getAsJsonObject();
        json.addProperty("url_frontcard", foreImgUrl);
        json.addProperty("url_backcard", backImgUrl);
        json.addProperty("id_name", realName);
        json.addProperty("id_no", idCardNo);
        mUdResultDto = mGson.fromJson(json, UdCreditResultDto.class);
        showFragment(mStepTwoFragment, true);
    }

    public void postData2Server() {
        RealApprove realApprove = new RealApprove();
        realApprove.setRealName(mUdResultDto.getId_name());
        realApprove.setIdCardNo(mUdResultDto.getId_no());
        realApprove.setAddress(mStepOneFragment.getNowAddr());
        realApprove.setProvinceName(mStepOneFragment.getAddrPart(0));
        realApprove.setCityName(mStepOneFragment.getAddrPart(1));
        realApprove.setCountryName(mStepOneFragment.getAddrPart(2));
        realApprove.setDetailAddr(mStepOneFragment.getDetailAddr());
        realApprove.setEducation(mStepOneFragment.getEducation());
        realApprove.setJob(mStepOneFragment.getJob());
        realApprove.setIdCardForeImg(mUdResultDto.getUrl_frontcard());
        realApprove.setIdCardBackImg(mUdResultDto.getUrl_backcard());
        // No card reading or live photo happens on this device, so these stay empty.
        realApprove.setSex("");
        realApprove.setBranchIssued("");
        realApprove.setNation("");
        realApprove.setStartCard("");
        realApprove.setBirthdate("");
        realApprove.setIdCradFaceImg("");
        realApprove.setLivePhotoImg(mUdResultDto.getUrl_photoliving() == null ? "" : mUdResultDto.getUrl_photoliving());
        mApi.faceRecognise(51, realApprove);
    }

    @OnClick({R.id.iv_back})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
