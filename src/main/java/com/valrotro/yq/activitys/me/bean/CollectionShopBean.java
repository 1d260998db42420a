/*
 * Read-only shop entry for a list row. Average spend stays a String, while distance and average
 * score are doubles, so only those two can be compared or formatted as numbers without parsing.
 */
package com.valrotro.yq.activitys.me.bean;

/**
 * A collected shop.
 */
public class CollectionShopBean {
    private String id;
    private String img;
    private String title;
    private String avgmoney;
    private double distance;
    private String address;
    private double avgscore;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }

    public String getAvgmoney() {
        return avgmoney;
    }

    public double getDistance() {
        return distance;
    }

    public String getAddress() {
        return address;
    }

    public double getAvgscore() {
        return avgscore;
    }
}
