/*
 * Read-only system-message row: an id, text in context, a picture, a creation time as a long and
 * an int source that decides its kind.
 */
package com.valrotro.yq.activitys.me.bean;

/**
 * A system message; source 90 = notice, 91 = coupon.
 */
public class SysMessageBean {
    private String id;
    private String context;
    private String picture;
    private long createtime;
    private int source;

    public String getId() {
        return id;
    }

    public String getContext() {
        return context;
    }

    public String getPicture() {
        return picture;
    }

    public long getCreatetime() {
        return createtime;
    }

    public int getSource() {
        return source;
    }
}
