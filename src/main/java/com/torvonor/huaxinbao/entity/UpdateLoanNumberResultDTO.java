/*
 * Holds a success flag, a message and the updated loan number, kept as a string.
 */
package com.torvonor.huaxinbao.entity;

/** Reply to updateLoanNumber. */
public class UpdateLoanNumberResultDTO {

    private boolean success;
    private String msg;
    private String loanNumber;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getLoanNumber() {
        return loanNumber;
    }
}
