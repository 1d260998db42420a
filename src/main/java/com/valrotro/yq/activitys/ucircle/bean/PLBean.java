/*
 * Read-only holder for one comment line; it has only getters, so a missing content or nickname
 * reads as null and a missing createtime as 0.
 */
package com.valrotro.yq.activitys.ucircle.bean;

/**
 * A comment on a U-circle post.
 */
public class PLBean {
    private String picture;
    private String nickname;
    private String content;
    private long createtime;

    public String getPicture() {
        return picture;
    }

    public String getNickname() {
        return nickname;
    }

    public String getContent() {
        return content;
    }

    public long getCreatetime() {
        return createtime;
    }
}
