// Stand-in server paths for orders, reviews, balance and bank cards (design/api.md).
package com.valrotro.yq.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import static com.valrotro.yq.server.ShopServer.data;
import static com.valrotro.yq.server.ShopServer.fail;
import static com.valrotro.yq.server.ShopServer.notLogged;
import static com.valrotro.yq.server.ShopServer.ok;
import static com.valrotro.yq.server.ShopServer.page;
import static com.valrotro.yq.server.Store.str;

final class MeRoutes {

    private MeRoutes() {
    }

    static void register(ShopServer s) {
        Store st = s.store;

        // ---- orders ----

        // type 1 all, 2 paid and not reviewed (待评价), 3 paid and reviewed (已完成); newest first
        s.route("/customer/order/list", c -> {
            if (c.user == null) {
                return notLogged();
            }
            String type = c.p("type");
            if (!type.matches("[123]")) {
                return fail("类型错误");
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject o : st.table("orders")) {
                if (!c.uid().equals(str(o, "userid"))) {
                    continue;
                }
                boolean paid = Store.integer(o, "status") == 2;
                boolean reviewed = Store.integer(o, "iscomment") == 1;
                if (type.equals("2") && !(paid && !reviewed) || type.equals("3") && !(paid && reviewed)) {
                    continue;
                }
                mine.add(o);
            }
            mine.sort(ListRoutes.newestFirst());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : mine) {
                rows.add(orderRow(st, o));
            }
            return page(rows, c, 10);
        });

        // id = an order of the signed-in user; shopid, when sent, must be that order's shop
        s.route("/customer/order/detail", c -> {
            if (c.user == null) {
                return notLogged();
            }
            JsonObject o = myOrder(st, c);
            if (o == null) {
                return fail("订单不存在");
            }
            JsonObject shop = st.byId("shops", str(o, "shopid"));
            JsonObject d = new JsonObject();
            d.addProperty("id", str(o, "id"));
            d.addProperty("img", str(shop, "img"));
            d.addProperty("title", str(shop, "title"));
            d.addProperty("info", str(shop, "info"));
            d.addProperty("avgscore", number(str(shop, "avgscore")));
            d.addProperty("address", str(shop, "address"));
            d.addProperty("phone", str(shop, "phone"));
            d.addProperty("userphone", str(c.user, "phone"));
            d.addProperty("createtime", Store.time(o));
            d.addProperty("paytype", Store.integer(o, "paytype"));
            d.addProperty("money", str(o, "money"));
            d.addProperty("discount", str(o, "discount"));
            d.addProperty("realmoney", str(o, "realmoney"));
            return data(d);
        });

        // orderid, shopid, score 0-10, context, images (comma-joined URLs)?, share "1" = also a
        // u-circle post, longitude, latitude, address, city: one review per paid order
        s.route("/customer/order/addReview", c -> {
            if (c.user == null) {
                return notLogged();
            }
            JsonObject o = st.byId("orders", c.p("orderid"));
            if (o == null || !c.uid().equals(str(o, "userid"))
                    || c.has("shopid") && !c.p("shopid").equals(str(o, "shopid"))) {
                return fail("订单不存在");
            }
            if (Store.integer(o, "status") != 2) {
                return fail("请在支付后评价商品");
            }
            if (Store.integer(o, "iscomment") == 1) {
                return fail("该订单已评价");
            }
            int score = c.num("score", -1);
            if (score < 0 || score > 10) {
                return fail("请选择评分");
            }
            if (!c.has("context")) {
                return fail("评论不能为空");
            }
            JsonArray imgs = new JsonArray();
            for (String url : c.p("images").split(",")) {
                if (!url.trim().isEmpty()) {
                    imgs.add(url.trim());
                }
            }
            JsonObject shop = st.byId("shops", str(o, "shopid"));
            int before = 0;
            for (JsonObject r : st.table("reviews")) {
                if (str(o, "shopid").equals(str(r, "shopid"))) {
                    before++;
                }
            }
            long now = System.currentTimeMillis();
            JsonObject r = new JsonObject();
            r.addProperty("id", st.newId("reviews"));
            r.addProperty("userid", c.uid());
            r.addProperty("shopid", str(o, "shopid"));
            r.addProperty("orderid", str(o, "id"));
            r.addProperty("score", String.valueOf(score));
            r.addProperty("context", c.p("context"));
            r.add("images", imgs);
            r.addProperty("createtime", now);
            st.table("reviews").add(r);
            o.addProperty("iscomment", 1);
            if (shop != null) {
                // the seeded average counts as the reviews made before the first one kept here
                int weight = Math.max(1, before);
                double avg = (number(str(shop, "avgscore")) * weight + score) / (weight + 1);
                shop.addProperty("avgscore", Math.round(avg * 10) / 10.0);
            }
            if ("1".equals(c.p("share"))) {
                JsonObject p = new JsonObject();
                p.addProperty("id", st.newId("posts"));
                p.addProperty("userid", c.uid());
                p.addProperty("info", c.p("context"));
                p.add("img", imgs.deepCopy());
                p.addProperty("address", c.p("address"));
                p.addProperty("city", ListRoutes.city(c.p("city")));
                addNumber(p, "longitude", c.p("longitude"));
                addNumber(p, "latitude", c.p("latitude"));
                p.addProperty("createtime", now);
                p.addProperty("zannum", 0);
                st.table("posts").add(p);
            }
            return ok("评价成功");
        });

