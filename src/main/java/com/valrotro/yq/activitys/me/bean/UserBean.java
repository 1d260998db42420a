/*
 * Profile data: a picture, a nickname, hobby tags as ShowAihaoTagBean entries, and personal fields
 * with sex and lvl as ints and the rest as Strings, including several address variants. The only
 * constructor sets just the nickname, so an instance built in code has every other field null or
 * 0.
 */
package com.valrotro.yq.activitys.me.bean;

import java.util.List;

/**
 * My own profile (the data object of the profile reply).
 */
public class UserBean {
    private String picture;
    private String nickname;
    private List<ShowAihaoTagBean> hobby;
    private String idbind;
    private String birthday;
    private int sex;
    private String hometown;
    private String address;
    private String receivingAddress;
    private String addressall;
    private String addressdetail;
    private String introduction;
    private int lvl;

    /**
     * Because this is the only constructor, the class has no no-argument constructor.
     */
    public UserBean(String nickname) {
        this.nickname = nickname;
    }

    public String getPicture() {
        return picture;
    }

    public String getNickname() {
        return nickname;
    }

    public List<ShowAihaoTagBean> getHobby() {
        return hobby;
    }

    public String getIdbind() {
        return idbind;
    }

    public String getBirthday() {
        return birthday;
    }

    public int getSex() {
        return sex;
    }

    public String getHometown() {
        return hometown;
    }

    public String getAddress() {
        return address;
    }

    public String getReceivingAddress() {
        return receivingAddress;
    }

    public String getAddressall() {
        return addressall;
    }

    public String getAddressdetail() {
        return addressdetail;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getLvl() {
        return lvl;
    }
}
