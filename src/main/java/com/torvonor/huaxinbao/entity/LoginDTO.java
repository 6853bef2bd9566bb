/*
 * Holds the login reply: success flag, message, token, the user's profile and the bound bank card.
 * Only getters exist, so instances are filled from the reply and not by code.
 */
package com.torvonor.huaxinbao.entity;

/** Reply to login. */
public class LoginDTO {

    private boolean success;
    private String msg;
    private String token;
    private UserBean user;
    /**
     * Null when the reply has no bank card.
     */
    private BankCardBean bankCard;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }

    public UserBean getUser() {
        return user;
    }

    public BankCardBean getBankCard() {
        return bankCard;
    }

    public static class UserBean {
        private String id;
        private String realName;
        private String phone;
        private String idcard;
        private String createdTime;
        /**
         * Status is an int, unlike the other user fields, which are strings.
         */
        private int status;

        public String getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        public String getPhone() {
            return phone;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * Carries only the bound card's number.
     */
    public static class BankCardBean {
        private String bankNo;

        public String getBankNo() {
            return bankNo;
        }
    }
}
