/*
 * Drives the main screen's bottom tab bar. initViews creates the home, authentication, repayment
 * and mine fragments, pushes them onto mFragStack in that order, and adds them all to one
 * container with only home shown. Tab clicks update the bar icons through refreshBottomMenu and
 * switch the fragment through showFragment. Indexes 0, 1 and 3 stand for home, authentication and
 * mine. onBackPressed ends the process only after two back presses within two seconds.
 */
package com.torvonor.huaxinbao.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.view.fragment.AuthenFragment;
import com.torvonor.huaxinbao.view.fragment.HomeFragment;
import com.torvonor.huaxinbao.view.fragment.MineFragment;
import com.torvonor.huaxinbao.view.fragment.RepaymentFragment;

import java.util.Stack;

public abstract class BaseMainActivity extends BaseActivity {
    /**
     * These six views are assigned by BaseMainActivity_ViewBinding and become null after it
     * unbinds.
     */
    @BindView(R.id.iv_borrow)
    ImageView mIvBorrow;
    @BindView(R.id.tv_borrow)
    TextView mTvBorrow;
    @BindView(R.id.iv_authen)
    ImageView mIvAuthen;
    @BindView(R.id.tv_authen)
    TextView mTvAuthen;
    @BindView(R.id.iv_mine)
    ImageView mIvMine;
    @BindView(R.id.tv_mine)
    TextView mTvMine;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; starting at 0 makes
     * the first press show the hint.
     */
    private long exitTime=0;


    protected AuthenFragment mAuthenFragment;
    protected HomeFragment mHomeFragment;
    protected MineFragment mMineFragment;
    protected RepaymentFragment mRepaymentFragment;

    @Override
    protected void initViews() {
        BarUtils.setStatusBarAlpha(this,60);
        mFragStack = new Stack<>();
        mHomeFragment = new HomeFragment();
        mMineFragment = new MineFragment();
        mRepaymentFragment = new RepaymentFragment();
        mAuthenFragment = new AuthenFragment();

        // The order of these adds fixes each fragment's index: home 0, authen 1, repayment 2, mine
        // 3. refreshBottomMenu and getCurrentVisiableFrag use the same numbers.
        mFragStack.add(mHomeFragment);
        mFragStack.add(mAuthenFragment);

        mFragStack.add(mRepaymentFragment);
        mFragStack.add(mMineFragment);

        // All four fragments stay attached and are only shown or hidden, so each keeps its views
        // while another tab is active. commitAllowingStateLoss avoids an exception if state was
        // already saved, but the change may then be lost on restore.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fl_container, mHomeFragment, "home")
                .add(R.id.fl_container, mMineFragment, "mine")
                .add(R.id.fl_container, mRepaymentFragment, "repayment")
                .add(R.id.fl_container, mAuthenFragment, "authen")
                .show(mHomeFragment)
                .hide(mMineFragment)
                .hide(mRepaymentFragment)
                .hide(mAuthenFragment)
                .commitAllowingStateLoss();
        refreshBottomMenu(0);
    }

    @OnClick({R.id.ll_borrow, R.id.ll_mine,  R.id.ll_authen,})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_borrow:
                refreshBottomMenu(0);
                showFragment(mHomeFragment, true);
                break;
            case R.id.ll_authen:
                refreshBottomMenu(1);
                showFragment(mAuthenFragment, true);
                break;

            case R.id.ll_mine:
                refreshBottomMenu(3);
                showFragment(mMineFragment, true);
                break;
            default:
                break;
        }
    }
    /**
     * 获取目前可见的 fragment
     */
    public int getCurrentVisiableFrag() {
        // Scans every fragment and keeps the last visible index; with none visible it returns 0,
        // the same as home. Example: if only mine is visible, the loop ends with index 3.
        int index = 0;
        for (int i = 0; i < mFragStack.size(); i++) {
            if (mFragStack.get(i).isVisible()) {
                index = i;
            }
        }
        return index;
    }

    /**
     * 刷新底部 menu
     *
     * @param index 第几个 tab
     */
    public void refreshBottomMenu(int index) {
        // 先将所有的图片设置为没选中
        mIvBorrow.setImageResource(R.drawable.icon_home_unselected);
        mTvBorrow.setTextColor(getResources().getColor(R.color.color_07A0B7));

        mIvAuthen.setImageResource(R.drawable.icon_home_authen_unselected);
        mTvAuthen.setTextColor(getResources().getColor(R.color.color_07A0B7));

        mIvMine.setImageResource(R.drawable.icon_home_mine_unselected);
        mTvMine.setTextColor(getResources().getColor(R.color.color_07A0B7));

        // Indexes other than 0, 1 and 3 leave every tab unselected; for example, 2 marks none.
        switch (index) {
            case 0:
                mIvBorrow.setImageResource(R.drawable.icon_home_selected);
                mTvBorrow.setTextColor(getResources().getColor(R.color.color_07A0B7));
                break;
            case 1:
                mIvAuthen.setImageResource(R.drawable.icon_home_authen_selected);
                mTvAuthen.setTextColor(getResources().getColor(R.color.color_07A0B7));
                break;

            case 3:
                mIvMine.setImageResource(R.drawable.icon_home_mine_selected);
                mTvMine.setTextColor(getResources().getColor(R.color.color_07A0B7));
                break;
            default:
                break;

        }
    }



    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms sets exitTime to 10000. A second press at 11500 ms differs
        // by 1500, not over 2000, so the process is killed. A press at 12500 ms instead would show
        // the hint again.
        if ((System.currentTimeMillis()-exitTime) > 2000){
            Toast.makeText(this, "再按一次退出程序",Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
              /*彻底退出：直接杀死进程*/
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }
    }

}
