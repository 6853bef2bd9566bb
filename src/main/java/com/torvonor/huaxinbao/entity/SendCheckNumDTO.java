package com.torvonor.huaxinbao.entity;

/** Reply to the SMS code requests. */
public class SendCheckNumDTO {

    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
