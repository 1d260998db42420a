/*
 * Read-only holder for one listed user: it has only getters, so its five fields keep whatever
 * values filled them, and any never set read as null.
 */
package com.valrotro.yq.activitys.ucircle.bean;

/**
 * A certified talent.
 */
public class MasterBean {
    private String id;
    private String picture;
    private String nickname;
    private String tagname;
    private String bgcolor;

    public String getId() {
        return id;
    }

    public String getPicture() {
        return picture;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTagname() {
        return tagname;
    }

    public String getBgcolor() {
        return bgcolor;
    }
}
