/*
 * Coupon row with read-only fields and one mutable flag, check. val and money are Strings,
 * useendtime is a long, and status is a String, unlike the int status in the other beans here.
 */
package com.valrotro.yq.activitys.me.bean;

import com.valrotro.yq.base.BaseBean;

/**
 * A coupon. check is screen state only (the selected coupon).
 */
public class TicketBean extends BaseBean {
    private String id;
    private String code;
    private String shopid;
    private String title;
    private String img;
    private String valexplain;
    private String val;
    private String money;
    private long useendtime;
    private String status;
    private boolean check;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getShopid() {
        return shopid;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getValexplain() {
        return valexplain;
    }

    public String getVal() {
        return val;
    }

    public String getMoney() {
        return money;
    }

    public long getUseendtime() {
        return useendtime;
    }

    public String getStatus() {
        return status;
    }

    public boolean isCheck() {
        return check;
    }

    /**
     * The only setter; changing check affects only this object, so a single-choice list has to
     * clear the other coupons itself.
     */
    public void setCheck(boolean check) {
        this.check = check;
    }
}
