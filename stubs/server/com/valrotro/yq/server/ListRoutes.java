// Stand-in server paths for the lists shown when the app starts (design/api.md §3-§5): home slides,
// notices, categories, city background, shop list, explore notes, u-circle posts and talents.
package com.valrotro.yq.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static com.valrotro.yq.server.ShopServer.data;
import static com.valrotro.yq.server.ShopServer.fail;
import static com.valrotro.yq.server.ShopServer.notLogged;
import static com.valrotro.yq.server.ShopServer.page;
import static com.valrotro.yq.server.Store.str;

/**
 * Registers ShopServer handlers that only read Store tables and return either plain arrays or
 * pages, with 10 rows per page for shops and articles and 5 for circle posts. Cities are compared
 * after city() removes a trailing 市 from both sides, and an empty city matches every row. The four
 * circle routes share posts(), which adds newest-first as the tie-breaker to whatever order it is
 * given. byDistance and the "nearby" article sort use far(), which puts rows with a negative
 * (unknown) distance last. FindOutRoutes also uses newestFirst() to sort reviews.
 */
final class ListRoutes {

    private ListRoutes() {
    }

    static void register(ShopServer s) {
        Store st = s.store;

        s.route("/customer/adv/list", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject ad : st.table("slides")) {
                a.add(Rows.pick(ad, "id", "image", "http"));
            }
            return data(a);
        });

        s.route("/customer/inform/list", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject n : st.table("informs")) {
                a.add(Rows.pick(n, "context", "sourceid"));
            }
            return data(a);
        });

        s.route("/customer/category/listOfHome", c -> {
            List<JsonObject> top = new ArrayList<>();
            for (JsonObject cat : st.table("categories")) {
                if ("0".equals(str(cat, "parentid"))) {
                    top.add(cat);
                }
            }
            top.sort(Comparator.comparingInt(cat -> Store.integer(cat, "ordernum")));
            JsonArray a = new JsonArray();
            for (JsonObject cat : top) {
                a.add(Rows.pick(cat, "id", "name", "img"));
            }
            return data(a);
        });

        // name = a city name ("" = every city)
        s.route("/customer/city/list", c -> {
            String name = city(c.p("name"));
            JsonArray a = new JsonArray();
            for (JsonObject city : st.table("cities")) {
                if (name.isEmpty() || name.equals(city(str(city, "name")))) {
                    a.add(Rows.pick(city, "id", "name", "bgimg"));
                }
            }
            return data(a);
        });

        // title = search text (substring), city, longitude/latitude; nearest first
        s.route("/customer/shop/list", c -> {
            String city = city(c.p("city"));
            String title = c.p("title");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject shop : st.table("shops")) {
                if (!city.isEmpty() && !city.equals(city(str(shop, "city")))) {
                    continue;
                }
                if (!title.isEmpty() && !str(shop, "title").contains(title)) {
                    continue;
                }
                hits.add(shop);
            }
            hits.sort(byDistance(c));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject shop : hits) {
                rows.add(Rows.shop(st, shop, c));
            }
            return page(rows, c, 10);
        });

        // type 1 all (newest first), 2 featured, 3 by users I follow (login), 4 nearby (nearest first)
        s.route("/customer/explorenote/list", c -> {
            String type = c.p("type");
            if (type.equals("3") && c.user == null) {
                return notLogged();
            }
            if (!type.matches("[1-4]")) {
                return fail("类型错误");
            }
            String city = city(c.p("city"));
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject n : st.table("articles")) {
                if (type.equals("2") && !"true".equals(str(n, "featured"))) {
                    continue;
                }
                if (type.equals("3") && !st.follows(c.uid(), str(n, "userid"))) {
                    continue;
                }
                if (!type.equals("3") && !city.isEmpty() && !city.equals(city(Rows.noteCity(st, n)))) {
                    continue;
                }
                hits.add(n);
            }
            hits.sort(newestFirst());
            if (type.equals("4")) {
                hits.sort(Comparator.comparingDouble(n -> far(Store.distance(c.p("longitude"), c.p("latitude"),
                        st.byId("shops", str(n, "shopid"))))));
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject n : hits) {
                rows.add(Rows.note(st, n, c));
            }
            return page(rows, c, 10);
        });

        s.route("/customer/circle/listByTime", c -> posts(st, c, st.table("posts"), newestFirst()));

        s.route("/customer/circle/listByNear", c -> posts(st, c, st.table("posts"), byDistance(c)));

        s.route("/customer/circle/listByHot", c -> posts(st, c, st.table("posts"),
                Comparator.comparingInt((JsonObject p) -> -Store.integer(p, "zannum"))));

        s.route("/customer/circle/listOfConcern", c -> {
            if (c.user == null) {
                return notLogged();
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject p : st.table("posts")) {
                if (st.follows(c.uid(), str(p, "userid"))) {
                    mine.add(p);
                }
            }
            return posts(st, c, mine, newestFirst());
        });

        s.route("/customer/circle/listOfMaster", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject u : st.table("users")) {
                if (Store.integer(u, "lvl") == 3) {
                    a.add(Rows.talent(u));
                }
            }
            return data(a);
        });
    }

    /** A page of posts in the given order (newest first among equals), 5 per page by default. */
    private static JsonObject posts(Store st, ShopServer.Call c, List<JsonObject> posts, Comparator<JsonObject> order) {
        List<JsonObject> sorted = new ArrayList<>(posts);
        sorted.sort(order.thenComparing(newestFirst()));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : sorted) {
            rows.add(Rows.post(st, p, c));
        }
        return page(rows, c, 5);
    }

    /** A city name without its trailing 市 (the app cuts the last character of AMap's name). */
    static String city(String name) {
        return name.endsWith("市") ? name.substring(0, name.length() - 1) : name;
    }

    static Comparator<JsonObject> newestFirst() {
        return Comparator.comparingLong((JsonObject o) -> -Store.time(o));
    }

    /** Nearest first from the call's longitude/latitude; unknown distances last, then by id. */
    static Comparator<JsonObject> byDistance(ShopServer.Call c) {
        return Comparator.comparingDouble((JsonObject o) -> far(Store.distance(c.p("longitude"), c.p("latitude"), o)))
                .thenComparingInt(o -> Store.integer(o, "id"));
    }

    private static double far(double d) {
        return d < 0 ? Double.MAX_VALUE : d;
    }
}
