/*
 * Second step of the basic authentication flow: it shows the identity data held by the host
 * BaseAuthenActivity and lets the user submit it. Each time the fragment turns visible, it reads
 * the activity's UdCreditResultDto, shows the name and id number, and loads three photos with
 * Glide. The confirm button hands submission back to the activity through postData2Server. The
 * fragment only works when attached to a BaseAuthenActivity.
 */
package com.torvonor.huaxinbao.view.fragment;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.conpoment.utils.StringUtil;
import com.torvonor.huaxinbao.entity.UdCreditResultDto;
import com.torvonor.huaxinbao.view.activity.BaseAuthenActivity;

public class BaseAuthenStepTwoFragment extends BaseFragment {


    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_idno)
    TextView mTvIdNum;
    @BindView(R.id.iv_livephoto)
    ImageView mIvLivePhoto;
    @BindView(R.id.iv_idcard_fore)
    ImageView mIvIdCardFore;
    @BindView(R.id.iv_idcard_back)
    ImageView mIvIdCardBack;
    @BindView(R.id.btn)
    Button mBtnConfirm;

    /**
     * Set in onAttach and used by both the visibility refresh and the click handler.
     */
    private BaseAuthenActivity mBaseAuthenActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is of any other type.
        mBaseAuthenActivity = (BaseAuthenActivity) context;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes only on the change to visible, so data the activity obtained after this
        // fragment was created appears when it is revealed.
        if (!hidden) {
            UdCreditResultDto udDto = mBaseAuthenActivity.getUdResultDto();
            if (udDto == null) {
                // No result yet: the views keep whatever they showed before.
                return;
            }
            mTvName.setText(StringUtil.replaceNull(udDto.getId_name()));
            mTvIdNum.setText(StringUtil.replaceNull(udDto.getId_no()));
            // The three images load asynchronously, with requests tied to the activity.
            Glide.with(mBaseAuthenActivity).load(udDto.getUrl_photoliving()).into(mIvLivePhoto);
            Glide.with(mBaseAuthenActivity).load(udDto.getUrl_frontcard()).into(mIvIdCardFore);
            Glide.with(mBaseAuthenActivity).load(udDto.getUrl_backcard()).into(mIvIdCardBack);
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.fragment_authen_base_steptwo;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Enter and exit both slide at the right edge. The transit and nextAnim arguments are
        // ignored.
        if (enter) {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_right_in);
        } else {
            return AnimationUtils.loadAnimation(getActivity(), R.anim.anim_right_out);
        }
    }


    @Override
    protected void initViews() {
        // The label is set in code and overrides any text given in the layout.
        mBtnConfirm.setText("确定");
    }

    @OnClick(R.id.btn)
    void onClicked(View view){
        // Only R.id.btn is wired to this handler, so the default branch is not reached through the
        // binding.
        switch (view.getId()){
            case R.id.btn:
                mBaseAuthenActivity.postData2Server();
                break;
            default:
                break;
        }
    }

}
