/*
 * Write-only body for the signed-card query; PayUtils.queryLianLianSign fills user_id and sets
 * offset to "0".
 */
package com.torvonor.huaxinbao.entity;

/** Body of the signed-card list query. */
public class LianLianSignQueryDTO {

    private String user_id;
    private String offset;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }
}
