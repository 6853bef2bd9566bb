/*
 * Holds a success flag, a message and a list of bank cards. Each card carries an id, bank name,
 * card number and default flag, all as strings.
 */
package com.torvonor.huaxinbao.entity;

import java.io.Serializable;
import java.util.List;

/** Reply to bankList. */
public class BankCardListDTO {

    private boolean success;
    private String msg;
    private List<BankListBean> bankList;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<BankListBean> getBankList() {
        return bankList;
    }

    /**
     * Serializable, so a single card can be passed between components in an Intent or Bundle.
     */
    public static class BankListBean implements Serializable {
        private String id;
        private String bankName;
        private String bankNo;
        /**
         * Kept as text; this class does not interpret its values.
         */
        private String defaultFlag;

        public String getId() {
            return id;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankNo() {
            return bankNo;
        }

        public String getDefaultFlag() {
            return defaultFlag;
        }
    }
}
