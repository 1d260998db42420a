// Stand-in server paths for u-circle posts, user home pages and follows (design/api.md):
// post likes, detail, comments, publishing, deleting, a user's footprints, follow/unfollow and the
// follow and fan lists. The feed lists themselves are ListRoutes'.
package com.valrotro.yq.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.valrotro.yq.server.ShopServer.data;
import static com.valrotro.yq.server.ShopServer.fail;
import static com.valrotro.yq.server.ShopServer.notLogged;
import static com.valrotro.yq.server.ShopServer.ok;
import static com.valrotro.yq.server.ShopServer.page;
import static com.valrotro.yq.server.Store.str;

final class CircleRoutes {

    /** Comments on posts: {id, postid, userid, content, createtime}. */
    private static final String REVIEWS = "postReviews";

    private CircleRoutes() {
    }

    static void register(ShopServer s) {
        Store st = s.store;

        // sourceid = the post; a like counts once per user
        s.route("/customer/circle/addZan", c -> {
            if (c.user == null) {
                return notLogged();
            }
            JsonObject post = st.byId("posts", c.p("sourceid"));
            if (post == null) {
                return fail("该U圈不存在");
            }
            if (!st.addZan(c.uid(), "post", post)) {
                return fail("已经点过赞了");
            }
            return ok("点赞成功");
        });

        s.route("/customer/circle/deleteZan", c -> {
            if (c.user == null) {
                return notLogged();
            }
            JsonObject post = st.byId("posts", c.p("sourceid"));
            if (post == null) {
                return fail("该U圈不存在");
            }
            if (!st.removeZan(c.uid(), "post", post)) {
                return fail("还没有点赞");
            }
            return ok("取消成功");
        });

        // id, longitude, latitude
        s.route("/customer/circle/detail", c -> {
            JsonObject post = st.byId("posts", c.p("id"));
            if (post == null) {
                return fail("该U圈不存在");
            }
            return data(Rows.post(st, post, c));
        });

        // id = the post; newest first
        s.route("/customer/circle/listOfReview", c -> {
            String postId = c.p("id");
            if (st.byId("posts", postId) == null) {
                return fail("该U圈不存在");
            }
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject r : st.table(REVIEWS)) {
                if (postId.equals(str(r, "postid"))) {
                    hits.add(r);
                }
            }
            hits.sort(ListRoutes.newestFirst().thenComparing(r -> -Store.integer(r, "id")));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : hits) {
                JsonObject author = st.user(str(r, "userid"));
                JsonObject o = new JsonObject();
                o.addProperty("id", str(r, "id"));
                o.addProperty("userid", str(r, "userid"));
                o.addProperty("picture", str(author, "picture"));
                o.addProperty("nickname", str(author, "nickname"));
                o.addProperty("content", str(r, "content"));
                o.addProperty("createtime", Store.time(r));
                rows.add(o);
            }
            return page(rows, c, 10);
        });

        // sourceid = the post, content
        s.route("/customer/circle/addReview", c -> {
            if (c.user == null) {
                return notLogged();
            }
            if (st.byId("posts", c.p("sourceid")) == null) {
                return fail("该U圈不存在");
            }
            if (!c.has("content")) {
                return fail("评论不能为空");
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", st.newId(REVIEWS));
            r.addProperty("postid", c.p("sourceid"));
            r.addProperty("userid", c.uid());
            r.addProperty("content", c.p("content"));
            r.addProperty("createtime", System.currentTimeMillis());
            st.table(REVIEWS).add(r);
            return ok("评论成功");
        });

        // info (at least 5 characters), longitude, latitude, address, city, images (comma-separated URLs)
        s.route("/customer/circle/add", c -> {
            if (c.user == null) {
                return notLogged();
            }
            if (c.p("info").length() < 5) {
                return fail("U圈内容最少五个字符");
            }
            JsonArray imgs = new JsonArray();
            for (String url : c.p("images").split(",")) {
                if (!url.trim().isEmpty()) {
                    imgs.add(url.trim());
                }
            }
            if (imgs.size() > 9) {
                return fail("最多九张图片");
            }
            JsonObject p = new JsonObject();
            p.addProperty("id", st.newId("posts"));
            p.addProperty("userid", c.uid());
            p.addProperty("info", c.p("info"));
            p.add("img", imgs);
            p.addProperty("address", c.p("address"));
            p.addProperty("city", ListRoutes.city(c.p("city")));
            try {
                p.addProperty("longitude", Double.parseDouble(c.p("longitude")));
                p.addProperty("latitude", Double.parseDouble(c.p("latitude")));
            } catch (NumberFormatException e) {
                p.remove("longitude");
            }
            p.addProperty("createtime", System.currentTimeMillis());
            p.addProperty("zannum", 0);
            st.table("posts").add(p);
            return ok("发送成功");
        });

        // id; only the author may delete; the post's likes and comments go with it
        s.route("/customer/circle/delete", c -> {
            if (c.user == null) {
                return notLogged();
            }
            JsonObject post = st.byId("posts", c.p("id"));
            if (post == null) {
                return fail("该U圈不存在");
            }
            if (!c.uid().equals(str(post, "userid"))) {
                return fail("只能删除自己的U圈");
            }
            st.table("posts").remove(post);
            st.table("zans").removeIf(z -> "post".equals(str(z, "kind")) && str(post, "id").equals(str(z, "sourceid")));
            st.table(REVIEWS).removeIf(r -> str(post, "id").equals(str(r, "postid")));
            return ok("删除成功");
        });

        // userid: that user's footprints, newest first: their explore notes (source 1) and posts (source 11)
        s.route("/customer/circle/listOfUser", c -> {
            String userId = c.p("userid");
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject n : st.table("articles")) {
                if (userId.equals(str(n, "userid"))) {
                    items.add(foot(n, 1, str(n, "title")));
                }
            }
            for (JsonObject p : st.table("posts")) {
                if (userId.equals(str(p, "userid"))) {
                    items.add(foot(p, 11, str(p, "address").isEmpty() ? "发布了U圈" : str(p, "address")));
                }
            }
            items.sort(ListRoutes.newestFirst());
            return page(items, c, 10);
        });

        // cid = the user to follow
        s.route("/customer/concern/add", c -> {
            if (c.user == null) {
                return notLogged();
            }
            String target = c.p("cid");
            if (st.user(target) == null) {
                return fail("用户不存在");
            }
            if (target.equals(c.uid())) {
                return fail("不能关注自己");
            }
            if (st.follows(c.uid(), target)) {
                return fail("已经关注了");
            }
            JsonObject f = new JsonObject();
            f.addProperty("fan", c.uid());
            f.addProperty("target", target);
            st.table("follows").add(f);
            return ok("关注成功");
        });

        s.route("/customer/concern/delete", c -> {
            if (c.user == null) {
                return notLogged();
            }
            String target = c.p("cid");
            boolean removed = st.table("follows").removeIf(f -> c.uid().equals(str(f, "fan")) && target.equals(str(f, "target")));
            return removed ? ok("取关成功") : fail("还没有关注");
        });

        // the users I follow, latest follow first
        s.route("/customer/concern/listOfConcern", c -> {
            if (c.user == null) {
                return notLogged();
            }
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> follows = st.table("follows");
            for (int i = follows.size() - 1; i >= 0; i--) {
                JsonObject f = follows.get(i);
                JsonObject u = st.user(str(f, "target"));
                if (c.uid().equals(str(f, "fan")) && u != null) {
                    rows.add(person(u, true, st.follows(str(u, "id"), c.uid())));
                }
            }
            return page(rows, c, 10);
        });

        // the users who follow me, latest first; focus = I follow them back
        s.route("/customer/concern/listOfFans", c -> {
            if (c.user == null) {
                return notLogged();
            }
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> follows = st.table("follows");
            for (int i = follows.size() - 1; i >= 0; i--) {
                JsonObject f = follows.get(i);
                JsonObject u = st.user(str(f, "fan"));
                if (c.uid().equals(str(f, "target")) && u != null) {
                    boolean back = st.follows(c.uid(), str(u, "id"));
                    rows.add(person(u, back, back));
                }
            }
            return page(rows, c, 10);
        });
    }

    /** FootMarkBean: one footprint; source 1 = explore note, 11 = u-circle post. */
    private static JsonObject foot(JsonObject item, int source, String title) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("createtime", Store.time(item));
        o.addProperty("context", str(item, "info"));
        o.addProperty("sourceid", str(item, "id"));
        o.addProperty("source", source);
        return o;
    }

    /** MeAttentionBean.RowsBean: focus = I follow this user; mutual "1" = we follow each other. */
    private static JsonObject person(JsonObject u, boolean focus, boolean mutual) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(u, "id"));
        o.addProperty("nickname", str(u, "nickname"));
        o.addProperty("picture", str(u, "picture"));
        o.addProperty("lvl", str(u, "lvl"));
        o.addProperty("focus", focus);
        o.addProperty("mutual", focus && mutual ? "1" : "0");
        return o;
    }
}
