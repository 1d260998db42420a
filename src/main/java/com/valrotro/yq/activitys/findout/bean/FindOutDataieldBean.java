/*
 * Gson target for one find-out article's detail: the status and msg envelope with a single data
 * object rather than a list. DataBean joins the article's flags, counters, body and images with
 * its shop, its location and its author. Only the like flag, the collect flag, the like count and
 * the review count have setters, so callers can change those four after parsing, while every other
 * field stays read-only.
 */
package com.valrotro.yq.activitys.findout.bean;

import java.util.List;

/**
 * Find-out article detail (/customer/explorenote/detail).
 */
public class FindOutDataieldBean {
    private int status;
    private String msg;
    /**
     * A single object, not a list as in the list beans; it is null when the key is absent.
     */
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
        /**
         * Flags are kept as text; how they are read depends on the server's values, so they are
         * not parsed here.
         */
        private String iszan;
        private String iscollection;
        /**
         * Counters are Strings, so changing one through its setter needs a parse and a format back
         * to text.
         */
        private String zannum;
        private String reviewnum;
        private String readnum;
        private String collectionnum;
        private String title;
        private String createtime;
        /**
         * The article body as HTML text.
         */
        private String html;
        /**
         * img is one picture and imgs a list; either can be null independently.
         */
        private String img;
        private List<String> imgs;
        private String shopname;
        private String area;
        private String category;
        private String avgmoney;
        private String info;
        private String shopid;
        private String address;
        private String distance;
        /**
         * Coordinates are text and must be parsed before use in any map or distance code.
         */
        private String latitude;
        private String longitude;
        private String userid;
        private String picture;
        private String nickname;
        private String introduction;
        /**
         * Null when the article has no tags.
         */
        private List<MasterBean> master;

        public String getIszan() {
            return iszan;
        }

        public void setIszan(String iszan) {
            this.iszan = iszan;
        }

        public String getIscollection() {
            return iscollection;
        }

        public void setIscollection(String iscollection) {
            this.iscollection = iscollection;
        }

        public String getZannum() {
            return zannum;
        }

        public void setZannum(String zannum) {
            this.zannum = zannum;
        }

        public String getReviewnum() {
            return reviewnum;
        }

        public void setReviewnum(String reviewnum) {
            this.reviewnum = reviewnum;
        }

        public String getReadnum() {
            return readnum;
        }

        public String getCollectionnum() {
            return collectionnum;
        }

        public String getTitle() {
            return title;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getHtml() {
            return html;
        }

        public String getImg() {
            return img;
        }

        public List<String> getImgs() {
            return imgs;
        }

        public String getShopname() {
            return shopname;
        }

        public String getArea() {
            return area;
        }

        public String getCategory() {
            return category;
        }

        public String getAvgmoney() {
            return avgmoney;
        }

        public String getInfo() {
            return info;
        }

        public String getShopid() {
            return shopid;
        }

        public String getAddress() {
            return address;
        }

        public String getDistance() {
            return distance;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getUserid() {
            return userid;
        }

        public String getPicture() {
            return picture;
        }

        public String getNickname() {
            return nickname;
        }

        public String getIntroduction() {
            return introduction;
        }

        public List<MasterBean> getMaster() {
            return master;
        }

        /**
         * A separate class from FindOutBean's tag, and it does not extend BaseBean, so the two
         * cannot be used in each other's place.
         */
        public static class MasterBean {
            private String tagname;

            public String getTagname() {
                return tagname;
            }
        }
    }
}
