// Stand-in server paths for messages, profile, hobby tags and settings (design/api.md).
package com.valrotro.yq.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.valrotro.yq.server.ShopServer.data;
import static com.valrotro.yq.server.ShopServer.fail;
import static com.valrotro.yq.server.ShopServer.notLogged;
import static com.valrotro.yq.server.ShopServer.ok;
import static com.valrotro.yq.server.ShopServer.page;
import static com.valrotro.yq.server.Store.str;

final class UserRoutes {

    /** Sender names that switch MessageDetailActivity to a system notice list (sources 90 and 91). */
    private static final String[] SYSTEM_NAMES = {"公告消息", "优惠消息"};

    private UserRoutes() {
    }

    static void register(ShopServer s) {
        Store st = s.store;

        // ---- messages: system notices (sysMessages) and private messages between users (messages) ----

        // the latest notice of each source
        s.route("/customer/message/listOfSystem", c -> {
            Map<String, JsonObject> latest = new LinkedHashMap<>();
            List<JsonObject> all = new ArrayList<>(st.table("sysMessages"));
            all.sort(newestFirst());
            for (JsonObject m : all) {
                latest.putIfAbsent(str(m, "source"), m);
            }
            List<JsonObject> bySource = new ArrayList<>(latest.values());
            bySource.sort((a, b) -> Integer.compare(Store.integer(a, "source"), Store.integer(b, "source")));
            JsonArray a = new JsonArray();
            for (JsonObject m : bySource) {
                a.add(sysMessage(m));
            }
            return data(a);
        });

        // source = 90 or 91, newest first
        s.route("/customer/message/listOfSystemDetail", c -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject m : st.table("sysMessages")) {
                if (str(m, "source").equals(c.p("source"))) {
                    hits.add(m);
                }
            }
            hits.sort(newestFirst());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : hits) {
                rows.add(sysMessage(m));
            }
            return page(rows, c, 10);
        });

        // my conversations, newest first: the other user (sender, sendername, picture) and the
        // latest message either way
        s.route("/customer/message/listOfUser", c -> {
            if (c.user == null) {
                return notLogged();
            }
            String me = c.uid();
            List<JsonObject> all = new ArrayList<>(st.table("messages"));
            all.sort(newestFirst());
            Map<String, JsonObject> latest = new LinkedHashMap<>();
            for (JsonObject m : all) {
                if (me.equals(str(m, "sender"))) {
                    latest.putIfAbsent(str(m, "recipient"), m);
                } else if (me.equals(str(m, "recipient"))) {
                    latest.putIfAbsent(str(m, "sender"), m);
                }
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, JsonObject> e : latest.entrySet()) {
                JsonObject other = st.user(e.getKey());
                JsonObject m = e.getValue();
                JsonObject o = new JsonObject();
                o.addProperty("id", str(m, "id"));
                o.addProperty("sender", e.getKey());
                o.addProperty("sendername", str(other, "nickname"));
                o.addProperty("content", str(m, "content"));
                o.addProperty("picture", str(other, "picture"));
                o.addProperty("spicture", str(st.user(str(m, "sender")), "picture"));
                o.addProperty("rpicture", str(st.user(str(m, "recipient")), "picture"));
                o.addProperty("sendtime", Store.time(m));
                rows.add(o);
            }
            return page(rows, c, 10);
        });

        // sender = the other user: the thread both ways, newest first; what they sent me is now read
        s.route("/customer/message/listOfUserDetail", c -> {
            if (c.user == null) {
                return notLogged();
            }
            String me = c.uid();
            String other = c.p("sender");
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject m : st.table("messages")) {
                boolean mine = me.equals(str(m, "sender")) && other.equals(str(m, "recipient"));
                boolean theirs = other.equals(str(m, "sender")) && me.equals(str(m, "recipient"));
                if (mine || theirs) {
                    hits.add(m);
                }
                if (theirs) {
                    m.addProperty("read", "1");
                }
            }
            hits.sort(newestFirst());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : hits) {
                JsonObject from = st.user(str(m, "sender"));
                JsonObject o = new JsonObject();
                o.addProperty("id", str(m, "id"));
                o.addProperty("sender", str(m, "sender"));
                o.addProperty("sendername", str(from, "nickname"));
                o.addProperty("content", str(m, "content"));
                o.addProperty("picture", str(from, "picture"));
                o.addProperty("spicture", str(from, "picture"));
                o.addProperty("rpicture", str(st.user(str(m, "recipient")), "picture"));
                o.addProperty("sendtime", Store.time(m));
                rows.add(o);
            }
            return page(rows, c, 10);
        });

        // recipienter (user id), recipientname, content: unread for the recipient until they open it
        s.route("/customer/message/add", c -> {
            if (c.user == null) {
                return notLogged();
            }
            JsonObject to = st.user(c.p("recipienter"));
            if (to == null) {
                return fail("收信人不存在");
            }
            if (c.uid().equals(str(to, "id"))) {
                return fail("不能给自己发私信");
            }
            if (!c.has("content")) {
                return fail("请输入内容");
            }
            JsonObject m = new JsonObject();
            m.addProperty("id", st.newId("messages"));
            m.addProperty("sender", c.uid());
            m.addProperty("recipient", str(to, "id"));
            m.addProperty("content", c.p("content"));
            m.addProperty("createtime", System.currentTimeMillis());
            m.addProperty("read", "0");
            st.table("messages").add(m);
            return ok("发送成功");
        });

        // ---- profile ----

        s.route("/customer/user/detail", c -> c.user == null ? notLogged() : data(profile(st, c.user)));

        // nickname, picture (optional), introduction, hometown, address, sex 1/2 (kept while the
        // identity is bound, idbind != "0"), birthday (y-M-d or "")
        s.route("/customer/user/update", c -> {
            if (c.user == null) {
                return notLogged();
            }
            String nickname = c.p("nickname");
            if (nickname.isEmpty()) {
                return fail("昵称不能为空");
            }
            for (String reserved : SYSTEM_NAMES) {
                if (reserved.equals(nickname)) {
                    return fail("该昵称不可用");
                }
            }
            if (!c.p("sex").matches("[12]")) {
                return fail("性别错误");
            }
            if (c.has("birthday") && !c.p("birthday").matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
                return fail("生日格式不正确");
            }
            JsonObject u = c.user;
            u.addProperty("nickname", nickname);
            if (c.has("picture")) {
                u.addProperty("picture", c.p("picture"));
            }
            u.addProperty("introduction", c.p("introduction"));
            u.addProperty("hometown", c.p("hometown"));
            u.addProperty("address", c.p("address"));
            if (idbind(u).equals("0")) {
                u.addProperty("sex", Integer.parseInt(c.p("sex")));
            }
            u.addProperty("birthday", c.p("birthday"));
            return ok("修改成功");
        });

        // provinceid, cityid, areaid, streetid, addressdetail, addressall ("省|市|区")
        s.route("/customer/user/updateReceivingAddress", c -> {
            if (c.user == null) {
                return notLogged();
            }
            if (!c.has("provinceid") || !c.has("cityid") || !c.has("areaid") || !c.has("addressall")) {
                return fail("请选择省市区");
            }
            if (!c.has("addressdetail")) {
                return fail("请输入详细地址");
            }
            JsonObject u = c.user;
            for (String key : new String[]{"provinceid", "cityid", "areaid", "streetid", "addressdetail", "addressall"}) {
                u.addProperty(key, c.p(key));
            }
            return ok("保存成功");
        });

        // ---- hobby tags ----

        // type 2 = hobby tags (tags without a type are hobby tags)
        s.route("/customer/tag/list", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : st.table("tags")) {
                String type = str(t, "type").isEmpty() ? "2" : str(t, "type");
                if (type.equals(c.p("type"))) {
                    rows.add(Rows.pick(t, "id", "name", "bgcolor"));
                }
            }
            JsonObject o = ok("成功");
            o.addProperty("total", rows.size());
            JsonArray a = new JsonArray();
            for (JsonObject r : rows) {
                a.add(r);
            }
            o.add("rows", a);
            return o;
        });

        // ids = "1,5,7" replaces my hobbies; no ids clears them
        s.route("/customer/user/addTag", c -> {
            if (c.user == null) {
                return notLogged();
            }
            JsonArray hobby = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (String id : c.p("ids").split(",")) {
                id = id.trim();
                if (id.isEmpty() || seen.contains(id)) {
                    continue;
                }
                if (st.byId("tags", id) == null) {
                    return fail("标签不存在");
                }
                seen.add(id);
                hobby.add(id);
            }
            c.user.add("hobby", hobby);
            return ok("保存成功");
        });

        // ---- settings ----

        s.route("/customer/feedback/addFeedback", c -> {
            if (c.user == null) {
                return notLogged();
            }
            if (!c.has("context")) {
                return fail("请输入问题内容");
            }
            JsonObject f = new JsonObject();
            f.addProperty("id", st.newId("feedback"));
            f.addProperty("userid", c.uid());
            f.addProperty("context", c.p("context"));
            f.addProperty("createtime", System.currentTimeMillis());
            st.table("feedback").add(f);
            return ok("提交成功");
        });

        // type 1 = Android: the newest release {version, http (apk), remark}
        s.route("/customer/version/obtain", c -> {
            JsonObject newest = null;
            for (JsonObject v : st.table("versions")) {
                if (str(v, "type").equals(c.p("type")) && (newest == null || Store.time(v) > Store.time(newest))) {
                    newest = v;
                }
            }
            return newest == null ? fail("暂无版本信息") : data(Rows.pick(newest, "version", "http", "remark"));
        });

        // the notice pages WebAgreementAty shows: id 1 platform agreement, 2 terms, 3 disclaimer, 4 contact
        s.context("/customer/notice/link", ex -> {
            Map<String, String> query = new LinkedHashMap<>();
            ShopServer.parseForm(ex.getRequestURI().getRawQuery(), query);
            JsonObject notice;
            synchronized (st) {
                notice = st.byId("notices", query.get("id"));
            }
            String html = notice == null
                    ? html("页面不存在", "<p>没有找到该页面。</p>")
                    : html(str(notice, "title"), str(notice, "html"));
            byte[] bytes = html.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
            ex.sendResponseHeaders(notice == null ? 404 : 200, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        });
    }

    /** Newest first; among messages of the same moment the later one (higher id) first. */
    private static Comparator<JsonObject> newestFirst() {
        return ListRoutes.newestFirst().thenComparingInt(m -> -Store.integer(m, "id"));
    }

    /** SysMessageBean: id, context, picture, createtime (ms), source (90 notice, 91 offer). */
    private static JsonObject sysMessage(JsonObject m) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(m, "id"));
        o.addProperty("context", str(m, "context"));
        o.addProperty("picture", str(m, "picture"));
        o.addProperty("createtime", Store.time(m));
        o.addProperty("source", Store.integer(m, "source"));
        return o;
    }

    /** me.bean.UserBean: the signed-in user's own profile with hobby tags and receiving address. */
    private static JsonObject profile(Store st, JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("picture", str(u, "picture"));
        o.addProperty("nickname", str(u, "nickname"));
        o.addProperty("introduction", str(u, "introduction"));
        o.add("hobby", Rows.hobby(st, u));
        o.addProperty("idbind", idbind(u));
        o.addProperty("birthday", str(u, "birthday"));
        o.addProperty("sex", Store.integer(u, "sex"));
        o.addProperty("hometown", str(u, "hometown"));
        o.addProperty("address", str(u, "address"));
        String all = str(u, "addressall");
        o.addProperty("addressall", all);
        o.addProperty("addressdetail", str(u, "addressdetail"));
        o.addProperty("receivingAddress", all.isEmpty() ? "" : all.replace("|", "") + str(u, "addressdetail"));
        o.addProperty("lvl", Store.integer(u, "lvl"));
        return o;
    }

    /** "0" while the user's identity is not bound (sex may be changed), otherwise "1". */
    private static String idbind(JsonObject u) {
        return str(u, "idbind").isEmpty() ? "0" : str(u, "idbind");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">"
                + "<title>" + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>";
    }
}
