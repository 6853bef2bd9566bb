/*
 * Holds a success flag, a message and a list of loan records. Each record keeps every value as a
 * string, amounts and times included, so callers parse or format them.
 */
package com.torvonor.huaxinbao.entity;

import java.io.Serializable;
import java.util.List;

/** Reply to getLoanRecords. */
public class LoanRecordListDTO {

    private boolean success;
    private String msg;
    private List<LoanListBean> loanList;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<LoanListBean> getLoanList() {
        return loanList;
    }

    /**
     * Serializable, so a whole record can be passed to another screen through an Intent or Bundle.
     */
    public static class LoanListBean implements Serializable {
        private String id;
        private String bankName;
        private String bankNo;
        /**
         * Amounts are strings, not numbers. A null or empty one can be turned into "0" for display
         * with StringUtil.replaceNullToZero.
         */
        private String shouldRepayAmount;
        /**
         * These overdue, status, flag and reloan values are text codes; this class does not
         * interpret them.
         */
        private String isOverdue;
        private String status;
        private String flag;
        /**
         * Times are stored exactly as received, with no parsing or time zone handling here.
         */
        private String applyTime;
        private String shouldRepayTime;
        private String loanTime;
        private String loanAmount;
        /**
         * Fee, overdue amount and interest are also strings, so arithmetic on them needs parsing
         * first.
         */
        private String poundage;
        private String overdueAmount;
        private String reloanFlag;
        private String interest;

        public String getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankNo() {
            return bankNo;
        }

        public String getShouldRepayAmount() {
            return shouldRepayAmount;
        }

        public String getIsOverdue() {
            return isOverdue;
        }

        public String getStatus() {
            return status;
        }

        public String getFlag() {
            return flag;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getShouldRepayTime() {
            return shouldRepayTime;
        }

        public String getLoanTime() {
            return loanTime;
        }

        public String getLoanAmount() {
            return loanAmount;
        }

        public String getPoundage() {
            return poundage;
        }

        public String getOverdueAmount() {
            return overdueAmount;
        }

        public String getReloanFlag() {
            return reloanFlag;
        }

        public String getInterest() {
            return interest;
        }
    }
}
