/*
 * Holds a code and a message, both strings; unlike the other replies, it has no boolean success
 * flag.
 */
package com.torvonor.huaxinbao.entity;

/** Reply to confirmSesameApprove. */
public class ZhimaCallbackResultDTO {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
