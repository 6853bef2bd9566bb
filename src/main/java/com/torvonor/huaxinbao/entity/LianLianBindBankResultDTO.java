/*
 * Holds the signing result's ret_code, ret_msg and no_agree values, with field names matching the
 * result's snake_case keys.
 */
package com.torvonor.huaxinbao.entity;

/** Result of the payment SDK's card signing. */
public class LianLianBindBankResultDTO {

    private String ret_code;
    private String ret_msg;
    private String no_agree;

    public String getRet_code() {
        return ret_code;
    }

    public String getRet_msg() {
        return ret_msg;
    }

    public String getNo_agree() {
        return no_agree;
    }
}
