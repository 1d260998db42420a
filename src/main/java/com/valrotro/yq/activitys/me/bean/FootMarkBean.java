/*
 * One history row: sourceid holds an id whose meaning depends on the int source, and createtime is
 * a long.
 */
package com.valrotro.yq.activitys.me.bean;

/**
 * A footprint; source 1 = find-out article, 11 = U-circle post.
 */
public class FootMarkBean {
    private String title;
    private long createtime;
    private String context;
    private String sourceid;
    private int source;

    public String getTitle() {
        return title;
    }

    public long getCreatetime() {
        return createtime;
    }

    public String getContext() {
        return context;
    }

    public String getSourceid() {
        return sourceid;
    }

    public int getSource() {
        return source;
    }
}
