// Stand-in server paths for shop lists, search and filters (design/api.md).
package com.valrotro.yq.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.valrotro.yq.server.ShopServer.data;
import static com.valrotro.yq.server.ShopServer.page;
import static com.valrotro.yq.server.Store.str;

final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register(ShopServer s) {
        Store st = s.store;

        // the category tree: each top category with its children {id, parentid, name}; the app
        // opens a child's shop list with its parentid as the list's category, so a child's
        // parentid names the child itself
        s.route("/customer/category/listOfAll", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject top : children(st, "0")) {
                JsonObject o = Rows.pick(top, "id", "name", "img");
                JsonArray subs = new JsonArray();
                for (JsonObject sub : children(st, str(top, "id"))) {
                    JsonObject child = Rows.pick(sub, "id", "name");
                    child.addProperty("parentid", str(sub, "id"));
                    subs.add(child);
                }
                o.add("data", subs);
                a.add(o);
            }
            return data(a);
        });

        // parentid: the children of one category in their order
        s.route("/customer/category/listByOrderNum", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject sub : children(st, c.p("parentid"))) {
                a.add(Rows.pick(sub, "id", "name", "img"));
            }
            return data(a);
        });

        // parentid, city, areaid?, markid?: the children of parentid, each with the number of its
        // shops in that place
        s.route("/customer/category/listOfChild", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sub : children(st, c.p("parentid"))) {
                JsonObject o = Rows.pick(sub, "id", "name");
                int n = 0;
                for (JsonObject shop : st.table("shops")) {
                    if (inPlace(c, shop) && inCategory(st, shop, str(sub, "id"))) {
                        n++;
                    }
                }
                o.addProperty("shopnum", n);
                rows.add(o);
            }
            return page(rows, c, rows.size());
        });

        // the cities the filter offers
        s.route("/customer/city/listOfTop", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject city : st.table("cities")) {
                if ("true".equals(str(city, "top"))) {
                    a.add(Rows.pick(city, "id", "name"));
                }
            }
            return data(a);
        });

        // id = city id: its districts
        s.route("/customer/city/listOfArea", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject area : st.table("areas")) {
                if (c.p("id").equals(str(area, "cityid"))) {
                    rows.add(Rows.pick(area, "id", "name"));
                }
            }
            return page(rows, c, rows.size());
        });

        // areaid, classesid?: the business areas of a district with their shop counts
        s.route("/customer/city/listOfMarket", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject market : st.table("markets")) {
                if (c.p("areaid").equals(str(market, "areaid"))) {
                    a.add(market(st, market, c.p("classesid")));
                }
            }
            return data(a);
        });

        // cityid, classesid?: the city's business areas that have such shops, most shops first
        s.route("/customer/city/listOfRecommendMarket", c -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject market : st.table("markets")) {
                JsonObject area = st.byId("areas", str(market, "areaid"));
                if (c.p("cityid").equals(str(area, "cityid"))) {
                    JsonObject o = market(st, market, c.p("classesid"));
                    if (Store.integer(o, "shopnum") > 0) {
                        hits.add(o);
                    }
                }
            }
            hits.sort(Comparator.comparingInt((JsonObject o) -> -Store.integer(o, "shopnum"))
                    .thenComparingInt(o -> Store.integer(o, "id")));
            JsonArray a = new JsonArray();
            for (JsonObject o : hits) {
                a.add(o);
            }
            return data(a);
        });

        // longitude/latitude, city, classesid? (a category or its parent), areaid?, markid?,
        // distance? (metres), type: 1 nearest, 2 best rated, 3 most liked, 4 cheapest, 5 dearest
        s.route("/customer/shop/listByFilter", c -> {
            String classesid = c.p("classesid");
            int distance = c.num("distance", -1);
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject shop : st.table("shops")) {
                if (!inPlace(c, shop)) {
                    continue;
                }
                if (!classesid.isEmpty() && !inCategory(st, shop, classesid)) {
                    continue;
                }
                if (distance >= 0) {
                    double d = Store.distance(c.p("longitude"), c.p("latitude"), shop);
                    if (d < 0 || d > distance) {
                        continue;
                    }
                }
                hits.add(shop);
            }
            hits.sort(order(c));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject shop : hits) {
                rows.add(Rows.shop(st, shop, c));
            }
            return page(rows, c, 10);
        });
    }

    /** The categories under parentid, in their order. */
    private static List<JsonObject> children(Store st, String parentid) {
        List<JsonObject> subs = new ArrayList<>();
        for (JsonObject cat : st.table("categories")) {
            if (parentid.equals(str(cat, "parentid"))) {
                subs.add(cat);
            }
        }
        subs.sort(Comparator.comparingInt(cat -> Store.integer(cat, "ordernum")));
        return subs;
    }

    /** The shop is of this category or of one of its children. */
    private static boolean inCategory(Store st, JsonObject shop, String classesid) {
        String own = str(shop, "classesid");
        return classesid.equals(own) || classesid.equals(str(st.byId("categories", own), "parentid"));
    }

    /** The shop lies in the call's city, areaid and markid (each when given). */
    private static boolean inPlace(ShopServer.Call c, JsonObject shop) {
        String city = ListRoutes.city(c.p("city"));
        return (city.isEmpty() || city.equals(ListRoutes.city(str(shop, "city"))))
                && (!c.has("areaid") || c.p("areaid").equals(str(shop, "areaid")))
                && (!c.has("markid") || c.p("markid").equals(str(shop, "markid")));
    }

    /** CityShopBean.DataBean: a business area with the number of its shops (of classesid, when given). */
    private static JsonObject market(Store st, JsonObject market, String classesid) {
        int n = 0;
        for (JsonObject shop : st.table("shops")) {
            if (str(market, "id").equals(str(shop, "markid")) && (classesid.isEmpty() || inCategory(st, shop, classesid))) {
                n++;
            }
        }
        JsonObject o = Rows.pick(market, "id", "name");
        o.addProperty("shopnum", n);
        return o;
    }

    /** The sort of listByFilter's type (1 when unknown); equal shops nearest first, then by id. */
    private static Comparator<JsonObject> order(ShopServer.Call c) {
        Comparator<JsonObject> near = ListRoutes.byDistance(c);
        switch (c.p("type")) {
            case "2":
                return Comparator.comparingDouble((JsonObject o) -> -number(o, "avgscore")).thenComparing(near);
            case "3":
                return Comparator.comparingDouble((JsonObject o) -> -number(o, "zannum")).thenComparing(near);
            case "4":
                return Comparator.comparingDouble((JsonObject o) -> number(o, "avgmoney")).thenComparing(near);
            case "5":
                return Comparator.comparingDouble((JsonObject o) -> -number(o, "avgmoney")).thenComparing(near);
            default:
                return near;
        }
    }

    private static double number(JsonObject o, String key) {
        try {
            return Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
