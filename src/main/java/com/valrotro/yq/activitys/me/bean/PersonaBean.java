/*
 * Profile reply: an int status, a message and one data object. The data mixes counts held as
 * Strings (fansnum, concernnum, receivenum) with ints (lvl, recipienternum, concern), a nullable
 * Integer sex and a double integral. It also holds two tag lists: master uses ShowAihaoTagBean
 * entries, and hobby uses the nested HobbyBean, which holds only a tag name.
 */
package com.valrotro.yq.activitys.me.bean;

import java.util.List;

/**
 * A user's profile.
 */
public class PersonaBean {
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
        private String id;
        private String picture;
        private String nickname;
        private String introduction;
        /**
         * Integer rather than int, so a missing sex stays null instead of 0; unboxing it, for
         * example by comparing it with an int using ==, throws a NullPointerException when it is
         * null.
         */
        private Integer sex;
        private int lvl;
        private String fansnum;
        private String concernnum;
        private double integral;
        private String balance;
        private String receivenum;
        private int recipienternum;
        private int concern;
        private List<ShowAihaoTagBean> master;
        private List<HobbyBean> hobby;

        public String getId() {
            return id;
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

        public Integer getSex() {
            return sex;
        }

        public int getLvl() {
            return lvl;
        }

        public String getFansnum() {
            return fansnum;
        }

        public String getConcernnum() {
            return concernnum;
        }

        public double getIntegral() {
            return integral;
        }

        public String getBalance() {
            return balance;
        }

        public String getReceivenum() {
            return receivenum;
        }

        public int getRecipienternum() {
            return recipienternum;
        }

        public int getConcern() {
            return concern;
        }

        public List<ShowAihaoTagBean> getMaster() {
            return master;
        }

        public List<HobbyBean> getHobby() {
            return hobby;
        }

        /**
         * Holds only a tag name, unlike ShowAihaoTagBean, which also carries a colour, so the two
         * hobby shapes are not interchangeable.
         */
        public static class HobbyBean {
            private String tagname;

            public String getTagname() {
                return tagname;
            }
        }
    }
}
