/*
 * Holds the areas of one city as rows with an id and a name, next to the reply's status and
 * message; all fields are read only.
 */
package com.valrotro.yq.activitys.home.bean;

import java.util.List;

/**
 * Areas of a city.
 */
public class ChildAddressBean {
    private int status;
    private String msg;
    private List<RowsBean> rows;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
