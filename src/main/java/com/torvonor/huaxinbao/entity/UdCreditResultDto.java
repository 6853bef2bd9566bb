/*
 * Holds the real-name page reply: a success flag, a message, name and identity number, three image
 * URLs, an int status, and address, education, job and detail address. Field names with
 * underscores match the reply keys as they stand.
 */
package com.torvonor.huaxinbao.entity;

/** Reply to realApprovePage: stored real-name data and the verification status. */
public class UdCreditResultDto {

    private boolean success;
    private String msg;
    private String id_name;
    private String id_no;
    /**
     * The three image fields are URL strings, not image data.
     */
    private String url_photoliving;
    private String url_frontcard;
    private String url_backcard;
    /**
     * The status is an int whose values are not named in this class; callers compare it against
     * their own codes.
     */
    private int userStatus;
    private String address;
    private String education;
    private String job;
    private String detailAddr;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getId_name() {
        return id_name;
    }

    public String getId_no() {
        return id_no;
    }

    public String getUrl_photoliving() {
        return url_photoliving;
    }

    public String getUrl_frontcard() {
        return url_frontcard;
    }

    public String getUrl_backcard() {
        return url_backcard;
    }

    public int getUserStatus() {
        return userStatus;
    }

    public String getAddress() {
        return address;
    }

    public String getEducation() {
        return education;
    }

    public String getJob() {
        return job;
    }

    public String getDetailAddr() {
        return detailAddr;
    }
}
