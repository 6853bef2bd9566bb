/*
 * Holds a success flag, a message and a list of messages, each with sender, name and content text.
 */
package com.torvonor.huaxinbao.entity;

import java.util.List;

/** Reply to message/list. */
public class MessageListDTO {

    private boolean success;
    private String msg;
    private List<MessageListBean> messageList;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<MessageListBean> getMessageList() {
        return messageList;
    }

    /**
     * One message; all three fields are strings and stay null if the reply leaves them out.
     */
    public static class MessageListBean {
        private String sentUser;
        private String name;
        private String content;

        public String getSentUser() {
            return sentUser;
        }

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }
}
