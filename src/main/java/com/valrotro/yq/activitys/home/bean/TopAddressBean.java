/*
 * Holds a reply with an int status, a message and a list of id–name pairs, all read through
 * getters only; the class has no setters, so nothing in it changes the values once they are
 * filled.
 */
package com.valrotro.yq.activitys.home.bean;

import java.util.List;

/**
 * Top-level cities.
 */
public class TopAddressBean {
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

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
