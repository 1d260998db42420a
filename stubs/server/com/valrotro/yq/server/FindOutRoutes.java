// Stand-in server paths for find-out articles (design/api.md §4-§5): the picture upload (kept in
// memory and served back under /img/up/), publishing, the detail with its likes, collections and
// reviews, and the user's collected articles and shops (table "collections": {id, userid, sourceid,
// type}, type "1" = shop, "2" = article).
package com.valrotro.yq.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.valrotro.yq.server.ShopServer.data;
import static com.valrotro.yq.server.ShopServer.fail;
import static com.valrotro.yq.server.ShopServer.notLogged;
import static com.valrotro.yq.server.ShopServer.ok;
import static com.valrotro.yq.server.ShopServer.page;
import static com.valrotro.yq.server.Store.str;

/**
 * Registers with ShopServer the handlers for articles, their pictures, reviews, likes and
 * collections, all reading and writing the shared Store tables "articles", "noteReviews",
 * "collections" and "shops". Uploaded pictures do not go into the Store: the lambdas share an
 * in-memory map from an incrementing number to the bytes. The multipart parser fills that map, and
 * the /img/up/ context serves the bytes back with a content type guessed from their first bytes.
 * Publishing only stores the image URLs it is given. The detail view adds one to the article's
 * readnum each time it runs and counts reviews and collections by scanning their tables.
 * Collection lists are sorted by collection id, highest first.
 */
final class FindOutRoutes {

    private static final String UPLOADS = "/img/up/";
    /** collections.type of a shop and of an article. */
    static final String SHOP = "1";
    static final String ARTICLE = "2";

    private FindOutRoutes() {
    }

    static void register(ShopServer s) {
        Store st = s.store;
        // upload number -> the bytes sent
        Map<String, byte[]> uploads = new ConcurrentHashMap<>();
        AtomicLong lastUpload = new AtomicLong();

        s.context(UPLOADS, ex -> {
            String name = ex.getRequestURI().getPath().substring(UPLOADS.length());
            byte[] bytes = uploads.get(name.endsWith(".png") ? name.substring(0, name.length() - 4) : name);
            if (bytes == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            ex.getResponseHeaders().set("Content-Type", imageType(bytes));
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        });

        // multipart: a part "data" (the kind, "image") and one part with a file name per picture;
        // no login needed (the app sends no headers here)
        s.route("/management/file/img/upload", c -> {
            String boundary = boundary(c.header("Content-Type"));
            JsonArray urls = new JsonArray();
            if (boundary != null) {
                for (Part part : parts(c.body, boundary)) {
                    if (part.fileName == null) {
                        continue;
                    }
                    String n = String.valueOf(lastUpload.incrementAndGet());
                    uploads.put(n, part.content);
                    JsonObject url = new JsonObject();
                    url.addProperty("url", Store.SEED_HOST + UPLOADS + n + ".png");
                    urls.add(url);
                }
            }
            if (urls.size() == 0) {
                JsonObject o = fail("请选择图片");
                o.add("data", urls);
                return o;
            }
            JsonObject o = ok("上传成功");
            o.add("data", urls);
            return o;
        });

        // title, content, shopid, images (comma-separated URLs, optional): a new article by the
        // signed-in user, newest in the lists
        s.route("/customer/explorenote/add", c -> {
            if (c.user == null) {
                return notLogged();
            }
            if (!c.has("title")) {
                return fail("请输入标题");
            }
            if (!c.has("content")) {
                return fail("请输入内容");
            }
            JsonObject shop = st.byId("shops", c.p("shopid"));
            if (shop == null) {
                return fail("请选择商家");
            }
            JsonArray imgs = new JsonArray();
            for (String url : c.p("images").split(",")) {
                if (!url.trim().isEmpty()) {
                    imgs.add(url.trim());
                }
            }
            StringBuilder html = new StringBuilder("<p>").append(escape(c.p("content"))).append("</p>");
            for (int i = 0; i < imgs.size(); i++) {
                html.append("<p><img src=\"").append(escape(imgs.get(i).getAsString())).append("\"></p>");
            }
            JsonObject n = new JsonObject();
            n.addProperty("id", st.newId("articles"));
            n.addProperty("userid", c.uid());
            n.addProperty("shopid", str(shop, "id"));
            n.addProperty("featured", false);
            n.addProperty("title", c.p("title"));
            n.addProperty("info", c.p("content"));
            n.addProperty("img", imgs.size() > 0 ? imgs.get(0).getAsString() : str(shop, "img"));
            n.add("imgs", imgs);
            n.addProperty("html", html.toString());
            n.addProperty("createtime", System.currentTimeMillis());
            n.addProperty("zannum", 0);
            n.addProperty("readnum", 0);
            st.table("articles").add(n);
            return ok("发布成功");
        });

        // id, longitude, latitude: the article with its shop and author; each view counts as a read
        s.route("/customer/explorenote/detail", c -> {
            JsonObject n = st.byId("articles", c.p("id"));
            if (n == null) {
                return fail("文章不存在");
            }
            n.addProperty("readnum", Store.integer(n, "readnum") + 1);
            return data(detail(st, n, c));
        });

        // id, page, rows: the article's reviews, newest first
        s.route("/customer/explorenote/listOfReview", c -> {
            String id = c.p("id");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject r : st.table("noteReviews")) {
                if (id.equals(str(r, "sourceid"))) {
                    hits.add(r);
                }
            }
            hits.sort(ListRoutes.newestFirst().thenComparing(
                    Comparator.comparingInt((JsonObject r) -> Store.integer(r, "id")).reversed()));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : hits) {
                JsonObject author = st.user(str(r, "userid"));
                JsonObject o = new JsonObject();
                o.addProperty("content", str(r, "content"));
                o.addProperty("nickname", str(author, "nickname"));
                o.addProperty("createtime", String.valueOf(Store.time(r)));
                o.addProperty("picture", str(author, "picture"));
                o.addProperty("userId", str(r, "userid"));
                rows.add(o);
            }
            return page(rows, c, 10);
        });

