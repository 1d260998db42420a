/*
 * Reply with an int status, a message and the returned image urls, which arrive as a list with one
 * url String per entry.
 */
package com.valrotro.yq.activitys.me.bean;

import java.util.List;

/**
 * Image upload reply.
 */
public class ImgBean {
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
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
