/*
 * Gson target for one page of an article's comments: the status and msg envelope plus rows, each
 * row holding the text, author, avatar and time. All fields are read-only.
 */
package com.valrotro.yq.activitys.findout.bean;

import java.util.List;

/**
 * Comments of a find-out article (/customer/explorenote/listOfReview).
 */
public class FindOutCommentBean {
    private int status;
    private String msg;
    /**
     * Null when the answer has no rows key.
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

    public static class RowsBean {
        private String content;
        private String nickname;
        private String createtime;
        private String picture;
        /**
         * Spelled userId with a capital I, unlike userid in the other beans; Gson matches case
         * exactly, so the key must be userId.
         */
        private String userId;

        public String getContent() {
            return content;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public String getPicture() {
            return picture;
        }

        public String getUserId() {
            return userId;
        }
    }
}
