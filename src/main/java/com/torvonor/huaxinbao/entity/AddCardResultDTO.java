/*
 * Holds only a success flag and a message, with getters and no setters.
 */
package com.torvonor.huaxinbao.entity;

/** Generic success/msg reply. */
public class AddCardResultDTO {

    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
