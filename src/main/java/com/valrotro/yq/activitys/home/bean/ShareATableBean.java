/*
 * Holds one share-a-table row: only a name, fixed at construction and read back through getName.
 */
package com.valrotro.yq.activitys.home.bean;

import com.valrotro.yq.base.BaseBean;

/**
 * One row of the share-a-table list.
 */
public class ShareATableBean extends BaseBean {
    private String name;

    public ShareATableBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
