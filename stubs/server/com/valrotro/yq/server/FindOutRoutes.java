// Stand-in server paths for publishing a find-out article (design/api.md §4-§5): the picture upload
// (kept in memory and served back under /img/up/) and /customer/explorenote/add.
package com.valrotro.yq.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.valrotro.yq.server.ShopServer.fail;
import static com.valrotro.yq.server.ShopServer.notLogged;
import static com.valrotro.yq.server.ShopServer.ok;
import static com.valrotro.yq.server.Store.str;

final class FindOutRoutes {

    private static final String UPLOADS = "/img/up/";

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