        // sourceid (article id), content: a review by the signed-in user
        s.route("/customer/explorenote/addReview", c -> {
            if (c.user == null) {
                return notLogged();
            }
            JsonObject n = st.byId("articles", c.p("sourceid"));
            if (n == null) {
                return fail("文章不存在");
            }
            if (!c.has("content")) {
                return fail("请输入评论内容");
            }
            JsonObject r = new JsonObject();
            r.addProperty("id", st.newId("noteReviews"));
            r.addProperty("sourceid", str(n, "id"));
            r.addProperty("userid", c.uid());
            r.addProperty("content", c.p("content"));
            r.addProperty("createtime", System.currentTimeMillis());
            st.table("noteReviews").add(r);
            return ok("评论成功");
        });

        s.route("/customer/explorenote/addZan", c -> {
            if (c.user == null) {
                return notLogged();
            }
            JsonObject n = st.byId("articles", c.p("sourceid"));
            if (n == null) {
                return fail("文章不存在");
            }
            if (!st.addZan(c.uid(), "note", n)) {
                return fail("已经点过赞了");
            }
            return ok("点赞成功");
        });

        s.route("/customer/explorenote/deleteZan", c -> {
            if (c.user == null) {
                return notLogged();
            }
            JsonObject n = st.byId("articles", c.p("sourceid"));
            if (n == null) {
                return fail("文章不存在");
            }
            if (!st.removeZan(c.uid(), "note", n)) {
                return fail("还没有点赞");
            }
            return ok("已取消点赞");
        });

