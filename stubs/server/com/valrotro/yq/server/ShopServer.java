// Stand-in for the app's REST server (design/api.md): every path the app calls, form fields in,
// JSON out, one in-memory store seeded from stubs/server/seed.json, sessions by the LG-SIGN header.
package com.valrotro.yq.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShopServer {

    /** One path's work: reads the call, answers the JSON body. */
    public interface Handler {
        JsonObject handle(Call c) throws Exception;
    }

    /** One request: its form fields, raw body, headers, the signed-in user (or null) and the answer's headers. */
    public static class Call {
        public final String method;
        public final Map<String, String> form;
        /** The request body as sent (a multipart body is not parsed into form). */
        public final byte[] body;
        public final String sign;
        public JsonObject user;
        private final Headers in;
        private final Headers out;

        Call(String method, Map<String, String> form, byte[] body, Headers in, Headers out) {
            this.method = method;
            this.form = form;
            this.body = body;
            this.in = in;
            this.out = out;
            String s = in.getFirst("LG-SIGN");
            this.sign = s == null ? "" : s.trim();
        }

        /** The form field, trimmed, or "" when absent. */
        public String p(String name) {
            String v = form.get(name);
            return v == null ? "" : v.trim();
        }

        public boolean has(String name) {
            return !p(name).isEmpty();
        }

        public int num(String name, int def) {
            try {
                return Integer.parseInt(p(name));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The signed-in user's id, or "" when nobody is signed in. */
        public String uid() {
            return user == null ? "" : Store.str(user, "id");
        }

        public String header(String name) {
            String v = in.getFirst(name);
            return v == null ? "" : v;
        }

        /** The value of one cookie of the request's cookie header, or "". */
        public String cookie(String name) {
            for (String part : header("Cookie").split(";")) {
                int eq = part.indexOf('=');
                if (eq > 0 && part.substring(0, eq).trim().equals(name)) {
                    return part.substring(eq + 1).trim();
                }
            }
            return "";
        }

        public void setHeader(String name, String value) {
            out.set(name, value);
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService pool;
    private final String url;

    private ShopServer(Store store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "shop-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Binds 127.0.0.1 on a free port, loads the seed (system property shop.seed) and serves. */
    public static ShopServer start() {
        try {
            ShopServer s = new ShopServer(Store.load(System.getProperty("shop.seed", "stubs/server/seed.json")));
            AccountRoutes.register(s);
            ListRoutes.register(s);
            FindOutRoutes.register(s);
            ShopRoutes.register(s);
            PayRoutes.register(s);
            CircleRoutes.register(s);
            UserRoutes.register(s);
            MeRoutes.register(s);
            SecurityRoutes.register(s);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new RuntimeException("shop server: " + e.getMessage(), e);
        }
    }

    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The latest SMS code sent to this phone (any smscode type), or null. */
    public String lastSms(String phone) {
        synchronized (store) {
            return store.lastSms.get(phone);
        }
    }

    /** The code of the latest captcha picture drawn (the captcha is logged like an SMS), or "". */
    public String lastCaptcha() {
        synchronized (store) {
            return store.lastCaptcha;
        }
    }

    public void route(String path, Handler h) {
        routes.put(path, h);
    }

    /**
     * Serves the path prefix (a whole path, or every path below a prefix ending in "/") with h
     * instead of the JSON routes. The HTTP server matches contexts by plain prefix, so any other
     * path that merely starts with it goes back to the JSON routes.
     */
    public void context(final String prefix, final HttpHandler h) {
        http.createContext(prefix, ex -> {
            String path = ex.getRequestURI().getPath();
            if (prefix.endsWith("/") || path.equals(prefix)) {
                h.handle(ex);
            } else {
                serve(ex);
            }
        });
    }

    public static void main(String[] a) throws InterruptedException {
        ShopServer s = start();
        System.out.println(s.url());
        Thread.currentThread().join();
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
            if (path.startsWith("/img/")) {
                ex.getResponseHeaders().set("Content-Type", "image/png");
                send(ex, Png.tile(path.substring(5)));
                return;
            }
            byte[] body = readAll(ex.getRequestBody());
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), form);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type == null || type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), form);
            }
            Call c = new Call(ex.getRequestMethod(), form, body, ex.getRequestHeaders(), ex.getResponseHeaders());
            Handler h = routes.get(path);
            JsonObject answer;
            synchronized (store) {
                c.user = store.userBySign(c.sign);
                try {
                    answer = h == null ? fail("unknown path") : h.handle(c);
                } catch (Exception e) {
                    e.printStackTrace();
                    answer = fail("服务器错误: " + e);
                }
            }
            String json = GSON.toJson(answer).replace(Store.SEED_HOST, url);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            send(ex, json.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            ex.close();
        }
    }

    private static void send(HttpExchange ex, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        int n;
        while ((n = in.read(b)) > 0) {
            buf.write(b, 0, n);
        }
        return buf.toByteArray();
    }

    /** Adds the fields of a URL-encoded (UTF-8) query or form body. */
    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    // ---- envelopes ----

    public static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 0);
        o.addProperty("msg", msg);
        return o;
    }

    /** status 1 with msg; rows stays present for list callers that read it regardless. */
    public static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.addProperty("msg", msg);
        o.addProperty("total", 0);
        o.add("rows", new JsonArray());
        return o;
    }

    /** status 2: the LG-SIGN header names no live session. */
    public static JsonObject notLogged() {
        JsonObject o = new JsonObject();
        o.addProperty("status", 2);
        o.addProperty("msg", "请先登录");
        o.addProperty("total", 0);
        o.add("rows", new JsonArray());
        return o;
    }

    /** {status:0,msg,data}. */
    public static JsonObject data(JsonElement data) {
        JsonObject o = ok("成功");
        o.add("data", data);
        return o;
    }

    /** {status:0,msg,total,rows}: page `page` (1-based) of `rows` items (default defRows). */
    public static JsonObject page(List<JsonObject> all, Call c, int defRows) {
        int page = Math.max(1, c.num("page", 1));
        int rows = c.num("rows", defRows);
        if (rows <= 0) {
            rows = defRows;
        }
        JsonArray out = new JsonArray();
        long from = (long) (page - 1) * rows;
        for (long i = from; i < all.size() && i < from + rows; i++) {
            out.add(all.get((int) i));
        }
        JsonObject o = ok("成功");
        o.addProperty("total", all.size());
        o.add("rows", out);
        return o;
    }
}
