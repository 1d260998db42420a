/*
 * Holds one post and the fields of the user who wrote it. Only zannum, iszan and concern have
 * setters, so those three can be changed in place after the object is built, while every other
 * field keeps the value it was filled with.
 */
package com.valrotro.yq.activitys.ucircle.bean;

import com.valrotro.yq.activitys.me.bean.ShowAihaoTagBean;
import com.valrotro.yq.base.BaseBean;

import java.util.List;

/**
 * A U-circle post with its author.
 */
public class ArticleBean extends BaseBean {
    private String id;
    private String info;
    private List<String> img;
    private String address;
    /**
     * distance is a double and createtime a long; a number never set reads as 0, and a String or
     * List never set reads as null, so callers must check img and master before iterating them.
     */
    private double distance;
    private long createtime;
    private String userid;
    private String nickname;
    private String introduction;
    private String picture;
    private int lvl;
    private List<ShowAihaoTagBean> master;
    private int zannum;
    private int iszan;
    private int concern;

    public String getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public List<String> getImg() {
        return img;
    }

    public String getAddress() {
        return address;
    }

    public double getDistance() {
        return distance;
    }

    public long getCreatetime() {
        return createtime;
    }

    public String getUserid() {
        return userid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getPicture() {
        return picture;
    }

    public int getLvl() {
        return lvl;
    }

    public List<ShowAihaoTagBean> getMaster() {
        return master;
    }

    public int getZannum() {
        return zannum;
    }

    public void setZannum(int zannum) {
        this.zannum = zannum;
    }

    public int getIszan() {
        return iszan;
    }

    public void setIszan(int iszan) {
        this.iszan = iszan;
    }

    public int getConcern() {
        return concern;
    }

    public void setConcern(int concern) {
        this.concern = concern;
    }
}
