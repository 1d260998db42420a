/*
 * Exercises PayMoney against the test server with seeded accounts. The cases are a balance pay
 * that applies the best coupon and lowers the balance, and an order opened by a merchant scanning
 * a coupon code. Further cases cover the refusals for no pay password, a wrong password, too
 * little balance and WeChat, and a lone "." typed as the amount. After paying, each case reopens
 * PayMoney to read the balance and coupons back. The submit helper enters the pay password key by
 * key on the keypad popup that the submit button opens.
 */
package com.valrotro.yq.activitys.findout.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrotro.yq.AppTestBase;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.findout.bean.FindoutMerchantBean;
import com.valrotro.yq.activitys.me.bean.TicketBean;
import com.valrotro.yq.activitys.me.ui.RechargingActivity;
import com.valrotro.yq.activitys.me.ui.ResetPayPsdActivity;
import com.valrotro.yq.activitys.me.ui.TicketAty;
import com.valrotro.yq.view.PasswordView;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class PayMoneyTest extends AppTestBase {

    /** Seeded (seed-pay.json) with the pay password 246810, 300.00 and a 满100减20 coupon of shop 1. */
    private static final String PHONE = "13920000002";

    @Test
    public void balancePayWithTheBestCouponLowersTheBalanceAndSpendsTheCoupon() {
        loginAs(PHONE);
        Intent intent = new Intent(app(), FindOutMerchantAty.class).putExtra("id", "1");
        FindOutMerchantAty detail = Robolectric.buildActivity(FindOutMerchantAty.class, intent).setup().get();
        until(() -> detail.findViewById(R.id.view_londing).getVisibility() == View.GONE);
        click(detail, R.id.tv_mercharnt_go_to);
        Intent toPay = shadowOf(detail).getNextStartedActivity();

        PayMoney pay = Robolectric.buildActivity(PayMoney.class, toPay).setup().get();
        assertEquals("蜀香老火锅", text(pay, R.id.text_title_top_title));
        // The balance arrives from the server after setup, so the test waits for 300.00元 before
        // typing an amount.
        until(() -> "300.00元".equals(text(pay, R.id.tv_money_b)));
        type(pay, R.id.et_money, "120");
        // For 120 the 满100减20 coupon applies: 120 − 20 = 100.00, the payable checked next.
        until(() -> "已为自动选择最大优惠 -￥20元".equals(text(pay, R.id.tv_coupon)));
        assertEquals("应付金额 100.00元", text(pay, R.id.tv_momey));
        // The balance (rel_ye) is chosen as the pay method, after lin_down is clicked, before
        // submitting.
        click(pay, R.id.lin_down);
        click(pay, R.id.rel_ye);
        submit(pay, "246810");
        until(() -> "付款成功".equals(toast()));
        // A successful pay finishes PayMoney and starts PaySucceedAty.
        assertTrue(pay.isFinishing());
        Intent toSucceed = shadowOf(pay).getNextStartedActivity();
        assertEquals(PaySucceedAty.class.getName(), toSucceed.getComponent().getClassName());

        // the coupons on offer after paying, the paid shop's first
        PaySucceedAty succeed = Robolectric.buildActivity(PaySucceedAty.class, toSucceed).setup().get();
        RecyclerView offers = succeed.findViewById(R.id.pay_succeed_rec);
        until(() -> offers.getChildCount() > 0);
        assertEquals("蜀香老火锅", text(offers.getChildAt(0), R.id.tv_ticket_name));

        // paying again: 100.00 less, and the coupon is gone
        PayMoney again = Robolectric.buildActivity(PayMoney.class, toPay).setup().get();
        // 300.00 − 100.00 leaves 200.00; the spent coupon is no longer offered, so the same 120
        // now costs the full 120.00.
        until(() -> "200.00元".equals(text(again, R.id.tv_money_b)));
        type(again, R.id.et_money, "120");
        until(() -> "暂无可用优惠".equals(text(again, R.id.tv_coupon)));
        assertEquals("应付金额 120.00元", text(again, R.id.tv_momey));
    }

    @Test
    public void aMerchantsScanOpensItsOrderWhichWeChatAndAlipayLeaveUnpaidAndTheBalancePays() throws Exception {
        // seed-pay.json: pay password 246810, 300.00 and a 满100减20 coupon of shop 1
        loginAs("13920000006");
        TicketAty tickets = Robolectric.buildActivity(TicketAty.class).setup().get();
        RecyclerView list = tickets.findViewById(R.id.list_ticket);
        until(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        Intent toCodes = shadowOf(tickets).getNextStartedActivity();
        PayDiscountCouponAty codes = Robolectric.buildActivity(PayDiscountCouponAty.class, toCodes).setup().get();

        // the shop's scanning program reads the coupon's code and bills 120 with it
        String code = ((TicketBean) toCodes.getSerializableExtra("bean")).getCode();
        // This POST bills from outside the app as the merchant's scanner would; the open codes
        // screen answers by finishing and starting PayMoney, which the test waits for.
        new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/merchant/ticket/scan")
                .post(new FormBody.Builder().add("code", code).add("money", "120").build()).build()).execute().close();
        until(codes::isFinishing);
        PayMoney pay = Robolectric.buildActivity(PayMoney.class, shadowOf(codes).getNextStartedActivity()).setup().get();
        // PayMoney opens with the amount after the coupon already filled in (120 − 20 = 100.00)
        // and the full 300.00 balance.
        until(() -> "100.00".equals(text(pay, R.id.et_money)) && "300.00元".equals(text(pay, R.id.tv_money_b)));

        // WeChat and Alipay hand the order to their stand-ins, which leave it unpaid
        click(pay, R.id.rel_wx);
        // With WeChat picked, submit ends in 支付已取消 and nothing is paid, as the balance checked at
        // the end shows.
        click(pay, R.id.bt_sumbilt);
        until(() -> "支付已取消".equals(toast()));
        click(pay, R.id.rel_zfb);
        click(pay, R.id.bt_sumbilt);
        // Alipay answers by starting an activity rather than with a toast, so the test waits for a
        // started activity.
        until(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent toCashier = shadowOf(pay).getNextStartedActivity();
        assertEquals(RechargingActivity.class.getName(), toCashier.getComponent().getClassName());
        // The cashier page URL is the test server's /cdhr/cashier, passed inside the "bundle"
        // extra.
        assertEquals(server.url() + "/cdhr/cashier", toCashier.getBundleExtra("bundle").getString("url"));

        // the payable is what the balance pay takes
        assertEquals("100.00元", text(pay, R.id.tv_momey));
        click(pay, R.id.lin_down);
        click(pay, R.id.rel_ye);
        submit(pay, "246810");
        until(() -> "付款成功".equals(toast()));
        // Reading the balance through shop 2 shows 300.00 − 100.00 = 200.00 left.
        PayMoney again = payShop2();
        until(() -> "200.00元".equals(text(again, R.id.tv_money_b)));
    }

    @Test
    public void noPayPasswordAWrongOneTooLittleBalanceOrWeChatPayNothing() {
        // a new user has no pay password: submit sends them to set one
        loginAs("13920000005");
        PayMoney fresh = payShop2();
        until(() -> "0.00元".equals(text(fresh, R.id.tv_money_b)));
        type(fresh, R.id.et_money, "8");
        click(fresh, R.id.bt_sumbilt);
        // With no pay password set, submit starts ResetPayPsdActivity instead of opening the
        // keypad.
        assertEquals(ResetPayPsdActivity.class.getName(), shadowOf(fresh).getNextStartedActivity().getComponent().getClassName());

        // seed-pay.json: pay password 135790 and 10.00
        loginAs("13920000004");
        PayMoney pay = payShop2();
        until(() -> "10.00元".equals(text(pay, R.id.tv_money_b)));
        type(pay, R.id.et_money, "8");
        until(() -> "暂无可用优惠".equals(text(pay, R.id.tv_coupon)));
        click(pay, R.id.rel_ye);
        // 111111 is not the seeded 135790, so the server answers 支付密码错误.
        submit(pay, "111111");
        until(() -> "支付密码错误".equals(toast()));
        // 50 is more than the 10.00 balance, so even the right password gets 余额不足.
        type(pay, R.id.et_money, "50");
        submit(pay, "135790");
        until(() -> "余额不足".equals(toast()));
        click(pay, R.id.rel_wx);
        click(pay, R.id.bt_sumbilt);
        until(() -> "支付已取消".equals(toast()));
        // None of the refusals finishes PayMoney, and reopening shows the 10.00 balance untouched.
        assertFalse(pay.isFinishing());
        PayMoney again = payShop2();
        until(() -> "10.00元".equals(text(again, R.id.tv_money_b)));
    }

    @Test
    public void aLoneDotAsTheAmountCrashesNeitherTheReplyNorTheCouponPicker() {
        // seed-pay.json: coupons of shop 1
        loginAs("13920000008");
        // The bean holds only the shop's id and title, parsed from JSON the way the detail
        // screen's reply is.
        FindoutMerchantBean shop = new Gson().fromJson("{\"status\":0,\"data\":{\"id\":\"1\",\"title\":\"蜀香老火锅\"}}",
                FindoutMerchantBean.class);
        PayMoney pay = Robolectric.buildActivity(PayMoney.class, new Intent(app(), PayMoney.class).putExtra("bean", shop)).setup().get();
        type(pay, R.id.et_money, "120");
        until(() -> "已为自动选择最大优惠 -￥20元".equals(text(pay, R.id.tv_coupon)));
        // the server refuses "." as an amount, so no coupon is offered
        type(pay, R.id.et_money, ".");
        until(() -> "暂无可用优惠".equals(text(pay, R.id.tv_coupon)));
        click(pay, R.id.tv_coupon);
        // The picker is answered with GET_COUPON_NONE and an empty intent, which must leave 未选择优惠
        // shown without a crash.
        shadowOf(pay).receiveResult(shadowOf(pay).getNextStartedActivityForResult().intent, PayMoney.GET_COUPON_NONE, new Intent());
        assertEquals("未选择优惠", text(pay, R.id.tv_coupon));
        type(pay, R.id.et_money, "150");
        // After the picker answer, a valid amount again picks the best coupon: 150 − 20 = 130.00.
        until(() -> "已为自动选择最大优惠 -￥20元".equals(text(pay, R.id.tv_coupon)) && "应付金额 130.00元".equals(text(pay, R.id.tv_momey)));
    }

    /** PayMoney for shop 2, opened with the shop as the detail screen hands it over. */
    private static PayMoney payShop2() {
        FindoutMerchantBean shop = new Gson().fromJson("{\"status\":0,\"data\":{\"id\":\"2\",\"title\":\"锦里三大炮小吃\"}}",
                FindoutMerchantBean.class);
        Intent intent = new Intent(app(), PayMoney.class).putExtra("bean", shop);
        return Robolectric.buildActivity(PayMoney.class, intent).setup().get();
    }

    /** Submits and types the pay password into the popup's keypad. */
    private static void submit(PayMoney pay, String password) {
        // Submitting opens a popup, and the latest popup window holds the PasswordView that takes
        // the digits.
        click(pay, R.id.bt_sumbilt);
        PasswordView pad = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.pwd_view);
        for (char digit : password.toCharArray()) {
            // Each key is found by the text of its digit, so the password is entered one character
            // per click.
            withText(pad, String.valueOf(digit)).performClick();
        }
    }
}
