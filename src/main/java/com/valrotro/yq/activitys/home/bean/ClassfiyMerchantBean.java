package com.valrotro.yq.activitys.home.bean;

import java.util.List;

/**
 * Child categories of one parent (/customer/category/listByOrderNum).
 */
public class ClassfiyMerchantBean {
    private int status;
    private String msg;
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
        private String img;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }
}
