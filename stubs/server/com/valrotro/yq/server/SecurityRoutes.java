// Stand-in server paths for passwords, phone and talent tasks (design/api.md).
package com.valrotro.yq.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.valrotro.yq.server.ShopServer.data;
import static com.valrotro.yq.server.ShopServer.fail;
import static com.valrotro.yq.server.ShopServer.notLogged;
import static com.valrotro.yq.server.ShopServer.ok;
import static com.valrotro.yq.server.ShopServer.page;
import static com.valrotro.yq.server.Store.str;

final class SecurityRoutes {

    private SecurityRoutes() {
    }

    static void register(ShopServer s) {
        Store st = s.store;
        // user id -> the pay-password SMS code (smscode 4) verifyPayCode accepted; updatePayPassword uses it up
        Map<String, String> payCodes = new HashMap<>();
        // user ids whose forgot-password SMS code (smscode 3) was accepted; setPassword uses it up
        Map<String, Boolean> forgotVerified = new HashMap<>();
        // user ids that proved the old phone (smscode 6); bindPhone uses it up
        Map<String, Boolean> unbound = new HashMap<>();

        // ---- pay password: stored plain on the user as "paypwd" ("" = none set) ----

        s.route("/customer/user/verifyPayPassword", c -> {
            if (c.user == null) {
                return notLogged();
            }
            if (str(c.user, "paypwd").isEmpty()) {
                return fail("您还没有设置支付密码");
            }
            if (!c.has("paypwd")) {
                return fail("请输入支付密码");
            }
            return str(c.user, "paypwd").equals(c.p("paypwd")) ? ok("验证成功") : fail("支付密码错误");
        });

        s.route("/customer/user/verifyPayCode", c -> {
            if (c.user == null) {
                return notLogged();
            }
            if (!st.useSms(str(c.user, "phone"), "4", c.p("code"))) {
                return fail("验证码错误");
            }
            payCodes.put(c.uid(), c.p("code"));
            return ok("验证成功");
        });

        // password plus the accepted SMS code or the old pay password; a first set may send neither
        s.route("/customer/user/updatePayPassword", c -> {
            if (c.user == null) {
                return notLogged();
            }
            String password = c.p("password");
            if (!password.matches("\\d{6}")) {
                return fail("支付密码须为6位数字");
            }
            String old = str(c.user, "paypwd");
            if (c.has("code")) {
                if (!c.p("code").equals(payCodes.get(c.uid()))) {
                    return fail("验证码已失效，请重新获取");
                }
                payCodes.remove(c.uid());
            } else if (c.has("oldPassword")) {
                if (!old.equals(c.p("oldPassword"))) {
                    return fail("原支付密码错误");
                }
            } else if (!old.isEmpty()) {
                return fail("请先验证身份");
            }
            c.user.addProperty("paypwd", password);
            return ok("支付密码设置成功");
        });

        // ---- login password ----

        s.route("/customer/general/updatePassword", c -> {
            if (c.user == null) {
                return notLogged();
            }
            if (!c.p("phone").equals(str(c.user, "phone"))) {
                return fail("手机号与当前账号不符");
            }
            if (str(c.user, "password").isEmpty() || !str(c.user, "password").equals(c.p("oldPassword"))) {
                return fail("原密码错误");
            }
            String password = c.p("password");
            if (password.length() < 6 || password.length() > 18) {
                return fail("密码须为6-18位");
            }
            c.user.addProperty("password", password);
            return ok("密码修改成功");
        });

        // smscode 3, sent to the signed-in user's phone
        s.route("/customer/general/verifyCode", c -> {
            if (c.user == null) {
                return notLogged();
            }
            if (!"3".equals(c.p("smscode")) || !st.useSms(str(c.user, "phone"), "3", c.p("pcode"))) {
                return fail("验证码错误");
            }
            forgotVerified.put(c.uid(), true);
            return ok("验证成功");
        });

        // a first password (quick-login account without one) or after verifyCode
        s.route("/customer/general/setPassword", c -> {
            if (c.user == null) {
                return notLogged();
            }
            if (!c.p("phone").equals(str(c.user, "phone"))) {
                return fail("手机号与当前账号不符");
            }
            if (!str(c.user, "password").isEmpty() && forgotVerified.get(c.uid()) == null) {
                return fail("请先验证手机号");
            }
            String password = c.p("password");
            if (password.length() < 6 || password.length() > 18) {
                return fail("密码须为6-18位");
            }
            forgotVerified.remove(c.uid());
            c.user.addProperty("password", password);
            return ok("密码设置成功");
        });

        // ---- phone: prove the old one (smscode 6), then bind a new one (smscode 5) ----

        s.route("/customer/user/unBindPhone", c -> {
            if (c.user == null) {
                return notLogged();
            }
            if (!st.useSms(str(c.user, "phone"), "6", c.p("code"))) {
                return fail("验证码错误");
            }
            unbound.put(c.uid(), true);
            return ok("验证成功");
        });

        s.route("/customer/user/bindPhone", c -> {
            if (c.user == null) {
                return notLogged();
            }
            if (unbound.get(c.uid()) == null) {
                return fail("请先验证原手机号");
            }
            String phone = c.p("phone");
            if (!phone.matches("1\\d{10}")) {
                return fail("手机号格式不正确");
            }
            if (st.userByPhone(phone) != null) {
                return fail("该手机号已被绑定");
            }
            if (!st.useSms(phone, "5", c.p("code"))) {
                return fail("验证码错误");
            }
            unbound.remove(c.uid());
            c.user.addProperty("phone", phone);
            return ok("手机号修改成功");
        });

        // ---- talent tasks (seed-security.json: tasks, taskUsers) ----

        s.route("/customer/task/listOfShop", c -> {
            if (c.user == null) {
                return notLogged();
            }
            return tasks(st, c, st.table("tasks"));
        });

        s.route("/customer/task/list", c -> {
            if (c.user == null) {
                return notLogged();
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject t : st.table("tasks")) {
                if (joined(st, c.uid(), str(t, "id"))) {
                    mine.add(t);
                }
            }
            return tasks(st, c, mine);
        });

        s.route("/customer/task/detail", c -> {
            if (c.user == null) {
                return notLogged();
            }
            JsonObject t = st.byId("tasks", c.p("id"));
            if (t == null) {
                return fail("任务不存在");
            }
            JsonObject o = task(st, t, c);
            JsonObject shop = st.byId("shops", str(t, "shopid"));
            o.addProperty("shopid", str(t, "shopid"));
            o.addProperty("shopname", str(shop, "title"));
            o.addProperty("address", str(shop, "address"));
            return data(o);
        });
    }

