/*
 * Message entry with a public no-argument constructor and setters for most fields, so code can
 * build one itself as well as receive one. picture and spicture have getters only, and id has a
 * setter only, so a message built in code carries no picture or spicture and its id cannot be read
 * back through this class.
 */
package com.valrotro.yq.activitys.me.bean;

import com.valrotro.yq.base.BaseBean;

/**
 * A private or system message.
 */
public class MessageBean extends BaseBean {
    private String id;
    private String sender;
    private String sendername;
    private String content;
    private String picture;
    private String rpicture;
    private String spicture;
    private long sendtime;

    public MessageBean() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getSendername() {
        return sendername;
    }

    public void setSendername(String sendername) {
        this.sendername = sendername;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicture() {
        return picture;
    }

    public String getRpicture() {
        return rpicture;
    }

    public void setRpicture(String rpicture) {
        this.rpicture = rpicture;
    }

    public String getSpicture() {
        return spicture;
    }

    public long getSendtime() {
        return sendtime;
    }

    public void setSendtime(long sendtime) {
        this.sendtime = sendtime;
    }
}
