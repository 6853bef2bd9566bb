package com.torvonor.huaxinbao.entity;

/** Result of a payment SDK payment. */
public class LianLianPayResultDTO {

    private String ret_code;
    private String ret_msg;

    public String getRet_code() {
        return ret_code;
    }

    public String getRet_msg() {
        return ret_msg;
    }
}
