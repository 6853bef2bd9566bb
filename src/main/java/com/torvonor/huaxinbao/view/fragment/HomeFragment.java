/*
 * Home tab of the app. When its view is created it requests the banner and the notices, and on
 * every resume it requests the user's limit. Replies arrive at mHandler, which fills the views.
 * The seek bar and the day group hold the amount and the term, which getMoney and getDay read both
 * when the borrow request is sent and again when its reply opens LoanActivity. Borrowing and the
 * record list both pass the activity's login check first.
 */
package com.torvonor.huaxinbao.view.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.taobao.library.VerticalBannerView;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.entity.AddCardResultDTO;
import com.torvonor.huaxinbao.entity.NoticeListDTO;
import com.torvonor.huaxinbao.request.Api;
import com.torvonor.huaxinbao.view.activity.LoanActivity;
import com.torvonor.huaxinbao.view.activity.LoanRecordActivity;
import com.torvonor.huaxinbao.view.activity.MainActivity;
import com.torvonor.huaxinbao.view.adapter.NoticeAdapter;

import java.util.List;
import java.util.Map;

/**
 * desc: 首页 (banner, limit, notices, amount and term, borrow)
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.iv_banner)
    ImageView mIvBanner;
    @BindView(R.id.vbv_notice)
    VerticalBannerView mVbvNotice;
    @BindView(R.id.tv_limit)
    TextView mTvLimit;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.sb_money)
    SeekBar mSbMoney;
    @BindView(R.id.rg_day)
    RadioGroup mRgDay;

    /**
     * Messages whose arg1 is -1 are ignored. The other cases match the request codes handed to
     * mApi below, with the reply JSON in msg.obj.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 != -1) {
                switch (msg.what) {
                    case 48:// bannerList: only the first banner is shown
                        // Parsed as an untyped map, so a missing "success" or "pptList" key gives
                        // null, which the checks below allow for.
                        Map<String, Object> banners = mGson.fromJson(msg.obj.toString(), Map.class);
                        List<Map<String, Object>> pptList = (List<Map<String, Object>>) banners.get("pptList");
                        if (Boolean.TRUE.equals(banners.get("success")) && pptList != null && pptList.size() > 0) {
                            Glide.with(HomeFragment.this).load(String.valueOf(pptList.get(0).get("imgUrl"))).into(mIvBanner);
                        }
                        break;
                    case 49:// limitMoney
                        Map<String, Object> limit = mGson.fromJson(msg.obj.toString(), Map.class);
                        if (Boolean.TRUE.equals(limit.get("success"))) {
                            // Gson reads untyped numbers as Double, so 5000 arrives as 5000.0 and
                            // is turned back into the int 5000 through its string.
                            int limitMoney = Double.valueOf(String.valueOf(limit.get("limitMoney"))).intValue();
                            mTvLimit.setText("我的额度: " + limitMoney + "元");
                            // steps of 100 yuan; the amount starts at the limit
                            mSbMoney.setMax(limitMoney / 100 - 1);
                            // Worked: a limit of 5000 gives a max of 49, and at progress 49
                            // getMoney returns (49+1)*100 = 5000.
                            mSbMoney.setProgress(mSbMoney.getMax());
                            mTvMoney.setText(getMoney() + "元");
                        }
                        break;
                    case 50:// noticeList
                        NoticeListDTO noticeListDTO = mGson.fromJson(msg.obj.toString(), NoticeListDTO.class);
                        if (noticeListDTO.isSuccess() && noticeListDTO.getNewsInfoList() != null && noticeListDTO.getNewsInfoList().size() > 0) {
                            mVbvNotice.setAdapter(new NoticeAdapter(noticeListDTO.getNewsInfoList()));
                            mVbvNotice.start();
                        }
                        break;
                    case 51:// whetherToLoan
                        AddCardResultDTO dto = mGson.fromJson(msg.obj.toString(), AddCardResultDTO.class);
                        if (dto.isSuccess()) {
                            // Amount and term are read again here from the current controls, not
                            // taken from the values that were sent with the request.
                            Intent intent = new Intent(getActivity(), LoanActivity.class);
                            intent.putExtra("money", String.valueOf(getMoney()));
                            intent.putExtra("date", String.valueOf(getDay()));
                            // 服务费: 0.1% of the amount per day, rounded down (1000元 15天 -> 15)
                            intent.putExtra("fee", String.valueOf(getMoney() * getDay() / 1000));
                            startActivity(intent);
                        } else {
                            // An unsuccessful reply shows the server's msg instead of opening the
                            // loan screen.
                            Toast.makeText(getActivity(), dto.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        }
    };
    /**
     * Created in initViews, so it stays null until the view exists.
     */
    private Api mApi;
    private Gson mGson = new Gson();

    @Override
    protected int getContentView() {
        return R.layout.fragment_main_home;
    }

    @Override
    protected void initViews() {
        mSbMoney.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mTvMoney.setText(getMoney() + "元");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mTvMoney.setText(getMoney() + "元");
        // Requests go out only after the views are bound. Banner and notices are asked once per
        // view creation, and the limit is asked in onResume.
        mApi = new Api(mHandler, getContext());
        mApi.bannerList(48);
        mApi.noticeList(50);
    }

    @Override
    public void onResume() {
        // onResume runs after onCreateView, so mApi is already set when the limit is requested.
        super.onResume();
        // the limit is the logged-in user's: ask again after a login or a repayment
        mApi.limitMoney(49);
    }

    private int getMoney() {
        // Progress 0 is 100元 and each step adds 100, so the amount is a multiple of 100. Worked:
        // progress 4 gives 500.
        return (mSbMoney.getProgress() + 1) * 100;
    }

    private int getDay() {
        // Any other checked id, including none, gives a 7-day term.
        return mRgDay.getCheckedRadioButtonId() == R.id.rb_day_15 ? 15 : 7;
    }

    @OnClick({R.id.btn_borrow, R.id.tv_loanrecord})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_borrow:
                // The request is sent only when the activity's login check returns true. Its reply
                // is handled in case 51.
                if (((MainActivity) getActivity()).ifNotLoginTurnToLogin()) {
                    // The user id is read from the shared preferences key "user_id" and sent with
                    // the amount and the term as strings.
                    mApi.whetherToLoan(51, SPUtils.getInstance().getString("user_id"), String.valueOf(getMoney()), String.valueOf(getDay()));
                }
                break;
            case R.id.tv_loanrecord:
                // the user's loans, where a loan is repaid or renewed
                if (((MainActivity) getActivity()).ifNotLoginTurnToLogin()) {
                    ((MainActivity) getActivity()).startAcvityWithNoData(getActivity(), LoanRecordActivity.class);
                }
                break;
        }
    }
}
