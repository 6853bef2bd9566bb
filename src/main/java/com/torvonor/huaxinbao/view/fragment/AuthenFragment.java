/*
 * Shows the user's progress through a five-step verification flow and sends them to the next
 * step's screen. Both setStep and the click handler read the same saved integer, user_status, from
 * SPUtils, so the labels, icons, count and button state shown, and the activity a tap opens, are
 * all picked from that one value. setStep repaints only when it is called, while the click path
 * reads the value afresh on each tap, so the two can disagree until setStep runs again. The
 * fragment keeps its host as a MainActivity and uses it for the login check before any navigation.
 */
package com.torvonor.huaxinbao.view.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.view.activity.BaseAuthenActivity;
import com.torvonor.huaxinbao.view.activity.BindCardActivity;
import com.torvonor.huaxinbao.view.activity.ContactAuthenActivity;
import com.torvonor.huaxinbao.view.activity.MainActivity;
import com.torvonor.huaxinbao.view.activity.OperatorAuthenActivity;
import com.torvonor.huaxinbao.view.activity.ZhiMaFenActivity_MoXie;

/**
 * desc: 认证Fragment
 */

public class AuthenFragment extends BaseFragment {


    /**
     * Every view field here is filled by AuthenFragment_ViewBinding and set back to null by its
     * unbind, so these fields can be used only between binding and unbind; outside that span they
     * throw NullPointerException.
     */
    @BindView(R.id.iv_info_authen)
    ImageView ivInfoAuthen;
    @BindView(R.id.iv_zhima_authen)
    ImageView ivZhimaAuthen;
    @BindView(R.id.iv_operator_authen)
    ImageView ivOperatorAuthen;
    @BindView(R.id.iv_contact_authen)
    ImageView ivContactAuthen;
    @BindView(R.id.iv_zhimafen_authen)
    ImageView mIvZhimafenAuthen;
    @BindView(R.id.tv_zhimafen)
    TextView mTvZhimafen;
    @BindView(R.id.tv_baseauthen)
    TextView mTvBaseAuthen;
    @BindView(R.id.tv_zhimaauthen)
    TextView mTvZhiMa;
    @BindView(R.id.tv_operateauthen)
    TextView mTvOperate;
    @BindView(R.id.tv_contact)
    TextView mTvContact;
    @BindView(R.id.btn)
    Button mBtn;
    @BindView(R.id.btn_authen)
    Button mBtnAuthen;
    @BindView(R.id.tv_authen_count)
    TextView mTvAuthenCount;
    @BindView(R.id.include_finish)
    View mViewFinish;
    @BindView(R.id.include_uninish)
    View mViewUnfinish;



