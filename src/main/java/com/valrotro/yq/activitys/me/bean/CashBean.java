/*
 * Reply for the balance screen: the pay-password flag is an int and the balance is a String, so
 * any arithmetic on the balance needs parsing first.
 */
package com.valrotro.yq.activitys.me.bean;

/**
 * The user's balance; paypwd 0 = no pay password yet.
 */
public class CashBean {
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
        private int paypwd;
        private String balance;

        public int getPaypwd() {
            return paypwd;
        }

        public String getBalance() {
            return balance;
        }
    }
}
