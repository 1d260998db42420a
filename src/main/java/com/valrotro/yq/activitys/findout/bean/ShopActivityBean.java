/*
 * Holds a shop's activity list. Each entry has only a type and a title, both strings with no
 * setters, so entries can only be read once parsed.
 */
package com.valrotro.yq.activitys.findout.bean;

import java.util.List;

/**
 * Activities of a shop (/customer/shop/listOfActivity).
 */
public class ShopActivityBean {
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
        private String type;
        private String title;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }
    }
}
