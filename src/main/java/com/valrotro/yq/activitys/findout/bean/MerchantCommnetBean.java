/*
 * Holds a set of shop reviews: a status, a message, the review rows and a total count. Each
 * RowsBean is read only and keeps its score and creation time as strings.
 */
package com.valrotro.yq.activitys.findout.bean;

import java.util.List;

/**
 * Reviews of a shop (/customer/shop/listOfReview).
 */
public class MerchantCommnetBean {
    private int status;
    private String msg;
    private List<RowsBean> rows;
    /**
     * total is a count of its own and is not derived from the size of rows.
     */
    private int total;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public static class RowsBean {
        private String picture;
        private String nickname;
        private String context;
        private String score;
        private String createtime;
        private String userId;

        public String getPicture() {
            return picture;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContext() {
            return context;
        }

        public String getScore() {
            return score;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getUserId() {
            return userId;
        }
    }
}
