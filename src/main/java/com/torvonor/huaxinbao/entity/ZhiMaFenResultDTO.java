package com.torvonor.huaxinbao.entity;

/** Reply to zhima_app; success is the text "true"/"false". */
public class ZhiMaFenResultDTO {

    private String success;
    private String data;

    public String getSuccess() {
        return success;
    }

    public String getData() {
        return data;
    }
}
