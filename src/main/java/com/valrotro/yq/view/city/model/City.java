/*
 * Gson model of the city-list reply: a numeric status, a msg, and a data list whose entries each
 * carry an id, a name and a bgimg.
 */
package com.valrotro.yq.view.city.model;

import java.util.List;

/**
 * City reply (/customer/city/list).
 */
public class City {
    private int status;
    private String msg;
    /**
     * Can be null when the reply has no data field, which is why CityPickerActivity checks it
     * before looping.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String bgimg;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getBgimg() {
            return bgimg;
        }
    }
}
