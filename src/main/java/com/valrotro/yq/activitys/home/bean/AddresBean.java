package com.valrotro.yq.activitys.home.bean;

/**
 * Province, city and area. The code only names the type AddresBean.CityBean.AreaBean.
 */
public class AddresBean {
    public static class CityBean {
        public static class AreaBean {
        }
    }
}
