/*
 * Read-only article entry: an id, a title, an info text and a creation time held as a long.
 */
package com.valrotro.yq.activitys.me.bean;

/**
 * A collected article.
 */
public class CollectionArticleBean {
    private String id;
    private String title;
    private String info;
    private long createtime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getInfo() {
        return info;
    }

    public long getCreatetime() {
        return createtime;
    }
}
