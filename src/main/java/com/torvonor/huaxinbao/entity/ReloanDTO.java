/*
 * Holds the re-loan page reply: a success flag, a message, the loan amount, two repay times,
 * overdue days and amount, fee and loan number. Every value, numeric ones included, is a string.
 */
package com.torvonor.huaxinbao.entity;

/** Reply to enterReloanPage. */
public class ReloanDTO {

    private boolean success;
    private String msg;
    private String loanAmount;
    /**
     * Two repay times are carried side by side; this class does not interpret either of them.
     */
    private String shouldRepayTime1;
    private String shouldRepayTime2;
    private String overdueDays;
    private String overdueAmount;
    private String poundage;
    private String loanNum;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getLoanAmount() {
        return loanAmount;
    }

    public String getShouldRepayTime1() {
        return shouldRepayTime1;
    }

    public String getShouldRepayTime2() {
        return shouldRepayTime2;
    }

    public String getOverdueDays() {
        return overdueDays;
    }

    public String getOverdueAmount() {
        return overdueAmount;
    }

    public String getPoundage() {
        return poundage;
    }

    public String getLoanNum() {
        return loanNum;
    }
}
