/*
 * Follows one paid order of the seeded user from the waiting-for-review tab to the finished tab.
 * The test opens the order's detail and the review screen, then rates by touching the stars and
 * types a text. It attaches a photo through the picture picker and submits. It then checks that
 * the waiting tab empties on resume and that a new orders screen lists the order as finished
 * without its review button. The photo is first downloaded from the test server into the device's
 * pictures folder so the picker has it to list. The helpers synthesize a star tap, collect row
 * titles, and search a view tree depth first for the first grid.
 */
package com.valrotro.yq.activitys.me.ui;

import static com.valrotro.yq.activitys.me.ui.MeViews.rows;
import static com.valrotro.yq.activitys.me.ui.MeViews.tapRow;
import static com.valrotro.yq.activitys.me.ui.MeViews.text;
import static com.valrotro.yq.activitys.me.ui.MeViews.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.valrotro.yq.AppTestBase;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.fragment.FinishOrderFragment;
import com.valrotro.yq.activitys.me.fragment.WaitPjOrderFragment;
import com.valrotro.yq.view.RatingBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OrderReviewTest extends AppTestBase {

    private static final String PHONE = "13960000001";
    private static final String PHOTO = "review_9601.png";

    @Test
    public void aPaidOrderReviewedWithAPhotoLeavesWaitingAndShowsAsFinished() throws Exception {
        loginAs(PHONE);
        // The photo is placed before the picker is built, so it is among the pictures the picker
        // can show.
        putPhoto();
        ActivityController<MyOrderActivity> controller = Robolectric.buildActivity(MyOrderActivity.class).setup();
        MyOrderActivity orders = controller.get();
        withText(orders.findViewById(R.id.tab_order), "待评价").performClick();
        // The orders screen's adapter holds the waiting fragment at index 1 and the finished one
        // at index 2.
        WaitPjOrderFragment waiting = (WaitPjOrderFragment) orders.adapter.getItem(1);
        ListView waitList = waiting.getView().findViewById(R.id.list_my_order);
        until(() -> waitList.getAdapter().getCount() > 0);
        // the reviewed and the unpaid order of this user are not waiting
        assertEquals(Collections.singletonList("蜀香老火锅"), titles(waitList));
        View row = rows(waitList).get(0);
        assertEquals("￥100.00", text(row, R.id.tv_money));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_pl_more).getVisibility());

        tapRow(waitList, 0);
        Intent toDetail = shadowOf(orders).getNextStartedActivity();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, toDetail).setup().get();
        until(() -> "蜀香老火锅".equals(text(detail.getWindow().getDecorView(), R.id.tv_shop_name)));
        assertEquals("余额支付", text(detail.getWindow().getDecorView(), R.id.tv_pay_style));
        assertEquals("100.00", text(detail.getWindow().getDecorView(), R.id.tv_pay_money));

        click(detail, R.id.ll_go_to_pj);
        Intent toReview = shadowOf(detail).getNextStartedActivity();
        // the device's fix names no city: the review screen stays up
        String city = System.getProperty("location.city");
        // location.city is cleared only around the review screen's setup; the finally puts the
        // earlier value back even if setup throws.
        System.setProperty("location.city", "");
        PJActivity review;
        try {
            review = Robolectric.buildActivity(PJActivity.class, toReview).setup().get();
        } finally {
            System.setProperty("location.city", city);
        }
        // The touch point comes from the bar's laid-out width, so the bar must already be
        // measured.
        tapStars(review.findViewById(R.id.star_pf), 0.75f);
        type(review, R.id.edt_content, "锅底很香，毛肚新鲜。");
        GridView photos = review.findViewById(R.id.grid);
        tapRow(photos, 0);
        Intent toPicker = shadowOf(review).getNextStartedActivity();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, toPicker).setup().get();
        GridView images = firstGrid(picker.getWindow().getDecorView());
        for (int i = 0; i < images.getAdapter().getCount(); i++) {
            // The picker's adapter items are Files; only the downloaded file is tapped, so one
            // picture is selected, matching the "完成(1/3)" label.
            if (PHOTO.equals(((File) images.getAdapter().getItem(i)).getName())) {
                tapRow(images, i);
            }
        }
        withText(picker.getWindow().getDecorView(), "完成(1/3)").performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picker and the review screen are built separately, so the picker's result is handed
        // back by hand with receiveResult.
        shadowOf(review).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // the photo shows in the grid once the upload answered, before the add cell
        until(() -> photos.getAdapter().getCount() == 2);
        click(review, R.id.tv_confirm);
        until(review::isFinishing);
        assertEquals("发送成功", toast());

        // back on the orders: the waiting tab reloads and is empty
        controller.pause().resume();
        until(() -> waiting.getView().findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, waitList.getCount());

        // A new orders screen is built for the finished tab, so its list is loaded fresh.
        MyOrderActivity again = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        withText(again.findViewById(R.id.tab_order), "已完成").performClick();
        FinishOrderFragment finished = (FinishOrderFragment) again.adapter.getItem(2);
        ListView doneList = finished.getView().findViewById(R.id.list_my_order);
        until(() -> titles(doneList).contains("蜀香老火锅"));
        View done = rows(doneList).get(titles(doneList).indexOf("蜀香老火锅"));
        // A finished row hides the review button that waiting rows show.
        assertEquals(View.GONE, done.findViewById(R.id.tv_pl_more).getVisibility());
    }

    /** A photo in the device's pictures folder, as the camera would leave it. */
    private static void putPhoto() throws Exception {
        // Storage is marked mounted first so the public pictures directory can be used.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs runs only when the folder is missing; the assertion fails if it cannot be made.
        assertTrue(dir.isDirectory() || dir.mkdirs());
        // The response is closed by try-with-resources once its bytes are written under PHOTO's
        // name.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/img/" + PHOTO).build()).execute()) {
            Files.write(new File(dir, PHOTO).toPath(), r.body().bytes());
        }
    }

    /** Touches the stars at this fraction of their width. */
    private static void tapStars(RatingBar stars, float fraction) {
        // A zero width would put every touch at x = 0; for a width of 400 and a fraction of 0.75
        // the touch lands at x = 300, halfway down the bar.
        assertTrue(stars.getWidth() > 0);
        float x = stars.getWidth() * fraction;
        float y = stars.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A DOWN and an UP at the same point 50 ms apart form a tap; idling the main looper then
        // runs what the bar posted.
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> titles(ListView list) {
        // Shop names are collected in adapter order, so indexOf on this list gives a row's
        // position.
        List<String> titles = new ArrayList<>();
        for (View row : rows(list)) {
            titles.add(text(row, R.id.tv_shop_name));
        }
        return titles;
    }

    /**
     * Searches depth first in child order and returns the root itself if it is a GridView, or null
     * when none is found.
     */
    private static GridView firstGrid(View root) {
        if (root instanceof GridView) {
            return (GridView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                GridView found = firstGrid(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
