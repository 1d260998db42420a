/*
 * Holds another user's profile reply: a status, a message and a DataBean with just the picture and
 * the nickname, both read only.
 */
package com.valrotro.yq.activitys.findout.bean;

/**
 * Another user's profile, as read by the comment screen.
 */
public class UserBean {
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
        private String picture;
        private String nickname;

        public String getPicture() {
            return picture;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
