/*
 * Holds the scrolling notice reply. Each entry has the notice text in context plus a sourceid
 * string, both read only, next to the reply's status and message.
 */
package com.valrotro.yq.activitys.home.bean;

import java.util.List;

/**
 * Scrolling notice reply (/customer/inform/list).
 */
public class HomeAdvertisingBean {
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String context;
        private String sourceid;

        public String getContext() {
            return context;
        }

        public String getSourceid() {
            return sourceid;
        }
    }
}
