package com.valrotro.yq.activitys.login;

/**
 * Login or SMS error reply; data.time is the SMS countdown.
 */
public class PhoneErrorBean {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int time;

        public int getTime() {
            return time;
        }
    }
}
