/*
 * Holds the list of coupons recommended after a payment. Each coupon has an id, a title, a value
 * with its explaining text, and an end time for use.
 */
package com.valrotro.yq.activitys.findout.bean;

import java.util.List;

/**
 * Recommended coupons after paying (/customer/shop/listOfTicketByRecommend).
 */
public class PaySucceedBean {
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
        private String title;
        private String valexplain;
        /**
         * useendtime is the only numeric field of a coupon and is held as a long, while val stays
         * a string.
         */
        private long useendtime;
        private String val;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getValexplain() {
            return valexplain;
        }

        public long getUseendtime() {
            return useendtime;
        }

        public String getVal() {
            return val;
        }
    }
}
