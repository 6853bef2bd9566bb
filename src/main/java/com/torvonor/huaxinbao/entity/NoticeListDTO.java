/*
 * Holds a success flag, a message and a list of notices, each with a title, content and the time
 * it was added.
 */
package com.torvonor.huaxinbao.entity;

import java.util.List;

/** Reply to newsInfo. */
public class NoticeListDTO {

    private boolean success;
    private String msg;
    private List<NewsInfoListBean> newsInfoList;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<NewsInfoListBean> getNewsInfoList() {
        return newsInfoList;
    }

    public static class NewsInfoListBean {
        private String title;
        private String content;
        /**
         * The time is a plain string; callers show it or parse it as they need.
         */
        private String addTime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getAddTime() {
            return addTime;
        }
    }
}
