package com.valrotro.yq.activitys.home.bean;

/**
 * Child categories of one parent (/customer/category/listByOrderNum): the same shape as the home
 * category reply.
 */
public class ClassfiyMerchantBean extends ClassBean {
}
