/*
 * Plain data holder with a getter and setter for each of eight profile fields and no other logic.
 * Gson matches JSON keys to these field names exactly, so renaming a field stops it being filled.
 * A missing key leaves a String null and lvl or logintime 0.
 */
package cn.elbedor.zzuser;

/**
 * The logged-in user, filled by Gson from the login answer's "data" object and kept by
 * ZZUserHelper.
 */
public class ZZUser {

    private String picture;

    private String phone;

    private String nickname;

    private String introduction;

    /** The pay password / login key; empty when none is set. */
    private String key;

    private String userid;

    /**
     * A primitive int, so an absent value reads as 0, not null.
     */
    private int lvl;

    /**
     * A long, so an absent value reads as 0.
     */
    private long logintime;

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getLvl() {
        return lvl;
    }

    public void setLvl(int lvl) {
        this.lvl = lvl;
    }

    public long getLogintime() {
        return logintime;
    }

    public void setLogintime(long logintime) {
        this.logintime = logintime;
    }
}