    /** Within this many metres a task counts as 附近 (category "0"). */
    private static final double NEAR = 5000;

    /**
     * A page of tasks: status ("" = any), category ("" = all, "0" = near the call's position,
     * nearest first, otherwise the ticket-type id of the reward); newest first.
     */
    private static JsonObject tasks(Store st, ShopServer.Call c, List<JsonObject> from) {
        String status = c.p("status");
        String category = c.p("category");
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject t : from) {
            if (!status.isEmpty() && !status.equals(str(t, "status"))) {
                continue;
            }
            if (category.equals("0")) {
                double d = distance(st, c, t);
                if (d < 0 || d > NEAR) {
                    continue;
                }
            } else if (!category.isEmpty() && !category.equals(str(t, "category"))) {
                continue;
            }
            hits.add(t);
        }
        hits.sort(ListRoutes.newestFirst());
        if (category.equals("0")) {
            hits.sort(Comparator.comparingDouble(t -> distance(st, c, t)));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : hits) {
            rows.add(task(st, t, c));
        }
        return page(rows, c, 10);
    }

    /** MyTalentBean.RowsBean: every field a string; publisher "1" = the platform, "2" = a shop. */
    private static JsonObject task(Store st, JsonObject t, ShopServer.Call c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", str(t, "id"));
        o.addProperty("title", str(t, "title"));
        o.addProperty("info", str(t, "info"));
        o.addProperty("publisher", str(t, "shopid").isEmpty() ? "1" : "2");
        o.addProperty("createtime", String.valueOf(Store.time(t)));
        double d = distance(st, c, t);
        o.addProperty("distance", d < 0 ? "" : String.valueOf(Math.round(d)));
        int taken = 0;
        for (JsonObject j : st.table("taskUsers")) {
            if (str(t, "id").equals(str(j, "taskid"))) {
                taken++;
            }
        }
        o.addProperty("receivenum", String.valueOf(taken));
        return o;
    }

    /** Metres from the call's position to the task's shop, -1 when unknown (a platform task). */
    private static double distance(Store st, ShopServer.Call c, JsonObject t) {
        JsonObject shop = st.byId("shops", str(t, "shopid"));
        return shop == null ? -1 : Store.distance(c.p("longitude"), c.p("latitude"), shop);
    }

    private static boolean joined(Store st, String userId, String taskId) {
        for (JsonObject j : st.table("taskUsers")) {
            if (userId.equals(str(j, "userid")) && taskId.equals(str(j, "taskid"))) {
                return true;
            }
        }
        return false;
    }
}
