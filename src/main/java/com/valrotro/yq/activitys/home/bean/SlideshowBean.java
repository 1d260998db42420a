/*
 * Holds the banner reply. Each entry has an id, the picture in image and the target link in http,
 * all strings, next to the reply's status and message.
 */
package com.valrotro.yq.activitys.home.bean;

import java.util.List;

/**
 * Banner reply (/customer/adv/list, /customer/adv/listOfAfterPay).
 */
public class SlideshowBean {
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
        private String id;
        private String http;
        private String image;

        public String getId() {
            return id;
        }

        public String getHttp() {
            return http;
        }

        public String getImage() {
            return image;
        }
    }
}
