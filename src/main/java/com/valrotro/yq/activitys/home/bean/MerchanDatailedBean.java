package com.valrotro.yq.activitys.home.bean;

/**
 * One row of the shop activity list.
 */
public class MerchanDatailedBean {
    private String name;

    public MerchanDatailedBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
