/*
 * Reply with an int status, a message and the user's cards. The outer status belongs to the reply,
 * while each card's own status field carries the default-card flag, so the two must not be
 * confused.
 */
package com.valrotro.yq.activitys.me.bean;

import java.util.List;

/**
 * The user's bank cards; status 2 = default card.
 */
public class BankCardBean {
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
        private int status;
        private String bankname;
        /**
         * The card number is kept as a String, so leading zeros and long digit runs stay as sent.
         */
        private String bankcard;

        public String getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getBankname() {
            return bankname;
        }

        public String getBankcard() {
            return bankcard;
        }
    }
}
