/*
 * Minimal reply that carries only an int status and a message.
 */
package com.valrotro.yq.activitys.me.bean;

/**
 * A plain status reply.
 */
public class DataBean {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
