// Stand-in server's views: the JSON shapes the app's beans read (design/beans.md), built from
// store rows for one viewer and one position.
package com.valrotro.yq.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static com.valrotro.yq.server.Store.str;

final class Rows {

    private Rows() {
    }

    /** cn.elbedor.zzuser.ZZUser: the login reply's data. key = the login password ("" = none set). */
    static JsonObject zzUser(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("picture", str(u, "picture"));
        o.addProperty("phone", str(u, "phone"));
        o.addProperty("nickname", str(u, "nickname"));
        o.addProperty("introduction", str(u, "introduction"));
        o.addProperty("key", str(u, "password"));
        o.addProperty("userid", str(u, "id"));
        o.addProperty("lvl", Store.integer(u, "lvl"));
        o.addProperty("logintime", u.has("logintime") ? u.get("logintime").getAsLong() : 0L);
        return o;
    }

    /** PersonaBean.data: a user's page as `viewer` ("" = nobody) sees it; the balance only to its owner. */
    static JsonObject persona(Store st, JsonObject u, String viewer) {
        String id = str(u, "id");
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("picture", str(u, "picture"));
        o.addProperty("nickname", str(u, "nickname"));
        o.addProperty("introduction", str(u, "introduction"));
        JsonElement sex = u.get("sex");
        o.add("sex", sex == null || sex.isJsonNull() ? null : sex);
        o.addProperty("lvl", Store.integer(u, "lvl"));
        o.addProperty("integral", Double.parseDouble("0" + str(u, "integral")));
        o.addProperty("fansnum", st.fansCount(id));
        o.addProperty("concernnum", st.concernCount(id));
        o.addProperty("balance", viewer.equals(id) ? str(u, "balance") : "0.00");
        int unread = 0;
        for (JsonObject m : st.table("messages")) {
            if (id.equals(str(m, "recipient")) && !"1".equals(str(m, "read"))) {
                unread++;
            }
        }
        o.addProperty("recipienternum", unread);
        int taken = 0;
        for (JsonObject j : st.table("taskUsers")) {
            if (id.equals(str(j, "userid"))) {
                taken++;
            }
        }
        o.addProperty("receivenum", String.valueOf(taken));
        o.add("master", master(u));
        o.add("hobby", hobby(st, u));
        o.addProperty("concern", !viewer.isEmpty() && st.follows(viewer, id) ? 1 : 0);
        return o;
    }

    /** The user's hobby tags [{tagname,bgcolor}]. */
    static JsonArray hobby(Store st, JsonObject u) {
        JsonArray hobby = new JsonArray();
        for (JsonElement tagId : array(u, "hobby")) {
            JsonObject tag = st.byId("tags", tagId.getAsString());
            if (tag != null) {
                JsonObject h = new JsonObject();
                h.addProperty("tagname", str(tag, "name"));
                h.addProperty("bgcolor", str(tag, "bgcolor"));
                hobby.add(h);
            }
        }
        return hobby;
    }

    /** The user's talent tags [{tagname,bgcolor}]. */
    static JsonArray master(JsonObject u) {
        return u == null ? new JsonArray() : array(u, "master").deepCopy();
    }

