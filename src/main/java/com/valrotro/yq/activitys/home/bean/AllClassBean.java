/*
 * Holds the category list for the filter menu, with rows of ShopBean, the same entry type the menu
 * uses for areas.
 */
package com.valrotro.yq.activitys.home.bean;

import java.util.List;

/**
 * Category list for the shop filter menu.
 */
public class AllClassBean {
    private int status;
    private String msg;
    private List<ShopBean> rows;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<ShopBean> getRows() {
        return rows;
    }
}
