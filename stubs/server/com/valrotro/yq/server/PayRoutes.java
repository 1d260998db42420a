// Stand-in server paths for merchant detail, coupons and payment (design/api.md §4 shop
// detail, §6 tickets, §9 pay): the shop's detail, reviews, activities and coupons, like and collect,
// claiming and redeeming coupons, the best coupon for an amount, balance pay, the hand-off to Alipay
// and WeChat (which pays nothing), a coupon's state at the counter, the merchant's scan of it and its
// barcode and QR pictures.
package com.valrotro.yq.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import static com.valrotro.yq.server.ShopServer.data;
import static com.valrotro.yq.server.ShopServer.fail;
import static com.valrotro.yq.server.ShopServer.notLogged;
import static com.valrotro.yq.server.ShopServer.ok;
import static com.valrotro.yq.server.ShopServer.page;
import static com.valrotro.yq.server.Store.str;

final class PayRoutes {

    private static final long DAY = 24L * 60 * 60 * 1000;
    /** collections.type of a shop (an article is "2"). */
    private static final String SHOP = "1";
    private static final String GEN = "/customer/gen";
    private static final String CASHIER = "/cdhr/cashier";
    private static final SecureRandom RANDOM = new SecureRandom();

    private PayRoutes() {
    }

    static void register(ShopServer s) {
        Store st = s.store;

        // ---- merchant detail ----

        // id, longitude, latitude: public; iszan and collection are the caller's
        s.route("/customer/shop/detail", c -> {
            JsonObject shop = st.byId("shops", c.p("id"));
            if (shop == null) {
                return fail("商家不存在");
            }
            String id = str(shop, "id");
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("title", str(shop, "title"));
            o.addProperty("avgmoney", str(shop, "avgmoney"));
            o.addProperty("info", str(shop, "info"));
            o.addProperty("zannum", String.valueOf(Store.integer(shop, "zannum")));
            o.addProperty("iszan", c.user != null && st.zanned(c.uid(), "shop", id) ? "1" : "0");
            o.addProperty("collection", st.collection(c.uid(), SHOP, id) != null ? "1" : "0");
            JsonArray img = Rows.array(shop, "imgs").deepCopy();
            if (img.size() == 0 && !str(shop, "img").isEmpty()) {
                img.add(str(shop, "img"));
            }
            o.add("img", img);
            o.addProperty("address", str(shop, "address"));
            double d = Store.distance(c.p("longitude"), c.p("latitude"), shop);
            o.addProperty("distance", d < 0 ? "" : String.valueOf(Math.round(d)));
            o.addProperty("avgscore", Double.parseDouble("0" + str(shop, "avgscore")));
            o.addProperty("phone", str(shop, "phone"));
            o.addProperty("latitude", str(shop, "latitude"));
            o.addProperty("longitude", str(shop, "longitude"));
            return data(o);
        });

        // id, page, rows: the shop's reviews, newest first
        s.route("/customer/shop/listOfReview", c -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject r : st.table("reviews")) {
                if (c.p("id").equals(str(r, "shopid"))) {
                    mine.add(r);
                }
            }
            mine.sort(ListRoutes.newestFirst().thenComparing(
                    Comparator.comparingInt((JsonObject r) -> Store.integer(r, "id")).reversed()));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject r : mine) {
                JsonObject u = st.user(str(r, "userid"));
                JsonObject o = new JsonObject();
                o.addProperty("id", str(r, "id"));
                o.addProperty("userId", str(r, "userid"));
                o.addProperty("picture", str(u, "picture"));
                o.addProperty("nickname", str(u, "nickname"));
                o.addProperty("context", str(r, "context"));
                o.addProperty("score", String.valueOf(Store.integer(r, "score")));
                o.addProperty("createtime", String.valueOf(Store.time(r)));
                rows.add(o);
            }
            return page(rows, c, 10);
        });

        // id: the shop's activities
        s.route("/customer/shop/listOfActivity", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject act : st.table("shopActivities")) {
                if (c.p("id").equals(str(act, "shopid"))) {
                    a.add(Rows.pick(act, "type", "title"));
                }
            }
            return data(a);
        });

        // id: the shop's coupons still on offer, and those the caller holds; receive "1" = held
        s.route("/customer/shop/listOfTicket", c -> {
            JsonObject shop = st.byId("shops", c.p("id"));
            JsonArray a = new JsonArray();
            for (JsonObject t : st.table("tickets")) {
                if (shop == null || !str(shop, "id").equals(str(t, "shopid"))) {
                    continue;
                }
                boolean held = holding(st, c.uid(), str(t, "id")) != null;
                if (!held && Store.integer(t, "num") <= 0) {
                    continue;
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", str(t, "id"));
                o.addProperty("valexplain", str(t, "title"));
                o.addProperty("receive", held ? "1" : "0");
                o.addProperty("img", str(shop, "img"));
                o.addProperty("type", str(t, "category"));
                o.addProperty("val", val(t));
                o.addProperty("giveendtime", "");
                a.add(o);
            }
            return data(a);
        });

        s.route("/customer/shop/addZan", c -> {
            if (c.user == null) {
                return notLogged();
            }
            JsonObject shop = st.byId("shops", c.p("sourceid"));
            if (shop == null) {
                return fail("商家不存在");
            }
            if (!st.addZan(c.uid(), "shop", shop)) {
                return fail("已经点过赞了");
            }
            return ok("点赞成功");
        });

        s.route("/customer/shop/deleteZan", c -> {
            if (c.user == null) {
                return notLogged();
            }
            JsonObject shop = st.byId("shops", c.p("sourceid"));
            if (shop == null) {
                return fail("商家不存在");
            }
            if (!st.removeZan(c.uid(), "shop", shop)) {
                return fail("还没有点赞");
            }
            return ok("已取消点赞");
        });

        s.route("/customer/shop/addCollection", c -> {
            if (c.user == null) {
                return notLogged();
            }
            JsonObject shop = st.byId("shops", c.p("sourceid"));
            if (shop == null) {
                return fail("商家不存在");
            }
            if (st.collection(c.uid(), SHOP, str(shop, "id")) != null) {
                return fail("已经收藏过了");
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", st.newId("collections"));
            o.addProperty("userid", c.uid());
            o.addProperty("sourceid", str(shop, "id"));
            o.addProperty("type", SHOP);
            st.table("collections").add(o);
            return ok("收藏成功");
        });

        s.route("/customer/shop/deleteCollection", c -> {
            if (c.user == null) {
                return notLogged();
            }
            JsonObject o = st.collection(c.uid(), SHOP, c.p("sourceid"));
            if (o == null) {
                return fail("还没有收藏");
            }
            st.table("collections").remove(o);
            return ok("已取消收藏");
        });

        // stkid = a coupon of a shop, senderid = the user who shared the shop (optional): one
        // unused copy per user; each claim takes one from the coupon's stock
        s.route("/customer/shop/receiveTicket", c -> {
            if (c.user == null) {
                return notLogged();
            }
            JsonObject t = st.byId("tickets", c.p("stkid"));
            if (t == null) {
                return fail("优惠券不存在");
            }
            if (holding(st, c.uid(), str(t, "id")) != null) {
                return fail("您已领取过该优惠券");
            }
            if (Store.integer(t, "num") <= 0) {
                return fail("优惠券已领完");
            }
            t.addProperty("num", Store.integer(t, "num") - 1);
            give(st, c.uid(), t, c.p("senderid"));
            return ok("领取成功");
        });

        // ---- coupons ----

        s.route("/customer/ticket/listOfCategory", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject type : st.table("ticketTypes")) {
                a.add(Rows.pick(type, "id", "name", "taskType"));
            }
            return data(a);
        });

        // categoryId?, time? ("1" soonest expiry first, "0" latest first), type (1 all: nearest
        // shop first unless time is sent; 2 soonest expiry first), longitude, latitude, page, rows:
        // the caller's coupons that can still be used
        s.route("/customer/ticket/list", c -> {
            if (c.user == null) {
                return notLogged();
            }
            return tickets(st, c, usable(st, c.uid(), c.p("categoryId"), "", null));
        });

        // shopid, money and the list fields of /customer/ticket/list: the coupons for this payment
        s.route("/customer/ticket/listByPay", c -> {
            if (c.user == null) {
                return notLogged();
            }
            return tickets(st, c, usable(st, c.uid(), c.p("categoryId"), c.p("shopid"), amount(c.p("money"))));
        });

        // shopid, money: the usable coupon worth the most for this amount
        s.route("/customer/ticket/listByDefault", c -> {
            if (c.user == null) {
                return notLogged();
            }
            BigDecimal money = amount(c.p("money"));
            if (money == null) {
                return fail("请输入正确的金额");
            }
            JsonObject best = null;
            for (JsonObject held : usable(st, c.uid(), "", c.p("shopid"), money)) {
                if (best == null || worth(st, held).compareTo(worth(st, best)) > 0) {
                    best = held;
                }
            }
            if (best == null) {
                return fail("暂无可用优惠");
            }
            JsonObject d = new JsonObject();
            d.addProperty("id", str(best, "id"));
            d.addProperty("money", worth(st, best).toPlainString());
            d.addProperty("code", str(best, "code"));
            return data(d);
        });

        // code: a redeem code, good once, gives its coupon
        s.route("/customer/ticket/exchangeTicket", c -> {
            if (c.user == null) {
                return notLogged();
            }
            if (!c.has("code")) {
                return fail("请输入兑换码");
            }
            for (JsonObject code : st.table("ticketCodes")) {
                if (c.p("code").equalsIgnoreCase(str(code, "code"))) {
                    JsonObject t = st.byId("tickets", str(code, "ticketid"));
                    if (t == null) {
                        break;
                    }
                    if (!str(code, "userid").isEmpty()) {
                        return fail("兑换码已被使用");
                    }
                    code.addProperty("userid", c.uid());
                    give(st, c.uid(), t, "");
                    return ok("兑换成功");
                }
            }
            return fail("兑换码无效");
        });

        // tid = a coupon the caller holds: uStatus 0 expired, 2 used, 3 the shop has made an order
        // for it that is not paid yet (oid), 1 waiting at the counter
        s.route("/wechat/validate/order", c -> {
            if (c.user == null) {
                return notLogged();
            }
            JsonObject held = st.byId("userTickets", c.p("tid"));
            if (held == null || !c.uid().equals(str(held, "userid"))) {
                return fail("优惠券不存在");
            }
            JsonObject d = new JsonObject();
            String state = "1";
            String oid = "";
            if (used(held)) {
                state = "2";
            } else if (expired(held)) {
                state = "0";
            } else if (unpaidOrder(st, held) != null) {
                state = "3";
                oid = str(unpaidOrder(st, held), "id");
            }
            d.addProperty("uStatus", state);
            d.addProperty("oid", oid);
            return data(d);
        });

        // code = a coupon's code as the shop's scanner reads it, money = the bill: the merchant
        // side's one path (its scanning program is no part of the app; no user session): makes
        // the holder's unpaid order that uses the coupon
        s.route("/merchant/ticket/scan", c -> {
            JsonObject held = byCode(st, c.p("code"));
            if (held == null) {
                return fail("优惠券不存在");
            }
            if (used(held) || expired(held)) {
                return fail("优惠券不可用");
            }
            if (unpaidOrder(st, held) != null) {
                return fail("该优惠券已有待支付的订单");
            }
            BigDecimal money = amount(c.p("money"));
            if (money == null) {
                return fail("请输入正确的付款金额");
            }
            if (money.compareTo(new BigDecimal("0" + str(st.byId("tickets", str(held, "ticketid")), "minmoney"))) < 0) {
                return fail("未达到优惠券的使用金额");
            }
            BigDecimal discount = worth(st, held).min(money);
            JsonObject order = new JsonObject();
            order.addProperty("id", st.newId("orders"));
            order.addProperty("userid", str(held, "userid"));
            order.addProperty("shopid", shopOf(st, held));
            order.addProperty("status", 1);
            order.addProperty("iscomment", 0);
            order.addProperty("money", fmt(money));
            order.addProperty("discount", fmt(discount));
            order.addProperty("realmoney", fmt(money.subtract(discount)));
            order.addProperty("ticketid", str(held, "id"));
            order.addProperty("createtime", System.currentTimeMillis());
            st.table("orders").add(order);
            return data(Rows.pick(order, "id", "money", "discount", "realmoney"));
        });

        // width, height, cid = the code of a coupon the caller holds, imgtype 1 barcode / 2 QR:
        // the picture itself (PNG), not JSON
        s.context(GEN, ex -> {
            Map<String, String> form = new LinkedHashMap<>();
            ShopServer.parseForm(ex.getRequestURI().getRawQuery(), form);
            ShopServer.parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), form);
            String sign = ex.getRequestHeaders().getFirst("LG-SIGN");
            JsonObject refused = null;
            String code = "";
            synchronized (st) {
                JsonObject user = st.userBySign(sign == null ? "" : sign.trim());
                if (user == null) {
                    refused = notLogged();
                } else {
                    for (JsonObject held : st.table("userTickets")) {
                        if (str(user, "id").equals(str(held, "userid")) && str(held, "code").equals(form.get("cid"))) {
                            code = str(held, "code");
                        }
                    }
                    if (code.isEmpty()) {
                        refused = fail("优惠券不存在");
                    }
                }
            }
            byte[] body;
            if (refused != null) {
                ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
                body = ShopServer.GSON.toJson(refused).getBytes(StandardCharsets.UTF_8);
            } else {
                ex.getResponseHeaders().set("Content-Type", "image/png");
                body = picture(code, "2".equals(form.get("imgtype")), size(form.get("width"), 600), size(form.get("height"), 250));
            }
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        });

        // ---- pay ----

        // the caller's balance and whether a pay password is set
        s.route("/customer/pay/userCapital", c -> {
            if (c.user == null) {
                return notLogged();
            }
            JsonObject d = new JsonObject();
            d.addProperty("paypwd", str(c.user, "paypwd").isEmpty() ? "0" : "1");
            d.addProperty("balance", str(c.user, "balance"));
            return data(d);
        });

        // shopid, paypwd, applymoney, ticketid? (a coupon the caller holds), oid? (an unpaid order of
        // the caller, whose amounts and coupon then count): pays from the balance, spends the
        // coupon, keeps the paid order and an expense row of the capital flow
        s.route("/customer/pay/balancePay", c -> {
            JsonObject refused = payRefusal(st, c, "applymoney");
            if (refused != null) {
                return refused;
            }
            JsonObject shop = st.byId("shops", c.p("shopid"));
            JsonObject order = null;
            JsonObject held = null;
            BigDecimal money;
            BigDecimal discount = BigDecimal.ZERO;
            if (c.has("oid")) {
                order = st.byId("orders", c.p("oid"));
                money = amount(str(order, "money"));
                discount = new BigDecimal("0" + str(order, "discount"));
                held = st.byId("userTickets", str(order, "ticketid"));
            } else {
                money = amount(c.p("applymoney"));
                if (c.has("ticketid")) {
                    held = st.byId("userTickets", c.p("ticketid"));
                    JsonObject t = held == null ? null : st.byId("tickets", str(held, "ticketid"));
                    if (t == null || !c.uid().equals(str(held, "userid")) || !str(shop, "id").equals(str(t, "shopid"))
                            || used(held) || expired(held)) {
                        return fail("优惠券不可用");
                    }
                    if (money.compareTo(new BigDecimal("0" + str(t, "minmoney"))) < 0) {
                        return fail("未达到优惠券的使用金额");
                    }
                    discount = worth(st, held).min(money);
                }
            }
            if (str(c.user, "paypwd").isEmpty()) {
                return fail("请先设置支付密码");
            }
            if (!str(c.user, "paypwd").equals(c.p("paypwd"))) {
                return fail("支付密码错误");
            }
            BigDecimal real = money.subtract(discount).max(BigDecimal.ZERO);
            BigDecimal balance = new BigDecimal("0" + str(c.user, "balance")).subtract(real);
            if (balance.signum() < 0) {
                return fail("余额不足");
            }
            long now = System.currentTimeMillis();
            c.user.addProperty("balance", fmt(balance));
            if (order == null) {
                order = new JsonObject();
                order.addProperty("id", st.newId("orders"));
                order.addProperty("userid", c.uid());
                order.addProperty("shopid", str(shop, "id"));
                order.addProperty("iscomment", 0);
                order.addProperty("createtime", now);
                st.table("orders").add(order);
            }
            order.addProperty("status", 2);
            order.addProperty("paytype", 3);
            order.addProperty("money", fmt(money));
            order.addProperty("discount", fmt(discount));
            order.addProperty("realmoney", fmt(real));
            order.addProperty("ticketid", held == null ? "" : str(held, "id"));
            if (held != null) {
                held.addProperty("used", true);
                held.addProperty("oid", str(order, "id"));
            }
            JsonObject flow = new JsonObject();
            flow.addProperty("id", st.newId("capitalflows"));
            flow.addProperty("userid", c.uid());
            flow.addProperty("money", fmt(real));
            flow.addProperty("btype", "0");
            flow.addProperty("remark", str(shop, "title") + " 余额支付");
            flow.addProperty("balance", fmt(balance));
            flow.addProperty("createtime", now);
            st.table("capitalflows").add(flow);
            return ok("付款成功");
        });

        // shopid, shopname, oid (an unpaid order of the caller) or price, cid? (a coupon code):
        // hands the payment to Alipay's H5 cashier (code_url) or to WeChat through SwiftPass.
        // Both are billing services that can't be had; their stand-ins end it unpaid, and
        // nothing is paid or stored here
        s.route("/cdhr/pay", c -> {
            JsonObject refused = payRefusal(st, c, "price");
            if (refused != null) {
                return refused;
            }
            JsonObject d = new JsonObject();
            // The code_url returned here is this server's own /cdhr/cashier page, built from
            // Store.SEED_HOST, not an Alipay cashier address. That page only shows that nothing
            // was paid, so the order stays unpaid, where Alipay's real H5 cashier would take the
            // payment.
            d.addProperty("code_url", Store.SEED_HOST + CASHIER);
            return data(d);
        });

        s.route("/swift/recharge", c -> {
            JsonObject refused = payRefusal(st, c, "price");
            // Only payRefusal's checks run here. No request goes to SwiftPass or WeChat Pay, yet
            // the reply is a plain success message, so the client gets no WeChat payment to carry
            // out.
            return refused != null ? refused : ok("已转到微信支付");
        });

        // the stand-in of Alipay's cashier page: takes no payment
        s.context(CASHIER, ex -> {
            byte[] page = "<html><body><p>支付宝收银台不可用：未付款，订单未支付。</p></body></html>".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html;charset=UTF-8");
            ex.sendResponseHeaders(200, page.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(page);
            }
        });

        // id = the shop just paid, longitude, latitude: coupons on offer the caller does not hold,
        // that shop's first, then the nearest shops'
        s.route("/customer/shop/listOfTicketByRecommend", c -> {
            List<JsonObject> offers = new ArrayList<>();
            for (JsonObject t : st.table("tickets")) {
                if (Store.integer(t, "num") > 0 && holding(st, c.uid(), str(t, "id")) == null) {
                    offers.add(t);
                }
            }
            Map<String, Double> far = new HashMap<>();
            for (JsonObject t : offers) {
                double d = Store.distance(c.p("longitude"), c.p("latitude"), st.byId("shops", str(t, "shopid")));
                far.put(str(t, "id"), c.p("id").equals(str(t, "shopid")) ? -1 : d < 0 ? Double.MAX_VALUE : d);
            }
            offers.sort(Comparator.comparingDouble((JsonObject t) -> far.get(str(t, "id")))
                    .thenComparingInt(t -> Store.integer(t, "id")));
            long now = System.currentTimeMillis();
            JsonArray a = new JsonArray();
            for (JsonObject t : offers) {
                int days = Store.integer(t, "days");
                JsonObject o = new JsonObject();
                o.addProperty("id", str(t, "id"));
                o.addProperty("title", str(st.byId("shops", str(t, "shopid")), "title"));
                o.addProperty("valexplain", str(t, "title"));
                o.addProperty("useendtime", days > 0 ? now + days * DAY : 0);
                o.addProperty("val", val(t));
                a.add(o);
            }
            return data(a);
        });

        s.route("/customer/adv/listOfAfterPay", c -> {
            JsonArray a = new JsonArray();
            for (JsonObject ad : st.table("afterPayAds")) {
                a.add(Rows.pick(ad, "id", "image", "http"));
            }
            return data(a);
        });
    }


    /**
     * Why a payment to the shop (shopid) can't go on, or null when it can: it pays an unpaid order
     * of the caller (oid) or a positive amount (the field amountKey).
     */
    private static JsonObject payRefusal(Store st, ShopServer.Call c, String amountKey) {
        if (c.user == null) {
            return notLogged();
        }
        JsonObject shop = st.byId("shops", c.p("shopid"));
        if (shop == null) {
            return fail("商家不存在");
        }
        if (c.has("oid")) {
            JsonObject order = st.byId("orders", c.p("oid"));
            if (order == null || !c.uid().equals(str(order, "userid")) || !str(shop, "id").equals(str(order, "shopid"))) {
                return fail("订单不存在");
            }
            if (Store.integer(order, "status") == 2) {
                return fail("订单已支付");
            }
        } else if (amount(c.p(amountKey)) == null) {
            return fail("请输入正确的付款金额");
        }
        return null;
    }

    /** The order not yet paid that a shop made for this held coupon, or null. */
    private static JsonObject unpaidOrder(Store st, JsonObject held) {
        for (JsonObject o : st.table("orders")) {
            if (str(held, "id").equals(str(o, "ticketid")) && Store.integer(o, "status") != 2) {
                return o;
            }
        }
        return null;
    }

    /** The unused, unexpired copy of this coupon the user holds, or null. */
    private static JsonObject holding(Store st, String userid, String ticketid) {
        for (JsonObject held : st.table("userTickets")) {
            if (userid.equals(str(held, "userid")) && ticketid.equals(str(held, "ticketid"))
                    && !used(held) && !expired(held)) {
                return held;
            }
        }
        return null;
    }

    /** The user's coupons that can be used, of a category and a shop ("" = any) for an amount (null = any). */
    private static List<JsonObject> usable(Store st, String userid, String category, String shopid, BigDecimal money) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject held : st.table("userTickets")) {
            JsonObject t = st.byId("tickets", str(held, "ticketid"));
            if (t == null || !userid.equals(str(held, "userid")) || used(held) || expired(held)) {
                continue;
            }
            if (!category.isEmpty() && !category.equals(str(t, "category"))
                    || !shopid.isEmpty() && !shopid.equals(str(t, "shopid"))
                    || money != null && money.compareTo(new BigDecimal("0" + str(t, "minmoney"))) < 0) {
                continue;
            }
            out.add(held);
        }
        return out;
    }

    /** A page of TicketBean rows in the order the call asks for. */
    private static JsonObject tickets(Store st, ShopServer.Call c, List<JsonObject> held) {
        Comparator<JsonObject> soonest = Comparator.comparingLong(h -> {
            return end(h) == 0 ? Long.MAX_VALUE : end(h);
        });
        Comparator<JsonObject> order;
        if (c.p("time").equals("0")) {
            order = soonest.reversed();
        } else if (c.p("time").equals("1") || c.p("type").equals("2")) {
            order = soonest;
        } else {
            order = Comparator.comparingDouble(h -> {
                double d = Store.distance(c.p("longitude"), c.p("latitude"), st.byId("shops", shopOf(st, h)));
                return d < 0 ? Double.MAX_VALUE : d;
            });
        }
        held.sort(order.thenComparing(ListRoutes.newestFirst()));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : held) {
            JsonObject t = st.byId("tickets", str(h, "ticketid"));
            JsonObject shop = st.byId("shops", str(t, "shopid"));
            JsonObject o = new JsonObject();
            o.addProperty("id", str(h, "id"));
            o.addProperty("code", str(h, "code"));
            o.addProperty("shopid", str(shop, "id"));
            o.addProperty("title", str(shop, "title"));
            o.addProperty("img", str(shop, "img"));
            o.addProperty("valexplain", str(t, "title"));
            o.addProperty("val", val(t));
            o.addProperty("money", worth(st, h).toPlainString());
            o.addProperty("useendtime", end(h));
            o.addProperty("status", "2");
            rows.add(o);
        }
        return page(rows, c, 10);
    }

    /** Gives the user a copy of the coupon, valid for its days from now (0 days = no end). */
    private static void give(Store st, String userid, JsonObject ticket, String senderid) {
        long now = System.currentTimeMillis();
        int days = Store.integer(ticket, "days");
        String code;
        do {
            code = String.format("%012d", (long) (RANDOM.nextDouble() * 1e12));
        } while (byCode(st, code) != null);
        JsonObject h = new JsonObject();
        h.addProperty("id", st.newId("userTickets"));
        h.addProperty("userid", userid);
        h.addProperty("ticketid", str(ticket, "id"));
        h.addProperty("code", code);
        h.addProperty("used", false);
        h.addProperty("useendtime", days > 0 ? now + days * DAY : 0);
        h.addProperty("senderid", senderid);
        h.addProperty("createtime", now);
        st.table("userTickets").add(h);
    }

    /** The held coupon with this code, or null. */
    private static JsonObject byCode(Store st, String code) {
        for (JsonObject held : st.table("userTickets")) {
            if (code.equals(str(held, "code"))) {
                return held;
            }
        }
        return null;
    }

    private static String shopOf(Store st, JsonObject held) {
        return str(st.byId("tickets", str(held, "ticketid")), "shopid");
    }

    private static boolean used(JsonObject held) {
        return "true".equals(str(held, "used"));
    }

    /** When a held coupon stops being usable, in ms; 0 = never. */
    private static long end(JsonObject held) {
        try {
            return Long.parseLong(str(held, "useendtime"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static boolean expired(JsonObject held) {
        return end(held) != 0 && end(held) < System.currentTimeMillis();
    }

    /** What a held coupon takes off a bill. */
    private static BigDecimal worth(Store st, JsonObject held) {
        return new BigDecimal("0" + str(st.byId("tickets", str(held, "ticketid")), "money"));
    }

    /** "minimum|amount", as the coupon rows show it. */
    private static String val(JsonObject ticket) {
        return str(ticket, "minmoney") + "|" + str(ticket, "money");
    }

    /** A positive amount of money, or null. */
    private static BigDecimal amount(String s) {
        try {
            BigDecimal d = new BigDecimal(s.trim());
            return d.signum() > 0 ? d : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String fmt(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int size(String s, int def) {
        try {
            int n = Integer.parseInt(s == null ? "" : s.trim());
            return n > 0 && n <= 2000 ? n : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The code drawn as a Code 128 barcode or a QR code, black on white, as a PNG. */
    private static byte[] picture(String code, boolean qr, int width, int height) throws IOException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix m;
        try {
            m = new MultiFormatWriter().encode(code, qr ? BarcodeFormat.QR_CODE : BarcodeFormat.CODE_128, width, height, hints);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < m.getHeight(); y++) {
            for (int x = 0; x < m.getWidth(); x++) {
                img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
