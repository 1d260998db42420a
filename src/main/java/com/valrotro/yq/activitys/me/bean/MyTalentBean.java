/*
 * Task-list reply with an int status, a message and rows. Every row field, including createtime,
 * distance and receivenum, is a String, so sorting or arithmetic needs parsing first; the rows
 * extend BaseBean while the reply does not.
 */
package com.valrotro.yq.activitys.me.bean;

import com.valrotro.yq.base.BaseBean;

import java.util.List;

/**
 * Task list (/customer/task/listOfShop, /customer/task/list).
 */
public class MyTalentBean {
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

    public static class RowsBean extends BaseBean {
        private String id;
        private String title;
        private String info;
        private String publisher;
        /**
         * Unlike the long creation times in the other beans here, this one is text and must be
         * parsed before it can be used as a time value.
         */
        private String createtime;
        private String distance;
        private String receivenum;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }

        public String getPublisher() {
            return publisher;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getDistance() {
            return distance;
        }

        public String getReceivenum() {
            return receivenum;
        }
    }
}
