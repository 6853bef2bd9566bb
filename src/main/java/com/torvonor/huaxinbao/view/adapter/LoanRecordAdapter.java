/*
 * Fills one loan-record row from a LoanListBean. It sets the card label, the amount, the apply,
 * due and payout times, the status text and the interest, then decides whether the repay and renew
 * buttons show. Button clicks are registered with addOnClickListener, so the adapter's item-child
 * click listener receives them. Status, flags, amounts and times arrive as strings and are parsed
 * with Integer, Float and Long, so a non-numeric value throws NumberFormatException during
 * binding.
 */
package com.torvonor.huaxinbao.view.adapter;

import android.support.annotation.Nullable;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torvonor.huaxinbao.R;
import com.torvonor.huaxinbao.conpoment.utils.StringUtil;
import com.torvonor.huaxinbao.entity.LoanRecordListDTO;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

public class LoanRecordAdapter extends BaseQuickAdapter<LoanRecordListDTO.LoanListBean, BaseViewHolder> {
    public LoanRecordAdapter(@Nullable List<LoanRecordListDTO.LoanListBean> data) {
        super(R.layout.item_loanrecord, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LoanRecordListDTO.LoanListBean item) {
        // The bank number must have at least four characters, since the last four are cut out with
        // substring. For example, name N and number 1234567812345678 give "收款卡: N_5678". Empty
        // time fields show only their label.
        helper.setText(R.id.tv_receivecard, "收款卡: " + StringUtil.replaceNull(item.getBankName()) + "_" + item.getBankNo().substring
                (item.getBankNo().length() - 4, item.getBankNo().length()))

            //显示待还金额
                .setText(R.id.tv_money, "¥" + new DecimalFormat("#0.00").format(Float.valueOf(item.getShouldRepayAmount())))
                .setText(R.id.tv_borrowtime, "借款时间: " + (EmptyUtils.isEmpty(item.getApplyTime()) ? "" : TimeUtils.millis2String(Long.valueOf
                        (item.getApplyTime()), new SimpleDateFormat("yyyy-MM-dd HH:mm"))))
                .setText(R.id.tv_repaytime, "到期还款日: " + (EmptyUtils.isEmpty(item.getShouldRepayTime()) ? "" : TimeUtils.millis2String(Long.valueOf
                        (item.getShouldRepayTime()), new SimpleDateFormat("yyyy-MM-dd"))))
                .setText(R.id.tv_status, "借款状态: " + StringUtil.replaceNull(item.getFlag()))
                .setText(R.id.tv_cashflowtime, "打款时间: " + (EmptyUtils.isEmpty(item.getLoanTime()) ? "" : TimeUtils.millis2String(Long.valueOf(item
                        .getLoanTime()), new SimpleDateFormat("yyyy-MM-dd HH:mm"))))
                .setText(R.id.tv_apr, "利息：" + item.getInterest() + "元")
                .addOnClickListener(R.id.btn_protocol);
        // For a repaid record (status 3), the amount due set above is replaced with the total of
        // loan amount, poundage and overdue amount. For example, 1000 + 50 + 0 shows as
        // "¥1050.00". Every other status keeps shouldRepayAmount.
        if (Integer.valueOf(item.getStatus()) == 3) {//已经还款
            helper.setText(R.id.tv_money, "¥" + new DecimalFormat("#0.00").format(Float.valueOf(item.getLoanAmount()) + Float.valueOf(item
                    .getPoundage()) + Float.valueOf(item.getOverdueAmount())));//设置为还款总额
        }
        // Repay shows when reloanFlag is 0 only at status 2, and when reloanFlag is 1 at any
        // status except 3. For example, reloanFlag 1 with status 1 shows the button, while
        // reloanFlag 0 with status 1 hides it. Rows are recycled, so both branches set visibility
        // explicitly.
        if ((Integer.valueOf(item.getReloanFlag()) == 0 && Integer.valueOf(item.getStatus()) == 2) || (Integer.valueOf(item.getReloanFlag()) == 1 &&
                Integer.valueOf(item.getStatus()) != 3)) {
            helper.addOnClickListener(R.id.btn_repayment);
            helper.setVisible(R.id.btn_repayment, true);
        } else {
            helper.setVisible(R.id.btn_repayment, false);
        }

        //计算逾期天数
        if (!EmptyUtils.isEmpty(item.getShouldRepayTime())) {
            Calendar date = Calendar.getInstance();
            long duration = date.getTimeInMillis() - Long.valueOf(item.getShouldRepayTime());
            int diffday = (int) duration / (1000 * 60 * 60 * 24);
        }

        // Renew shows only at status 2 with isOverdue 0. Its text and its tag are both set to the
        // same label, and every other case hides the button so a recycled row does not keep it.
        if (Integer.parseInt(item.getStatus()) == 2 && Integer.parseInt(item.getIsOverdue()) == 0) {
            helper.addOnClickListener(R.id.btn_renew);
            helper.setVisible(R.id.btn_renew, true);
            helper.setText(R.id.btn_renew, "续借支付");
            helper.setTag(R.id.btn_renew, "续借支付");
        } else {
            helper.setVisible(R.id.btn_renew, false);
        }

    }


}
