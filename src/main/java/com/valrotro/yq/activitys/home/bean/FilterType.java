package com.valrotro.yq.activitys.home.bean;

import java.util.List;

/**
 * Left column entry of the two-column filter list: a title and its child entries.
 */
public class FilterType {
    public String desc;
    public List<ShopBean> child;

    public String getDesc() {
        return desc;
    }

    public List<ShopBean> getChild() {
        return child;
    }
}
