// Stand-in server paths for accounts (design/api.md §1-§2): SMS code, quick and password login,
// captcha, session check, logout, and the signed-in user's page and cash.
package com.valrotro.yq.server;

import com.google.gson.JsonObject;

import java.util.Base64;

import static com.valrotro.yq.server.ShopServer.data;
import static com.valrotro.yq.server.ShopServer.fail;
import static com.valrotro.yq.server.ShopServer.notLogged;
import static com.valrotro.yq.server.ShopServer.ok;
import static com.valrotro.yq.server.Store.str;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(ShopServer s) {
        Store st = s.store;

        // smscode 1 login/register, 3 forgot password, 4 pay password, 5 bind new phone, 6 unbind old
        s.route("/sms/sendIOS", c -> {
            String phone = c.p("phone");
            String type = c.p("smscode");
            if (!phone.matches("1\\d{10}")) {
                return failTime("手机号格式不正确", 0);
            }
            if (!Store.md5(phone + "1").equalsIgnoreCase(c.p("sign"))) {
                return failTime("签名错误", 0);
            }
            if (!type.matches("[13456]")) {
                return failTime("短信类型错误", 0);
            }
            JsonObject owner = st.userByPhone(phone);
            if ((type.equals("3") || type.equals("4") || type.equals("6")) && owner == null) {
                return failTime("该手机号未注册", 0);
            }
            if (type.equals("5") && owner != null) {
                return failTime("该手机号已被绑定", 0);
            }
            st.sendSms(phone, type);
            return ok("验证码已发送");
        });

        s.route("/customer/general/quick", c -> {
            String phone = c.p("phone");
            if (!phone.matches("1\\d{10}")) {
                return failTime("手机号格式不正确", 0);
            }
            if (!st.smsSent(phone, "1")) {
                return failTime("请先获取验证码", 0);
            }
            if (!st.useSms(phone, "1", c.p("pcode"))) {
                return failTime("验证码错误", 0);
            }
            JsonObject user = st.userByPhone(phone);
            if (user == null) {
                user = newUser(st, phone);
            }
            return loggedIn(st, c, user);
        });

        // After a failed try the phone needs the captcha (data.time != 0 makes the app show it).
        s.route("/customer/general/login", c -> {
            String phone = c.p("phone");
            String key = c.p("key");
            int fails = st.loginFails.getOrDefault(phone, 0);
            if (fails > 0 && !st.captchaOk(c.cookie("JSESSIONID"), c.p("code"))) {
                return failTime(c.has("code") ? "图片验证码错误" : "请输入图片验证码", fails);
            }
            JsonObject user = st.userByPhone(phone);
            boolean good = user != null && !str(user, "password").isEmpty()
                    && str(user, "password").equals(key)
                    && Store.md5(phone + key + "1").equalsIgnoreCase(c.p("token"));
            if (!good) {
                st.loginFails.put(phone, fails + 1);
                return failTime(user == null ? "该手机号未注册" : "账号或密码错误", fails + 1);
            }
            st.loginFails.remove(phone);
            return loggedIn(st, c, user);
        });

        s.route("/customer/base64Code", c -> {
            String[] cap = st.newCaptcha();
            c.setHeader("Set-Cookie", "JSESSIONID=" + cap[0] + "; Path=/; HttpOnly");
            JsonObject d = new JsonObject();
            d.addProperty("image", Base64.getEncoder().encodeToString(Png.captcha(cap[1])));
            return data(d);
        });

        s.route("/customer/general/isLogin", c -> c.user == null ? notLogged() : ok("已登录"));

        s.route("/customer/general/out", c -> {
            st.logout(c.sign);
            return ok("已退出登录");
        });

        // tUserid "" = myself (needs a login); another id = that user's page as the caller sees it
        s.route("/customer/user/homePage", c -> {
            JsonObject target;
            if (c.has("tUserid")) {
                target = st.user(c.p("tUserid"));
                if (target == null) {
                    return fail("用户不存在");
                }
            } else {
                if (c.user == null) {
                    return notLogged();
                }
                target = c.user;
            }
            return data(Rows.persona(st, target, c.uid()));
        });

        s.route("/customer/user/cash", c -> {
            JsonObject d = new JsonObject();
            d.addProperty("balance", c.user == null ? "0.00" : str(c.user, "balance"));
            d.addProperty("paypwd", c.user == null || str(c.user, "paypwd").isEmpty() ? 0 : 1);
            JsonObject o = c.user == null ? notLogged() : ok("成功");
            o.add("data", d);
            return o;
        });
    }

    /** {status:1,msg,data:{time}}: LoginAty parses every failure as PhoneErrorBean. */
    static JsonObject failTime(String msg, int time) {
        JsonObject o = fail(msg);
        JsonObject d = new JsonObject();
        d.addProperty("time", time);
        o.add("data", d);
        return o;
    }

    private static JsonObject loggedIn(Store st, ShopServer.Call c, JsonObject user) {
        c.setHeader("LG-SIGN", st.login(user));
        user.addProperty("logintime", System.currentTimeMillis());
        return data(Rows.zzUser(user));
    }

    private static JsonObject newUser(Store st, String phone) {
        JsonObject u = new JsonObject();
        u.addProperty("id", st.newId("users"));
        u.addProperty("phone", phone);
        u.addProperty("password", "");
        u.addProperty("paypwd", "");
        u.addProperty("nickname", "用户" + phone.substring(7));
        u.addProperty("picture", Store.SEED_HOST + "/img/avatar_new.png");
        u.addProperty("introduction", "");
        u.addProperty("lvl", 1);
        u.add("sex", null);
        u.addProperty("birthday", "");
        u.addProperty("hometown", "");
        u.addProperty("address", "");
        u.addProperty("balance", "0.00");
        u.addProperty("integral", 0);
        u.add("master", new com.google.gson.JsonArray());
        u.add("hobby", new com.google.gson.JsonArray());
        st.table("users").add(u);
        return u;
    }
}
