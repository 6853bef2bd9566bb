/*
 * Holds only the registration reply's success flag and message, read through getters.
 */
package com.torvonor.huaxinbao.entity;

/** Reply to regist. */
public class RegistDTO {

    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
