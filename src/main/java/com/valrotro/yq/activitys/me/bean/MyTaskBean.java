package com.valrotro.yq.activitys.me.bean;

/**
 * Declares no fields or methods, so an instance carries no data.
 */
public class MyTaskBean {
}