    @Override
    protected int getContentView() {
        return R.layout.fragment_main_authen;
    }
    /**
     * Host stored in onAttach and used by onClicked for the login check.
     */
    private MainActivity mMainActivity;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast needs the host to be a MainActivity; attaching this fragment to any other
        // Context throws ClassCastException here.
        mMainActivity = (MainActivity) context;
    }

    @Override
    protected void initViews() {
        // Starting state shows the unfinished panel and hides the finished one; nothing in this
        // class switches them later, so setStep alone drives the progress display.
        mBtn.setText("开始认证");
        mViewFinish.setVisibility(View.GONE);
        mViewUnfinish.setVisibility(View.VISIBLE);
    }

    /***
     * 根据保存的用户认证状态刷新各认证项的显示:
     * -1 和 0 是未认证; 1:个人信息认证完成; 2:绑定银行卡完成; 3:运营商认证完成;
     * 4:紧急联系人认证完成; 5:所有认证完成; 6:芝麻分认证中
     */
    public void setStep() {
        // Each case writes every label, icon, count and button it owns, not only the ones that
        // change, so a later call after the status drops (say from 3 back to 1) leaves no stale
        // ticks. A value outside -1 to 6 matches no case and leaves the views as they were.
        switch (SPUtils.getInstance().getInt("user_status")) {
            case -1:
            case 0:
                mTvBaseAuthen.setText("未完成");
                mTvZhiMa.setText("未完成");
                mTvOperate.setText("未完成");
                mTvContact.setText("未完成");
                mTvZhimafen.setText("未完成");
                ivInfoAuthen.setImageResource(R.drawable.icon_authen_info_unselect);
                ivZhimaAuthen.setImageResource(R.drawable.icon_bindcard_unselect);
                ivOperatorAuthen.setImageResource(R.drawable.icon_authen_operat_unselect);
                ivContactAuthen.setImageResource(R.drawable.icon_authen_contact_unselect);
                mIvZhimafenAuthen.setImageResource(R.drawable.icon_authen_zhima_unselect);
                // The count is the number of finished steps: 0 here, then 1 through 5 in the cases
                // below, except status 6.
                mTvAuthenCount.setText("0");
                mBtnAuthen.setText("所有认证通过才可激活额度");
                mBtnAuthen.setClickable(true);
                mBtn.setClickable(true);
                mBtn.setText("开始认证");
                break;
            case 1:
                mTvBaseAuthen.setText("已完成");
                ivInfoAuthen.setImageResource(R.drawable.icon_authen_info_select);
                mTvZhiMa.setText("未完成");
                mTvOperate.setText("未完成");
                mTvContact.setText("未完成");
                mTvZhimafen.setText("未完成");
                ivZhimaAuthen.setImageResource(R.drawable.icon_bindcard_unselect);
                ivOperatorAuthen.setImageResource(R.drawable.icon_authen_operat_unselect);
                ivContactAuthen.setImageResource(R.drawable.icon_authen_contact_unselect);
                mIvZhimafenAuthen.setImageResource(R.drawable.icon_authen_zhima_unselect);
                mTvAuthenCount.setText("1");
                mBtnAuthen.setText("所有认证通过才可激活额度");
                mBtnAuthen.setClickable(true);
                mBtn.setClickable(true);
                mBtn.setText("开始认证");
                break;
            case 2:
                mTvBaseAuthen.setText("已完成");
                mTvZhiMa.setText("已完成");
                ivInfoAuthen.setImageResource(R.drawable.icon_authen_info_select);
                ivZhimaAuthen.setImageResource(R.drawable.icon_bindcard_select);
                mTvOperate.setText("未完成");
                mTvContact.setText("未完成");
                mTvZhimafen.setText("未完成");
                ivOperatorAuthen.setImageResource(R.drawable.icon_authen_operat_unselect);
                ivContactAuthen.setImageResource(R.drawable.icon_authen_contact_unselect);
                mIvZhimafenAuthen.setImageResource(R.drawable.icon_authen_zhima_unselect);
                mTvAuthenCount.setText("2");
                mBtnAuthen.setText("所有认证通过才可激活额度");
                mBtnAuthen.setClickable(true);
                mBtn.setClickable(true);
                mBtn.setText("开始认证");
                break;
            case 3:
                mTvBaseAuthen.setText("已完成");
                mTvZhiMa.setText("已完成");
                mTvOperate.setText("已完成");
                ivInfoAuthen.setImageResource(R.drawable.icon_authen_info_select);
                ivZhimaAuthen.setImageResource(R.drawable.icon_bindcard_select);
                ivOperatorAuthen.setImageResource(R.drawable.icon_authen_operat_select);
                mTvContact.setText("未完成");
                mTvZhimafen.setText("未完成");
                ivContactAuthen.setImageResource(R.drawable.icon_authen_contact_unselect);
                mIvZhimafenAuthen.setImageResource(R.drawable.icon_authen_zhima_unselect);
                mTvAuthenCount.setText("3");
                mBtnAuthen.setText("所有认证通过才可激活额度");
                mBtnAuthen.setClickable(true);
                mBtn.setClickable(true);
                mBtn.setText("开始认证");
                break;
            case 4:
                mTvBaseAuthen.setText("已完成");
                mTvZhiMa.setText("已完成");
                mTvOperate.setText("已完成");
                mTvContact.setText("已完成");
                mTvZhimafen.setText("未完成");
                ivInfoAuthen.setImageResource(R.drawable.icon_authen_info_select);
                ivZhimaAuthen.setImageResource(R.drawable.icon_bindcard_select);
                ivOperatorAuthen.setImageResource(R.drawable.icon_authen_operat_select);
                ivContactAuthen.setImageResource(R.drawable.icon_authen_contact_select);
                mIvZhimafenAuthen.setImageResource(R.drawable.icon_authen_zhima_unselect);
                mTvAuthenCount.setText("4");
                mBtnAuthen.setText("所有认证通过才可激活额度");
                mBtnAuthen.setClickable(true);
                mBtn.setClickable(true);
                mBtn.setText("开始认证");
                break;
            case 5:
                mTvBaseAuthen.setText("已完成");
                mTvZhiMa.setText("已完成");
                mTvOperate.setText("已完成");
                mTvContact.setText("已完成");
                mTvZhimafen.setText("已完成");
                ivInfoAuthen.setImageResource(R.drawable.icon_authen_info_select);
                ivZhimaAuthen.setImageResource(R.drawable.icon_bindcard_select);
                ivOperatorAuthen.setImageResource(R.drawable.icon_authen_operat_select);
                ivContactAuthen.setImageResource(R.drawable.icon_authen_contact_select);
                mIvZhimafenAuthen.setImageResource(R.drawable.icon_authen_zhima_select);
                mTvAuthenCount.setText("5");
                mBtnAuthen.setText("恭喜您已完成所有认证");
                // Both buttons stop taking taps once all five steps are done, so onClicked is not
                // reached through them for status 5.
                mBtnAuthen.setClickable(false);
                mBtn.setClickable(false);
                mBtn.setText("认证完成");
                break;
            case 6:
                mTvBaseAuthen.setText("已完成");
                mTvZhiMa.setText("已完成");
                mTvOperate.setText("已完成");
                mTvContact.setText("已完成");
                // Status 6 marks the last step as in progress: the first four steps show done, the
                // fifth keeps its unselected icon, the count stays at 4 rather than 5, and both
                // buttons remain active.
                mTvZhimafen.setText("认证中");
                ivInfoAuthen.setImageResource(R.drawable.icon_authen_info_select);
                ivZhimaAuthen.setImageResource(R.drawable.icon_bindcard_select);
                ivOperatorAuthen.setImageResource(R.drawable.icon_authen_operat_select);
                ivContactAuthen.setImageResource(R.drawable.icon_authen_contact_select);
                mIvZhimafenAuthen.setImageResource(R.drawable.icon_authen_zhima_unselect);
                mTvAuthenCount.setText("4");
                mBtnAuthen.setText("所有认证通过才可激活额度");
                mBtnAuthen.setClickable(true);
                mBtn.setClickable(true);
                mBtn.setText("开始认证");
                break;

        }
    }

    /**
     * Both buttons share this handler; a tap routes anywhere only when
     * mMainActivity.ifNotLoginTurnToLogin returns true.
     */
    @OnClick({R.id.btn, R.id.btn_authen})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btn:
            case R.id.btn_authen:
                if (mMainActivity.ifNotLoginTurnToLogin()) {
                    // Status n opens the screen for step n+1, for example status 2 opens
                    // OperatorAuthenActivity and status 4 opens ZhiMaFenActivity_MoXie; -1 and 0
                    // both start at BaseAuthenActivity.
                    switch (SPUtils.getInstance().getInt("user_status")) {
                        case -1:
                        case 0:
                            ((MainActivity) getActivity()).startAcvityWithNoData(getActivity(), BaseAuthenActivity.class);
                            break;
                        case 1:
                            ((MainActivity) getActivity()).startAcvityWithNoData(getActivity(), BindCardActivity.class);
                            break;
                        case 2:
                            ((MainActivity) getActivity()).startAcvityWithNoData(getActivity(), OperatorAuthenActivity.class);
                            break;
                        case 3:
                            ((MainActivity) getActivity()).startAcvityWithNoData(getActivity(), ContactAuthenActivity.class);
                            break;
                        case 4:
                            ((MainActivity) getActivity()).startAcvityWithNoData(getActivity(), ZhiMaFenActivity_MoXie.class);
                            break;
                        // Any other status, including 6 whose buttons are still clickable, sends
                        // the user back to BaseAuthenActivity.
                        default:
                            ((MainActivity) getActivity()).startAcvityWithNoData(getActivity(), BaseAuthenActivity.class);
                            break;
                    }
                }
                break;
        }
    }
}
