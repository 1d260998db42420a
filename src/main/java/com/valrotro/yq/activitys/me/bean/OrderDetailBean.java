/*
 * Order-detail reply: an int status, a message and one data object. The data mixes display text,
 * an average score as a double, two phone fields, a creation time as a long, an int pay type and
 * three money amounts as Strings.
 */
package com.valrotro.yq.activitys.me.bean;

/**
 * Order detail.
 */
public class OrderDetailBean {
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
        private String img;
        private String title;
        private String info;
        private double avgscore;
        private String address;
        private String id;
        private String userphone;
        private String phone;
        private long createtime;
        private int paytype;
        /**
         * The three amounts are Strings, so they are shown as sent and must be parsed before any
         * arithmetic; for example, "30.00" parses to 30.0.
         */
        private String money;
        private String discount;
        private String realmoney;

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }

        public double getAvgscore() {
            return avgscore;
        }

        public String getAddress() {
            return address;
        }

        public String getId() {
            return id;
        }

        public String getUserphone() {
            return userphone;
        }

        public String getPhone() {
            return phone;
        }

        public long getCreatetime() {
            return createtime;
        }

        public int getPaytype() {
            return paytype;
        }

        public String getMoney() {
            return money;
        }

        public String getDiscount() {
            return discount;
        }

        public String getRealmoney() {
            return realmoney;
        }
    }
}
