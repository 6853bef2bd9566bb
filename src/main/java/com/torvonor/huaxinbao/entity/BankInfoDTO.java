/*
 * Holds a success flag, a message and a list of banks, each with an id and a display name.
 */
package com.torvonor.huaxinbao.entity;

import java.io.Serializable;
import java.util.List;

/** Reply to bankInfo (the bank list). */
public class BankInfoDTO {

    private boolean success;
    private String msg;
    private List<BankXFsBean> bankXFs;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<BankXFsBean> getBankXFs() {
        return bankXFs;
    }

    /**
     * Serializable, so a chosen bank can travel through an Intent or Bundle.
     */
    public static class BankXFsBean implements Serializable {
        private String id;
        private String bankName;

        public String getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }
    }
}
