package com.valrotro.yq.activitys.me.bean;

import com.valrotro.yq.base.BaseBean;

/**
 * A tag shown on a profile; bgcolor is "#RRGGBB".
 */
public class ShowAihaoTagBean extends BaseBean {
    private String tagname;
    private String bgcolor;

    public String getTagname() {
        return tagname;
    }

    public String getBgcolor() {
        return bgcolor;
    }
}
