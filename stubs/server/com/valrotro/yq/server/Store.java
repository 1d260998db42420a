// Stand-in server's in-memory store: the tables of seed.json plus sessions, SMS codes and captchas.
// Callers hold the store's lock (ShopServer runs every handler inside synchronized (store)).
package com.valrotro.yq.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class Store {

    /** Image URLs in the seed use this host; ShopServer swaps it for its own url() in answers. */
    public static final String SEED_HOST = "http://seed.host";

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** table -> the next id to hand out there. */
    private final Map<String, Long> nextIds = new HashMap<>();

    /** LG-SIGN value -> user id. */
    final Map<String, String> sessions = new HashMap<>();
    /** phone + "#" + smscode -> code. */
    final Map<String, String> sms = new HashMap<>();
    /** phone -> latest code of any type. */
    final Map<String, String> lastSms = new HashMap<>();
    /** captcha session (cookie value) -> code. */
    final Map<String, String> captchas = new HashMap<>();
    String lastCaptcha = "";
    /** phone -> failed password logins since the last success. */
    final Map<String, Integer> loginFails = new HashMap<>();

    /**
     * Loads the seed file, then every seed-*.json beside it (sorted by name), whose rows are added
     * to the tables of the same names.
     */
    static Store load(String path) throws IOException {
        Store s = new Store();
        List<Path> files = new ArrayList<>();
        files.add(Paths.get(path));
        Path dir = Paths.get(path).toAbsolutePath().getParent();
        try (DirectoryStream<Path> extra = Files.newDirectoryStream(dir, "seed-*.json")) {
            List<Path> more = new ArrayList<>();
            for (Path f : extra) {
                more.add(f);
            }
            Collections.sort(more);
            files.addAll(more);
        }
        for (Path f : files) {
            s.add(new JsonParser().parse(new String(Files.readAllBytes(f), StandardCharsets.UTF_8)).getAsJsonObject());
        }
        return s;
    }

    private void add(JsonObject seed) throws IOException {
        SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        time.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) {
                continue;
            }
            List<JsonObject> rows = table(e.getKey());
            for (JsonElement el : e.getValue().getAsJsonArray()) {
                JsonObject o = el.getAsJsonObject();
                JsonElement t = o.get("createtime");
                if (t != null && t.isJsonPrimitive() && t.getAsString().contains("-")) {
                    try {
                        o.addProperty("createtime", time.parse(t.getAsString()).getTime());
                    } catch (ParseException ex) {
                        throw new IOException("seed " + e.getKey() + ": bad createtime " + t, ex);
                    }
                }
                rows.add(o);
            }
        }
    }

    /** The rows of one table (created empty when the seed has none). */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The row of `table` whose "id" is `id`, or null. */
    public JsonObject byId(String table, String id) {
        if (id == null || id.isEmpty()) {
            return null;
        }
        for (JsonObject o : table(table)) {
            if (id.equals(str(o, "id"))) {
                return o;
            }
        }
        return null;
    }

    /** A fresh id for a new row of `table`: above every id it held, never handed out twice. */
    public String newId(String table) {
        long next = nextIds.getOrDefault(table, 1L);
        for (JsonObject o : table(table)) {
            try {
                next = Math.max(next, Long.parseLong(str(o, "id")) + 1);
            } catch (NumberFormatException ignored) {
                // ids that are not numbers do not count
            }
        }
        nextIds.put(table, next + 1);
        return String.valueOf(next);
    }

    public JsonObject user(String id) {
        return byId("users", id);
    }

    public JsonObject userByPhone(String phone) {
        for (JsonObject u : table("users")) {
            if (phone.equals(str(u, "phone"))) {
                return u;
            }
        }
        return null;
    }

    // ---- sessions ----

    /** Opens a session for the user and returns its sign "<sessionId>,<userId>". */
    public String login(JsonObject user) {
        String sign = hex(16) + "," + str(user, "id");
        sessions.put(sign, str(user, "id"));
        return sign;
    }

    public JsonObject userBySign(String sign) {
        String id = sign == null ? null : sessions.get(sign);
        return id == null ? null : user(id);
    }

    public void logout(String sign) {
        sessions.remove(sign);
    }

    // ---- SMS and captcha (outside services: the code is logged) ----

    /** A 4-digit code: the pay-password screen takes the code in four boxes. */
    public String sendSms(String phone, String type) {
        String code = digits(4);
        sms.put(phone + "#" + type, code);
        lastSms.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return code;
    }

    /** True when `code` is the code last sent to phone for this type; the code is then used up. */
    public boolean useSms(String phone, String type, String code) {
        String want = sms.get(phone + "#" + type);
        if (want == null || !want.equals(code)) {
            return false;
        }
        sms.remove(phone + "#" + type);
        return true;
    }

    public boolean smsSent(String phone, String type) {
        return sms.containsKey(phone + "#" + type);
    }

    /** Makes a captcha for a new session id; returns {sessionId, code}. */
    public String[] newCaptcha() {
        String id = hex(12);
        String code = digits(4);
        captchas.put(id, code);
        lastCaptcha = code;
        System.out.println("Captcha " + id + ": " + code);
        return new String[]{id, code};
    }

    /** The captcha text matches the one drawn for the cookie's session. */
    public boolean captchaOk(String session, String code) {
        if (code.isEmpty()) {
            return false;
        }
        return code.equalsIgnoreCase(captchas.get(session));
    }

    // ---- relations ----

    public boolean follows(String fan, String target) {
        for (JsonObject f : table("follows")) {
            if (fan.equals(str(f, "fan")) && target.equals(str(f, "target"))) {
                return true;
            }
        }
        return false;
    }

    public int fansCount(String userId) {
        int n = 0;
        for (JsonObject f : table("follows")) {
            if (userId.equals(str(f, "target"))) {
                n++;
            }
        }
        return n;
    }

    public int concernCount(String userId) {
        int n = 0;
        for (JsonObject f : table("follows")) {
            if (userId.equals(str(f, "fan"))) {
                n++;
            }
        }
        return n;
    }

    /** Whether the user liked the item; kind is "shop", "note" or "post". */
    public boolean zanned(String userId, String kind, String sourceid) {
        for (JsonObject z : table("zans")) {
            if (userId.equals(str(z, "userid")) && kind.equals(str(z, "kind")) && sourceid.equals(str(z, "sourceid"))) {
                return true;
            }
        }
        return false;
    }

    /** Likes the item for the user and counts it in its zannum; false when already liked. */
    public boolean addZan(String userId, String kind, JsonObject item) {
        if (zanned(userId, kind, str(item, "id"))) {
            return false;
        }
        JsonObject z = new JsonObject();
        z.addProperty("userid", userId);
        z.addProperty("kind", kind);
        z.addProperty("sourceid", str(item, "id"));
        table("zans").add(z);
        item.addProperty("zannum", integer(item, "zannum") + 1);
        return true;
    }

    /** Takes the user's like of the item back and uncounts it; false when there was none. */
    public boolean removeZan(String userId, String kind, JsonObject item) {
        boolean removed = table("zans").removeIf(z -> userId.equals(str(z, "userid")) && kind.equals(str(z, "kind"))
                && str(item, "id").equals(str(z, "sourceid")));
        if (removed) {
            item.addProperty("zannum", Math.max(0, integer(item, "zannum") - 1));
        }
        return removed;
    }

    /** The user's collection row of the item, or null; type "1" = shop, "2" = article. */
    public JsonObject collection(String userId, String type, String sourceid) {
        for (JsonObject col : table("collections")) {
            if (userId.equals(str(col, "userid")) && type.equals(str(col, "type")) && sourceid.equals(str(col, "sourceid"))) {
                return col;
            }
        }
        return null;
    }

    // ---- helpers ----

    /** The field as a string ("" when absent or null); numbers print as in the seed. */
    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static int integer(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(str(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long time(JsonObject o) {
        try {
            return Long.parseLong(str(o, "createtime"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Metres between the call's longitude/latitude and the item's, or -1 when either is unknown. */
    public static double distance(String lon, String lat, JsonObject item) {
        try {
            double lon1 = Double.parseDouble(lon);
            double lat1 = Double.parseDouble(lat);
            double lon2 = Double.parseDouble(str(item, "longitude"));
            double lat2 = Double.parseDouble(str(item, "latitude"));
            double dLat = Math.toRadians(lat2 - lat1);
            double dLon = Math.toRadians(lon2 - lon1);
            double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                    + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
            return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(a)));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder b = new StringBuilder();
            for (byte x : d) {
                b.append(String.format("%02x", x & 0xff));
            }
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(random.nextInt(10));
        }
        return b.toString();
    }

    private String hex(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) {
            b.append(Integer.toHexString(random.nextInt(16)));
        }
        return b.toString();
    }
}
