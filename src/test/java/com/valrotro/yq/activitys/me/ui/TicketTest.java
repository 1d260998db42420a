/*
 * Exercises coupons: redeeming a code on the ticket screen and opening its bar code and QR code,
 * redeeming codes inside the payment coupon picker, paging each picker tab, and showing a coupon
 * that has no amount. Each test logs in as a different seeded user. read decodes the QR bitmap
 * with ZXing so its text can be compared with the coupon's code, and picture takes the bitmap out
 * of an ImageView, yielding null until a bitmap drawable is set.
 */
package com.valrotro.yq.activitys.me.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valrotro.yq.AppTestBase;
import com.valrotro.yq.CircleCalls;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.findout.ui.PayCouponAty;
import com.valrotro.yq.activitys.findout.ui.PayDiscountCouponAty;
import com.valrotro.yq.activitys.me.bean.TicketBean;
import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Collections;

public class TicketTest extends AppTestBase {

    private static final String PHONE = "13920000003";

    @Test
    public void aRedeemedCouponIsListedAndShowsItsBarcodeAndQrCode() {
        loginAs(PHONE);
        TicketAty tickets = Robolectric.buildActivity(TicketAty.class).setup().get();
        // The empty view shows the user starts with no coupons, so the one row after redeeming
        // must be the redeemed coupon.
        until(() -> tickets.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        // a redeem code of seed-pay.json: 太古里咖啡's 无门槛减8
        type(tickets, R.id.et_number, "YQ92000002");
        click(tickets, R.id.tv_conversion);
        until(() -> "兑换成功".equals(toast()));
        RecyclerView list = tickets.findViewById(R.id.list_ticket);
        // getChildCount counts the row views laid out, so this also waits for layout, not just for
        // the adapter data.
        until(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("太古里咖啡", text(row, R.id.tv_ticket_name));
        assertEquals("无门槛减8", text(row, R.id.tv_use_environment));
        // The list shows the bare amount, while the code screen below shows it with a currency
        // sign.
        assertEquals("8", text(row, R.id.tv_money));

        row.performClick();
        Intent toCodes = shadowOf(tickets).getNextStartedActivity();
        assertEquals(PayDiscountCouponAty.class.getName(), toCodes.getComponent().getClassName());
        // The controller is kept so the screen's lifecycle can be ended once the checks are done.
        ActivityController<PayDiscountCouponAty> controller = Robolectric.buildActivity(PayDiscountCouponAty.class, toCodes).setup();
        PayDiscountCouponAty codes = controller.get();
        assertEquals("太古里咖啡", text(codes, R.id.tv_title));
        assertEquals("￥8", text(codes, R.id.tv_money));
        // Both codes are drawn after setup, so the test waits until both image views hold bitmaps
        // before measuring them.
        until(() -> picture(codes, R.id.img_bar_code) != null && picture(codes, R.id.img_code_two) != null);
        // The bar code is expected to be 250 pixels high and the QR code 550 pixels wide.
        assertEquals(250, picture(codes, R.id.img_bar_code).getHeight());
        assertEquals(550, picture(codes, R.id.img_code_two).getWidth());
        // the QR code carries the coupon's own code
        assertEquals(((TicketBean) toCodes.getSerializableExtra("bean")).getCode(), read(picture(codes, R.id.img_code_two)));
        // stops the 5 s polling
        controller.pause().stop().destroy();

        // the coupon picker of a payment of 250 at shop 1 lists each redeemed coupon once
        Intent toPick = new Intent(app(), PayCouponAty.class).putExtra("money", "250").putExtra("shopid", "1").putExtra("payid", "-1");
        // The extras give a payment of 250 at shop 1 with payid -1, the same values used in the
        // paging test.
        PayCouponAty picker = Robolectric.buildActivity(PayCouponAty.class, toPick).setup().get();
        RecyclerView picked = picker.findViewById(R.id.list_ticket);
        for (String code : new String[] {"YQ92000004", "YQ92000005"}) {
            // The count is taken before each redeem, so the wait ends as soon as that code's row
            // arrives and the second code is not typed while the first is still pending.
            int before = picked.getAdapter().getItemCount();
            type(picker, R.id.et_number, code);
            click(picker, R.id.tv_conversion);
            until(() -> picked.getAdapter().getItemCount() > before);
        }
        // Two codes give exactly two rows, so neither coupon is listed twice.
        assertEquals(2, picked.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h2000dp")
    public void eachTabOfThePickerPagesFromItsFirstPage() {
        // 11 coupons of shop 1: page 1 holds 10 of them
        loginAs("13920000008");
        Intent toPick = new Intent(app(), PayCouponAty.class).putExtra("money", "250").putExtra("shopid", "1").putExtra("payid", "-1");
        PayCouponAty picker = Robolectric.buildActivity(PayCouponAty.class, toPick).setup().get();
        RecyclerView list = picker.findViewById(R.id.list_ticket);
        View frame = picker.findViewById(R.id.rotate_header_list_view_frame);
        // The first page holds 10 of the user's 11 coupons; a pull up (negative distance) loads
        // the 11th.
        until(() -> list.getAdapter().getItemCount() == 10);
        CircleCalls.pull(frame, -400);
        until(() -> list.getAdapter().getItemCount() == 11);
        click(picker, R.id.ll_time);
        // After ll_time is tapped the count drops back to 10, showing that tab started again from
        // page 1 rather than keeping the other tab's pages.
        until(() -> list.getAdapter().getItemCount() == 10);
        CircleCalls.pull(frame, -400);
        until(() -> list.getAdapter().getItemCount() == 11);
    }

    @Test
    public void aCouponWithoutAnAmountShowsAnEmptyOne() {
        loginAs("13920000007");
        TicketActivity tickets = Robolectric.buildActivity(TicketActivity.class).setup().get();
        until(() -> tickets.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        // val holds no amount after '|'
        tickets.adapter.setList(Collections.singletonList(new Gson().fromJson(
                "{\"title\":\"太古里咖啡\",\"valexplain\":\"到店有礼\",\"val\":\"10\",\"status\":\"2\"}", TicketBean.class)));
        ListView list = tickets.findViewById(R.id.list_ticket);
        until(() -> list.getChildCount() == 1);
        assertEquals("太古里咖啡", text(list.getChildAt(0), R.id.tv_ticket_name));
        assertEquals("", text(list.getChildAt(0), R.id.tv_money));
        assertEquals("去使用", text(list.getChildAt(0), R.id.tv_to_use));
    }

    /**
     * Copies the bitmap's ARGB pixels into an int array, which RGBLuminanceSource turns into
     * luminance for the binarizer and reader.
     */
    private static String read(Bitmap qr) {
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        try {
            // The PURE_BARCODE hint tells the reader the image holds only the code, unrotated and
            // with no surroundings, as the app draws it.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))),
                    Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        } catch (Exception e) {
            // Any decode failure becomes an AssertionError carrying its cause, so the test fails
            // rather than comparing a null text.
            throw new AssertionError(e);
        }
    }

    private static Bitmap picture(Activity a, int id) {
        ImageView view = a.findViewById(id);
        // Yields null both when no drawable is set and when it is not a BitmapDrawable.
        return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
    }
}