        s.route("/customer/explorenote/addCollection", c -> {
            if (c.user == null) {
                return notLogged();
            }
            JsonObject n = st.byId("articles", c.p("sourceid"));
            if (n == null) {
                return fail("文章不存在");
            }
            if (st.collection(c.uid(), ARTICLE, str(n, "id")) != null) {
                return fail("已经收藏过了");
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", st.newId("collections"));
            o.addProperty("userid", c.uid());
            o.addProperty("sourceid", str(n, "id"));
            o.addProperty("type", ARTICLE);
            st.table("collections").add(o);
            return ok("收藏成功");
        });

        s.route("/customer/explorenote/deleteCollection", c -> {
            if (c.user == null) {
                return notLogged();
            }
            JsonObject o = st.collection(c.uid(), ARTICLE, c.p("sourceid"));
            if (o == null) {
                return fail("还没有收藏");
            }
            st.table("collections").remove(o);
            return ok("已取消收藏");
        });

        // page, rows: the signed-in user's collected articles, latest collected first
        s.route("/customer/explorenote/listOfCollection", c -> {
            if (c.user == null) {
                return notLogged();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject col : collected(st, c.uid(), ARTICLE)) {
                JsonObject n = st.byId("articles", str(col, "sourceid"));
                if (n != null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", str(n, "id"));
                    o.addProperty("title", str(n, "title"));
                    o.addProperty("info", str(n, "info"));
                    o.addProperty("createtime", Store.time(n));
                    rows.add(o);
                }
            }
            return page(rows, c, 10);
        });

        // longitude, latitude, page, rows: the signed-in user's collected shops, latest collected first
        s.route("/customer/shop/listOfCollection", c -> {
            if (c.user == null) {
                return notLogged();
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject col : collected(st, c.uid(), SHOP)) {
                JsonObject shop = st.byId("shops", str(col, "sourceid"));
                if (shop != null) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", str(shop, "id"));
                    o.addProperty("img", str(shop, "img"));
                    o.addProperty("title", str(shop, "title"));
                    o.addProperty("avgmoney", str(shop, "avgmoney"));
                    double d = Store.distance(c.p("longitude"), c.p("latitude"), shop);
                    o.addProperty("distance", d < 0 ? 0 : Math.round(d));
                    o.addProperty("address", str(shop, "address"));
                    o.addProperty("avgscore", Double.parseDouble("0" + str(shop, "avgscore")));
                    rows.add(o);
                }
            }
            return page(rows, c, 10);
        });
    }

    /** FindOutDataieldBean.data: the article, its shop and author, and the viewer's flags ("0"/"1"). */
    private static JsonObject detail(Store st, JsonObject n, ShopServer.Call c) {
        String id = str(n, "id");
        JsonObject shop = st.byId("shops", str(n, "shopid"));
        JsonObject author = st.user(str(n, "userid"));
        int reviews = 0;
        for (JsonObject r : st.table("noteReviews")) {
            if (id.equals(str(r, "sourceid"))) {
                reviews++;
            }
        }
        int collections = 0;
        for (JsonObject col : st.table("collections")) {
            if (ARTICLE.equals(str(col, "type")) && id.equals(str(col, "sourceid"))) {
                collections++;
            }
        }
        String viewer = c.uid();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("iszan", !viewer.isEmpty() && st.zanned(viewer, "note", id) ? "1" : "0");
        o.addProperty("iscollection", !viewer.isEmpty() && st.collection(viewer, ARTICLE, id) != null ? "1" : "0");
        o.addProperty("zannum", String.valueOf(Store.integer(n, "zannum")));
        o.addProperty("reviewnum", String.valueOf(reviews));
        o.addProperty("readnum", String.valueOf(Store.integer(n, "readnum")));
        o.addProperty("collectionnum", String.valueOf(collections));
        o.addProperty("title", str(n, "title"));
        o.addProperty("createtime", String.valueOf(Store.time(n)));
        o.addProperty("html", str(n, "html"));
        o.addProperty("img", str(n, "img"));
        o.add("imgs", Rows.array(n, "imgs").deepCopy());
        o.addProperty("shopid", str(shop, "id"));
        o.addProperty("shopname", str(shop, "title"));
        o.addProperty("area", str(st.byId("areas", str(shop, "areaid")), "name"));
        o.addProperty("category", str(st.byId("categories", str(shop, "classesid")), "name"));
        o.addProperty("avgmoney", str(shop, "avgmoney"));
        o.addProperty("info", str(n, "info"));
        o.addProperty("address", str(shop, "address"));
        double d = shop == null ? -1 : Store.distance(c.p("longitude"), c.p("latitude"), shop);
        o.addProperty("distance", d < 0 ? "" : String.valueOf(Math.round(d)));
        o.addProperty("latitude", str(shop, "latitude"));
        o.addProperty("longitude", str(shop, "longitude"));
        o.addProperty("userid", str(n, "userid"));
        o.addProperty("picture", str(author, "picture"));
        o.addProperty("nickname", str(author, "nickname"));
        o.addProperty("introduction", str(author, "introduction"));
        o.add("master", Rows.master(author));
        return o;
    }


    /** The user's collections rows of this type, the latest (highest id) first. */
    private static List<JsonObject> collected(Store st, String userid, String type) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject col : st.table("collections")) {
            if (userid.equals(str(col, "userid")) && type.equals(str(col, "type"))) {
                mine.add(col);
            }
        }
        mine.sort(Comparator.comparingInt((JsonObject col) -> Store.integer(col, "id")).reversed());
        return mine;
    }

    /** One part of a multipart body: its file name (null for a plain field) and bytes. */
    private static final class Part {
        String fileName;
        byte[] content;
    }

    private static String boundary(String contentType) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        return contentType.startsWith("multipart/") && m.find() ? m.group(1) : null;
    }

    private static List<Part> parts(byte[] body, String boundary) {
        List<Part> out = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 2 <= body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, delimiter, start);
            int head = indexOf(body, headEnd, start);
            if (next < 0 || head < 0 || head > next) {
                break;
            }
            Part p = new Part();
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            p.fileName = file.find() ? file.group(1) : null;
            // the content ends with the CRLF before the next delimiter
            int from = head + headEnd.length;
            int to = Math.max(from, next - 2);
            p.content = new byte[to - from];
            System.arraycopy(body, from, p.content, 0, to - from);
            out.add(p);
            at = next;
        }
        return out;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String imageType(byte[] b) {
        if (b.length > 3 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8) {
            return "image/jpeg";
        }
        if (b.length > 8 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') {
            return "image/png";
        }
        return "application/octet-stream";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
