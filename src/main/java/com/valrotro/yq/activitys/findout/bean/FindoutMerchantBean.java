/*
 * Holds the shop detail reply: a status, a message and one DataBean with the shop's text,
 * pictures, score, contact and position. The outer getters only read. The inner bean also has
 * setters for zannum, iszan and collection, so a screen can change those three values in place
 * after the reply is parsed.
 */
package com.valrotro.yq.activitys.findout.bean;

import com.valrotro.yq.base.BaseBean;

import java.util.List;

/**
 * Shop detail (/customer/shop/detail).
 */
public class FindoutMerchantBean extends BaseBean {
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

    public static class DataBean extends BaseBean {
        private String id;
        private String title;
        private String avgmoney;
        private String info;
        private String zannum;
        private String iszan;
        private String collection;
        /**
         * img is a list of picture strings here, while HomeMerchartBean.RowsBean keeps img as a
         * single string.
         */
        private List<String> img;
        private String address;
        private String distance;
        /**
         * avgscore is the only numeric field of the shop; distance, coordinates, money and counts
         * are all kept as text.
         */
        private double avgscore;
        private String phone;
        private String latitude;
        private String longitude;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAvgmoney() {
            return avgmoney;
        }

        public String getInfo() {
            return info;
        }

        public String getZannum() {
            return zannum;
        }

        public void setZannum(String zannum) {
            this.zannum = zannum;
        }

        public String getIszan() {
            return iszan;
        }

        public void setIszan(String iszan) {
            this.iszan = iszan;
        }

        public String getCollection() {
            return collection;
        }

        public void setCollection(String collection) {
            this.collection = collection;
        }

        public List<String> getImg() {
            return img;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public double getAvgscore() {
            return avgscore;
        }

        public String getPhone() {
            return phone;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
