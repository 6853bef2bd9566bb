/*
 * Holds a success flag, a message and a list of title/content entries, exposed through getters
 * only.
 */
package com.torvonor.huaxinbao.entity;

import java.util.List;

/** Reply to aboutUs. */
public class AboutUsDTO {

    private boolean success;
    private String msg;
    /**
     * Stays null unless the reply fills it, so callers should check it before iterating.
     */
    private List<NewsTypeByInfoBean> newsTypeByInfo;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<NewsTypeByInfoBean> getNewsTypeByInfo() {
        return newsTypeByInfo;
    }

    /**
     * One entry of the list, with a title and text content, both strings.
     */
    public static class NewsTypeByInfoBean {
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
