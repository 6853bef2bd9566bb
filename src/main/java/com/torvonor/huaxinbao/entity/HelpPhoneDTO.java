package com.torvonor.huaxinbao.entity;

/** Reply to helpPhone; msg is the service phone number. */
public class HelpPhoneDTO {

    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
