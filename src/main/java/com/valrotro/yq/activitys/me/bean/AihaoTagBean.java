/*
 * Read-only tag entry with an id, a display name and a background colour string, along with
 * anything inherited from BaseBean.
 */
package com.valrotro.yq.activitys.me.bean;

import com.valrotro.yq.base.BaseBean;

/**
 * A hobby tag the user can pick.
 */
public class AihaoTagBean extends BaseBean {
    private String id;
    private String name;
    private String bgcolor;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBgcolor() {
        return bgcolor;
    }
}
