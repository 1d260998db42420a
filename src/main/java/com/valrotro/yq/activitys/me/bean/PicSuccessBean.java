/*
 * Holds one returned image url as a String.
 */
package com.valrotro.yq.activitys.me.bean;

/**
 * One uploaded image.
 */
public class PicSuccessBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
