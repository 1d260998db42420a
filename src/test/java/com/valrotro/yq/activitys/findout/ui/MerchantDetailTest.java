/*
 * Drives shop 1's detail screen as one logged-in user against the test server. It waits for the
 * comment, activity and coupon lists, then likes the shop, collects it and takes a coupon. It
 * reopens the screen to read that state back, undoes the like and the collect, and follows the
 * pay, phone and map links. The open helper builds a new activity each time and waits for its
 * loading view to hide, so each visit shows what the server returns rather than what the previous
 * activity held.
 */
package com.valrotro.yq.activitys.findout.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valrotro.yq.AppTestBase;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.findout.bean.FindoutMerchantBean;
import com.valrotro.yq.activitys.me.ui.TicketAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class MerchantDetailTest extends AppTestBase {

    /**
     * The account whose like, collect and coupon state the test changes and then reads back on
     * later visits.
     */
    private static final String PHONE = "13920000001";

    @Test
    public void detailListsItsPartsAndKeepsLikeCollectAndTakenCoupon() {
        loginAs(PHONE);
        FindOutMerchantAty detail = open();
        ListView comments = detail.findViewById(R.id.list_commnet_list);
        until(() -> comments.getChildCount() == 10);
        assertTrue(text(detail, R.id.tv_mercharnt_comment).matches("\\d{2,}人评论"));
        ListView activities = detail.findViewById(R.id.list_merchant_totle);
        until(() -> activities.getChildCount() == 2);
        assertEquals("工作日午市双人套餐 88 元", text(activities.getChildAt(0), R.id.item_item_merchant_content));
        ListView coupons = detail.findViewById(R.id.lv_mercharnt_dataile);
        until(() -> coupons.getChildCount() == 2);
        assertEquals("20优惠券", text(coupons.getChildAt(0), R.id.tv_money));
        assertEquals("满100减20", text(coupons.getChildAt(0), R.id.tv_hint_money));
        // The starting like count is read, not fixed, so the later checks stay relative: a like
        // must show zans + 1 and undoing it zans again.
        int zans = Integer.parseInt(text(detail, R.id.tv_zan));

        click(detail, R.id.datailed_zan);
        until(() -> text(detail, R.id.tv_zan).equals(String.valueOf(zans + 1)));
        click(detail, R.id.text_title_top_right1);
        until(() -> "收藏成功".equals(toast()));
        // Row 0 is the 满100减20 coupon checked above; taking it turns this row into 已领取 on the next
        // visit, while row 1 stays 领取.
        Button take = coupons.getChildAt(0).findViewById(R.id.bt_sumbilt);
        assertEquals("领取", take.getText().toString());
        take.performClick();
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("优惠券领取成功", text(dialog.findViewById(R.id.tv_dialog_content)));
        assertEquals("再看看", text(dialog.findViewById(R.id.tv_right)));
        // tv_cancle is the dialog button other than 再看看, and pressing it must start TicketAty.
        dialog.findViewById(R.id.tv_cancle).performClick();
        assertEquals(TicketAty.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // a new visit shows what the server kept: liked, collected, the coupon taken
        FindOutMerchantAty again = open();
        assertEquals(String.valueOf(zans + 1), text(again, R.id.tv_zan));
        // btn_like_prs and bt_collect_prs mark the liked and collected states; once both are
        // undone, the third visit expects the _nor mipmaps instead.
        assertEquals(R.mipmap.btn_like_prs, icon(again, R.id.datailed_zan_img));
        assertEquals(R.mipmap.bt_collect_prs, icon(again, R.id.text_title_top_right1));
        ListView couponsAgain = again.findViewById(R.id.lv_mercharnt_dataile);
        until(() -> couponsAgain.getChildCount() == 2);
        assertEquals("已领取", text(couponsAgain.getChildAt(0), R.id.bt_sumbilt));
        assertEquals("领取", text(couponsAgain.getChildAt(1), R.id.bt_sumbilt));

        // A second click on like and collect takes each back: the count returns to zans, and
        // collect shows 取消收藏.
        click(again, R.id.datailed_zan);
        until(() -> text(again, R.id.tv_zan).equals(String.valueOf(zans)));
        click(again, R.id.text_title_top_right1);
        until(() -> "取消收藏".equals(toast()));
        FindOutMerchantAty third = open();
        assertEquals(String.valueOf(zans), text(third, R.id.tv_zan));
        assertEquals(R.mipmap.btn_like_nor, icon(third, R.id.datailed_zan_img));
        assertEquals(R.mipmap.bt_collect_nor, icon(third, R.id.text_title_top_right1));

        // 买单 hands the shop to the payment screen
        click(third, R.id.tv_mercharnt_go_to);
        Intent toPay = shadowOf(third).getNextStartedActivity();
        assertEquals(PayMoney.class.getName(), toPay.getComponent().getClassName());
        // The detail hands its loaded bean to PayMoney as the "bean" extra, which is the shape
        // PayMoneyTest builds by hand for shop 2.
        assertEquals("1", ((FindoutMerchantBean) toPay.getSerializableExtra("bean")).getData().getId());
        // the phone dials the shop
        click(third, R.id.img_phone);
        assertEquals("tel:02886660001", shadowOf(third).getNextStartedActivity().getDataString());

        // the address shows the shop on the map, and 去这里 hands the route to an installed map app
        click(third, R.id.tv_address);
        // WapAty is built from the intent the address click started, so it gets the extras the
        // detail put on it.
        WapAty map = Robolectric.buildActivity(WapAty.class, shadowOf(third).getNextStartedActivity()).setup().get();
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installing a package named com.autonavi.minimap in the shadow package manager gives the
        // navigation_1 entry an app to hand the route to, as an androidamap route URI.
        shadowOf(app().getPackageManager()).installPackage(amap);
        click(map, R.id.text_title_top_right);
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.navigation_1).performClick();
        assertTrue(shadowOf(map).getNextStartedActivity().getDataString().startsWith("androidamap://route?"));
    }

    /** Shop 1's detail, once its reply has been shown. */
    private static FindOutMerchantAty open() {
        Intent intent = new Intent(app(), FindOutMerchantAty.class).putExtra("id", "1");
        FindOutMerchantAty detail = Robolectric.buildActivity(FindOutMerchantAty.class, intent).setup().get();
        // view_londing turns GONE once the reply is shown, which is why the title can be asserted
        // right after.
        until(() -> detail.findViewById(R.id.view_londing).getVisibility() == View.GONE);
        assertEquals("蜀香老火锅", text(detail, R.id.tv_mercharnt_title));
        return detail;
    }

    private static int icon(FindOutMerchantAty a, int id) {
        // getCreatedFromResId gives the mipmap the drawable was loaded from, so icon states
        // compare as resource ids.
        return shadowOf(((ImageView) a.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
