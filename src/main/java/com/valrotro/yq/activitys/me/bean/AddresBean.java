/*
 * Three-level region tree: each top entry carries a name, a numeric id and a list of cities, and
 * each city carries a list of areas with the same name and id pair. The getters return the lists
 * as held, so callers walk from province to city to area by index.
 */
package com.valrotro.yq.activitys.me.bean;

import java.util.List;

/**
 * Province with its cities and areas, read from assets/city.txt.
 */
public class AddresBean {
    private String area_name;
    private int area_id;
    private List<CityBean> city;

    public String getArea_name() {
        return area_name;
    }

    public int getArea_id() {
        return area_id;
    }

    public List<CityBean> getCity() {
        return city;
    }

    public static class CityBean {
        private String area_name;
        private int area_id;
        private List<AreaBean> area;

        public String getArea_name() {
            return area_name;
        }

        public int getArea_id() {
            return area_id;
        }

        public List<AreaBean> getArea() {
            return area;
        }

        /**
         * The leaf level, which has no further list.
         */
        public static class AreaBean {
            private String area_name;
            private int area_id;

            public String getArea_name() {
                return area_name;
            }

            public int getArea_id() {
                return area_id;
            }
        }
    }
}
