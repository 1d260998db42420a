/*
 * Holds areas or business districts with their shop counts. Each entry has an id, a name and
 * shopnum as an int, with no setters, unlike ShopBean, whose count can be changed.
 */
package com.valrotro.yq.activitys.home.bean;

import java.util.List;

/**
 * Areas or business districts with their shop counts.
 */
public class CityShopBean {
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
        private String name;
        private int shopnum;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getShopnum() {
            return shopnum;
        }
    }
}