        // ---- balance, capital flow, recharge codes; the balance is the users' "balance" ----

        // btype "1" income, "0" expense, absent = all; newest first, not paged
        s.route("/customer/pay/listOfCapitalFlow", c -> {
            if (c.user == null) {
                return notLogged();
            }
            String btype = c.p("btype");
            if (!btype.isEmpty() && !btype.matches("[01]")) {
                return fail("类型错误");
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject f : st.table("capitalflows")) {
                if (c.uid().equals(str(f, "userid")) && (btype.isEmpty() || btype.equals(str(f, "btype")))) {
                    mine.add(f);
                }
            }
            mine.sort(ListRoutes.newestFirst());
            JsonArray rows = new JsonArray();
            for (JsonObject f : mine) {
                JsonObject row = new JsonObject();
                row.addProperty("id", str(f, "id"));
                row.addProperty("btype", Store.integer(f, "btype"));
                row.addProperty("money", str(f, "money"));
                row.addProperty("balance", str(f, "balance"));
                row.addProperty("remark", str(f, "remark"));
                row.addProperty("createtime", Store.time(f));
                rows.add(row);
            }
            JsonObject out = ok("成功");
            out.addProperty("total", rows.size());
            out.add("rows", rows);
            return out;
        });

        // code = a recharge code; each code raises one balance once
        s.route("/customer/pay/rechargeByCard", c -> {
            if (c.user == null) {
                return notLogged();
            }
            if (!c.has("code")) {
                return fail("请输入兑换码");
            }
            JsonObject card = null;
            for (JsonObject k : st.table("rechargecards")) {
                if (c.p("code").equalsIgnoreCase(str(k, "code"))) {
                    card = k;
                }
            }
            if (card == null) {
                return fail("兑换码无效");
            }
            if (!str(card, "userid").isEmpty()) {
                return fail("该兑换码已被使用");
            }
            long now = System.currentTimeMillis();
            card.addProperty("userid", c.uid());
            card.addProperty("usetime", now);
            BigDecimal money = amount(str(card, "money"));
            String balance = amount(str(c.user, "balance")).add(money).toPlainString();
            c.user.addProperty("balance", balance);
            JsonObject f = new JsonObject();
            f.addProperty("id", st.newId("capitalflows"));
            f.addProperty("userid", c.uid());
            f.addProperty("money", money.toPlainString());
            f.addProperty("btype", "1");
            f.addProperty("remark", "兑换码充值");
            f.addProperty("balance", balance);
            f.addProperty("createtime", now);
            st.table("capitalflows").add(f);
            return ok("充值成功");
        });

        // ---- bank cards ----

