package com.valrotro.yq.activitys.home.bean;

/**
 * One entry of the shop filter menu: a category or an area with its shop count.
 */
public class ShopBean {
    private String id;
    private String name;
    private int shopnum;
    private int onum;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getShopnum() {
        return shopnum;
    }

    public void setShopnum(int shopnum) {
        this.shopnum = shopnum;
    }

    public void setOnum(int onum) {
        this.onum = onum;
    }
}
