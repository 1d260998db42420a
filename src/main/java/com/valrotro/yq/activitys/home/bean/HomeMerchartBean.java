/*
 * Holds the shop list reply, whose rows are the shops shown in lists and passed between screens.
 * Each RowsBean can be built field by field through its constructor, for example from a cached
 * row, as well as filled from the reply. All of its values are strings, the numbers included.
 */
package com.valrotro.yq.activitys.home.bean;

import com.valrotro.yq.base.BaseBean;

import java.util.List;

/**
 * Shop list reply (/customer/shop/list); rows are also cached in the SQLite table "merchart".
 */
public class HomeMerchartBean extends BaseBean {
    private int status;
    private String msg;
    private List<RowsBean> rows;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * A row must be Serializable to come back from MerchantListAty through getSerializableExtra,
     * as AddFindOutAtyTest reads it.
     */
    public static class RowsBean extends BaseBean {
        private String id;
        private String distance;
        private String title;
        private String address;
        /**
         * avgscore is a string here but a double in FindoutMerchantBean.DataBean.
         */
        private String avgscore;
        private String img;
        private String valexplain;
        private String zannum;
        private String avgmoney;
        private String info;
        private String area;
        private String city;
        private String category;

        /**
         * The thirteen arguments map in order to the fields of the same names, so a caller must
         * pass them in exactly this order; swapping two strings still compiles but mixes up the
         * fields.
         */
        public RowsBean(String id, String distance, String title, String address, String avgscore, String img, String valexplain, String zannum, String avgmoney, String info, String area, String city, String category) {
            this.id = id;
            this.distance = distance;
            this.title = title;
            this.address = address;
            this.avgscore = avgscore;
            this.img = img;
            this.valexplain = valexplain;
            this.zannum = zannum;
            this.avgmoney = avgmoney;
            this.info = info;
            this.area = area;
            this.city = city;
            this.category = category;
        }

        public String getId() {
            return id;
        }

        public String getDistance() {
            return distance;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public String getAvgscore() {
            return avgscore;
        }

        public String getImg() {
            return img;
        }

        public String getValexplain() {
            return valexplain;
        }

        public String getZannum() {
            return zannum;
        }

        public String getAvgmoney() {
            return avgmoney;
        }

        public String getInfo() {
            return info;
        }

        public String getArea() {
            return area;
        }

        public String getCity() {
            return city;
        }

        public String getCategory() {
            return category;
        }
    }
}
