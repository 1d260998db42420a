/*
 * Gson target for a shop's coupon list: the status and msg envelope plus a data list of coupon
 * rows. Fields have only getters apart from DataBean.receive.
 */
package com.valrotro.yq.activitys.findout.bean;

import java.util.List;

/**
 * Coupons of a shop (/customer/shop/listOfTicket).
 */
public class DiscountMerchantBean {
    /**
     * A primitive int, so it reads 0 when the key is absent.
     */
    private int status;
    private String msg;
    /**
     * Null when the answer has no data key.
     */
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

    /**
     * One coupon; every value, numeric ones included, is kept as text.
     */
    public static class DataBean {
        private String id;
        private String valexplain;
        private String receive;
        private String img;
        private String type;
        private String val;
        private String giveendtime;

        public String getId() {
            return id;
        }

        public String getValexplain() {
            return valexplain;
        }

        public String getReceive() {
            return receive;
        }

        /**
         * The only setter here, so receive is the one coupon value callers can change after
         * parsing.
         */
        public void setReceive(String receive) {
            this.receive = receive;
        }

        public String getImg() {
            return img;
        }

        public String getType() {
            return type;
        }

        public String getVal() {
            return val;
        }

        public String getGiveendtime() {
            return giveendtime;
        }
    }
}
