/*
 * Holds a success flag, a message and the URL string the reply returns for uploading.
 */
package com.torvonor.huaxinbao.entity;

/** Reply to getUploadUrl. */
public class UploadUrlDto {

    private boolean success;
    private String msg;
    private String url;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }
}
