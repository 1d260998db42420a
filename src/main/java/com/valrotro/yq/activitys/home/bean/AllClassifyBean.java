package com.valrotro.yq.activitys.home.bean;

import java.util.List;

/**
 * All categories reply (/customer/category/listOfAll): parents with their children.
 */
public class AllClassifyBean {
    private int status;
    private String msg;
    private List<DataBeanX> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBeanX> getData() {
        return data;
    }

    /**
     * type is screen state, not sent by the server: 1 = the child grid shows 12 cells, the 12th opening the rest; 2 = all shown.
     */
    public static class DataBeanX {
        private String name;
        private String img;
        private List<DataBean> data;
        private int type = 1;

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public List<DataBean> getData() {
            return data;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public static class DataBean {
            private String parentid;
            private String name;

            public String getParentid() {
                return parentid;
            }

            public String getName() {
                return name;
            }
        }
    }
}