    /** HomeMerchartBean.RowsBean: every field a string; distance in metres or "" when unknown. */
    static JsonObject shop(Store st, JsonObject s, ShopServer.Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(s, "id"));
        double d = Store.distance(c.p("longitude"), c.p("latitude"), s);
        o.addProperty("distance", d < 0 ? "" : String.valueOf(Math.round(d)));
        o.addProperty("title", str(s, "title"));
        o.addProperty("address", str(s, "address"));
        o.addProperty("avgscore", str(s, "avgscore"));
        o.addProperty("img", str(s, "img"));
        String valexplain = "";
        for (JsonObject t : st.table("tickets")) {
            if (str(s, "id").equals(str(t, "shopid"))) {
                valexplain = str(t, "title");
                break;
            }
        }
        o.addProperty("valexplain", valexplain);
        o.addProperty("zannum", str(s, "zannum"));
        o.addProperty("avgmoney", str(s, "avgmoney"));
        o.addProperty("info", str(s, "info"));
        o.addProperty("area", str(st.byId("areas", str(s, "areaid")), "name"));
        o.addProperty("city", str(s, "city"));
        o.addProperty("category", str(st.byId("categories", str(s, "classesid")), "name"));
        o.addProperty("longitude", str(s, "longitude"));
        o.addProperty("latitude", str(s, "latitude"));
        return o;
    }

    /** FindOutBean.RowsBean: an explore note with its author; place and distance from its shop. */
    static JsonObject note(Store st, JsonObject n, ShopServer.Call c) {
        JsonObject author = st.user(str(n, "userid"));
        JsonObject shop = st.byId("shops", str(n, "shopid"));
        JsonObject o = new JsonObject();
        o.addProperty("id", str(n, "id"));
        o.addProperty("userid", str(n, "userid"));
        o.addProperty("nickname", str(author, "nickname"));
        o.addProperty("picture", str(author, "picture"));
        o.add("master", master(author));
        o.addProperty("zannum", str(n, "zannum"));
        o.addProperty("img", str(n, "img"));
        o.addProperty("title", str(n, "title"));
        o.addProperty("info", str(n, "info"));
        double d = shop == null ? -1 : Store.distance(c.p("longitude"), c.p("latitude"), shop);
        o.addProperty("distance", d < 0 ? "" : String.valueOf(Math.round(d)));
        o.addProperty("address", str(shop, "address"));
        o.addProperty("createtime", String.valueOf(Store.time(n)));
        return o;
    }

    /** The city an explore note belongs to (its shop's). */
    static String noteCity(Store st, JsonObject n) {
        return str(st.byId("shops", str(n, "shopid")), "city");
    }

    /** ucircle ArticleBean: a post with its author and the viewer's flags (ints). */
    static JsonObject post(Store st, JsonObject p, ShopServer.Call c) {
        JsonObject author = st.user(str(p, "userid"));
        String viewer = c.uid();
        JsonObject o = new JsonObject();
        o.addProperty("id", str(p, "id"));
        o.addProperty("userid", str(p, "userid"));
        o.addProperty("nickname", str(author, "nickname"));
        o.addProperty("picture", str(author, "picture"));
        o.addProperty("introduction", str(author, "introduction"));
        o.addProperty("lvl", Store.integer(author, "lvl"));
        o.add("master", master(author));
        o.addProperty("info", str(p, "info"));
        o.add("img", array(p, "img").deepCopy());
        o.addProperty("address", str(p, "address"));
        double d = Store.distance(c.p("longitude"), c.p("latitude"), p);
        o.addProperty("distance", d < 0 ? 0 : Math.round(d));
        o.addProperty("createtime", Store.time(p));
        o.addProperty("zannum", Store.integer(p, "zannum"));
        o.addProperty("iszan", !viewer.isEmpty() && st.zanned(viewer, "post", str(p, "id")) ? 1 : 0);
        o.addProperty("concern", !viewer.isEmpty() && st.follows(viewer, str(p, "userid")) ? 1 : 0);
        return o;
    }

    /** MasterBean: a certified talent (lvl 3). */
    static JsonObject talent(JsonObject u) {
        JsonArray tags = array(u, "master");
        JsonObject first = tags.size() > 0 ? tags.get(0).getAsJsonObject() : new JsonObject();
        JsonObject o = new JsonObject();
        o.addProperty("id", str(u, "id"));
        o.addProperty("picture", str(u, "picture"));
        o.addProperty("nickname", str(u, "nickname"));
        o.addProperty("tagname", str(first, "tagname"));
        o.addProperty("bgcolor", str(first, "bgcolor"));
        return o;
    }

    /** Copies the named fields of a row. */
    static JsonObject pick(JsonObject row, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            JsonElement e = row.get(k);
            o.add(k, e == null ? null : e.deepCopy());
        }
        return o;
    }

    static JsonArray array(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
