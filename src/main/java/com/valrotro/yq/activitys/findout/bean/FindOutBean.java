/*
 * Gson target for a page of find-out articles: a status and msg envelope and a rows list, each row
 * an author, tags, counts and place. The rows and tags extend BaseBean, while the envelope does
 * not. Every value is read-only after parsing.
 */
package com.valrotro.yq.activitys.findout.bean;

import com.valrotro.yq.base.BaseBean;

import java.util.List;

/**
 * Find-out article list (/customer/explorenote/list).
 */
public class FindOutBean {
    private int status;
    private String msg;
    /**
     * The list sits under rows here, not data as in the coupon bean, so the field name must stay
     * rows.
     */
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
     * Field names must match the server's keys exactly, because Gson fills them by name.
     */
    public static class RowsBean extends BaseBean {
        private String id;
        private String nickname;
        private String picture;
        /**
         * Null when the key is absent, so callers should check it before iterating.
         */
        private List<MasterBean> master;
        /**
         * Counts, distance and time arrive as text, so any arithmetic on them needs a parse first.
         */
        private String zannum;
        private String img;
        private String title;
        private String info;
        private String distance;
        private String address;
        private String createtime;

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getPicture() {
            return picture;
        }

        public List<MasterBean> getMaster() {
            return master;
        }

        public String getZannum() {
            return zannum;
        }

        public String getImg() {
            return img;
        }

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }

        public String getDistance() {
            return distance;
        }

        public String getAddress() {
            return address;
        }

        public String getCreatetime() {
            return createtime;
        }

        public static class MasterBean extends BaseBean {
            private String tagname;

            public String getTagname() {
                return tagname;
            }
        }
    }
}
