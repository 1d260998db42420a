/*
 * Read-only order row: ids for the order and its shop, int status and comment flags, and display
 * fields, with money as a String and the creation time as a long.
 */
package com.valrotro.yq.activitys.me.bean;

import com.valrotro.yq.base.BaseBean;

/**
 * An order; status 1 = unpaid, 2 = done, 3 = waiting for the scan.
 */
public class OrderBean extends BaseBean {
    private String id;
    private String shopid;
    private int status;
    /**
     * An int flag kept next to status; this class gives its values no meaning.
     */
    private int iscomment;
    private String img;
    private String title;
    private String money;
    private long createtime;

    public String getId() {
        return id;
    }

    public String getShopid() {
        return shopid;
    }

    public int getStatus() {
        return status;
    }

    public int getIscomment() {
        return iscomment;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public long getCreatetime() {
        return createtime;
    }
}