        s.route("/customer/bank/list", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject b : st.table("banks")) {
                a.add(Rows.pick(b, "code", "name"));
            }
            return data(a);
        });

        s.route("/customer/bankcard/list", c -> {
            if (c.user == null) {
                return notLogged();
            }
            JsonArray a = new JsonArray();
            for (JsonObject k : st.table("bankcards")) {
                if (c.uid().equals(str(k, "userid"))) {
                    JsonObject row = Rows.pick(k, "id", "bankcode", "bankname", "bankcard", "username");
                    row.addProperty("status", Store.integer(k, "status"));
                    a.add(row);
                }
            }
            return data(a);
        });

        // bankcode/bankname of a listed bank, bankcard, username, usercard, status "2" = default
        s.route("/customer/bankcard/add", c -> {
            if (c.user == null) {
                return notLogged();
            }
            JsonObject bank = null;
            for (JsonObject b : st.table("banks")) {
                if (c.p("bankcode").equals(str(b, "code"))) {
                    bank = b;
                }
            }
            if (bank == null) {
                return fail("请选择银行");
            }
            String number = c.p("bankcard").replace(" ", "");
            if (!number.matches("\\d{12,19}")) {
                return fail("请输入正确的银行卡号");
            }
            if (!c.has("username")) {
                return fail("请输入持卡人姓名");
            }
            if (!c.has("usercard")) {
                return fail("请输入身份证号");
            }
            for (JsonObject k : st.table("bankcards")) {
                if (c.uid().equals(str(k, "userid")) && number.equals(str(k, "bankcard"))) {
                    return fail("该银行卡已绑定");
                }
            }
            boolean isDefault = "2".equals(c.p("status"));
            if (isDefault) {
                clearDefault(st, c.uid());
            }
            JsonObject k = new JsonObject();
            k.addProperty("id", st.newId("bankcards"));
            k.addProperty("userid", c.uid());
            k.addProperty("bankcode", str(bank, "code"));
            k.addProperty("bankname", str(bank, "name"));
            k.addProperty("bankcard", number);
            k.addProperty("username", c.p("username"));
            k.addProperty("usercard", c.p("usercard"));
            k.addProperty("status", isDefault ? 2 : 1);
            k.addProperty("createtime", System.currentTimeMillis());
            st.table("bankcards").add(k);
            return ok("绑定成功");
        });

        // ids = one card id or a comma list, of the signed-in user's cards
        s.route("/customer/bankcard/delete", c -> {
            if (c.user == null) {
                return notLogged();
            }
            List<String> ids = Arrays.asList(c.p("ids").split("\\s*,\\s*"));
            int removed = 0;
            for (Iterator<JsonObject> it = st.table("bankcards").iterator(); it.hasNext(); ) {
                JsonObject k = it.next();
                if (c.uid().equals(str(k, "userid")) && ids.contains(str(k, "id"))) {
                    it.remove();
                    removed++;
                }
            }
            return removed == 0 ? fail("银行卡不存在") : ok("删除成功");
        });

        s.route("/customer/bankcard/setDefault", c -> {
            if (c.user == null) {
                return notLogged();
            }
            JsonObject k = st.byId("bankcards", c.p("id"));
            if (k == null || !c.uid().equals(str(k, "userid"))) {
                return fail("银行卡不存在");
            }
            clearDefault(st, c.uid());
            k.addProperty("status", 2);
            return ok("设置成功");
        });
    }

    /** OrderBean: the order with its shop's picture and name; money = the amount paid. */
    private static JsonObject orderRow(Store st, JsonObject o) {
        JsonObject shop = st.byId("shops", str(o, "shopid"));
        JsonObject row = new JsonObject();
        row.addProperty("id", str(o, "id"));
        row.addProperty("shopid", str(o, "shopid"));
        row.addProperty("status", Store.integer(o, "status"));
        row.addProperty("iscomment", Store.integer(o, "iscomment"));
        row.addProperty("img", str(shop, "img"));
        row.addProperty("title", str(shop, "title"));
        row.addProperty("money", str(o, "realmoney"));
        row.addProperty("createtime", Store.time(o));
        return row;
    }

    /** The signed-in user's order named by the call's id (and shopid when sent), or null. */
    private static JsonObject myOrder(Store st, ShopServer.Call c) {
        JsonObject o = st.byId("orders", c.p("id"));
        if (o == null || !c.uid().equals(str(o, "userid"))) {
            return null;
        }
        return c.has("shopid") && !c.p("shopid").equals(str(o, "shopid")) ? null : o;
    }

    private static void clearDefault(Store st, String userId) {
        for (JsonObject k : st.table("bankcards")) {
            if (userId.equals(str(k, "userid"))) {
                k.addProperty("status", 1);
            }
        }
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A money string as a 2-place amount ("" or bad text = 0.00). */
    private static BigDecimal amount(String s) {
        try {
            return new BigDecimal(s).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    private static void addNumber(JsonObject o, String key, String value) {
        try {
            o.addProperty(key, Double.parseDouble(value));
        } catch (NumberFormatException e) {
            o.addProperty(key, "");
        }
    }
}
