/*
 * Reply that wraps an int status, a message and a list of banks, each with a code and a name. Only
 * the inner DataBean extends BaseBean; the outer reply does not.
 */
package com.valrotro.yq.activitys.me.bean;

import com.valrotro.yq.base.BaseBean;

import java.util.List;

/**
 * Banks the user can pick.
 */
public class BankBean {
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

    public static class DataBean extends BaseBean {
        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }
    }
}
