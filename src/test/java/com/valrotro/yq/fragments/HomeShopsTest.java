/*
 * Drives HomeAty under Robolectric from AppTestBase: one long scenario on a single activity, then
 * a second run with the location moved. Each step reads the state the one before it left, and each
 * tap is followed by getNextStartedActivity, which takes the oldest queued start, so the
 * assertions expect that screen order. The city change runs through the permission request, the
 * picker's own activity and receiveResult. The helpers read only laid-out rows: rows for names,
 * childAt by adapter position, and indexOf for the picker's items.
 */
package com.valrotro.yq.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valrotro.yq.AppTestBase;
import com.valrotro.yq.CircleCalls;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.HomeAty;
import com.valrotro.yq.activitys.findout.ui.FindOutDatailedAty;
import com.valrotro.yq.activitys.findout.ui.FindOutMerchantAty;
import com.valrotro.yq.activitys.home.ui.ShopListActivity;
import com.valrotro.yq.view.city.CityPickerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The Home tab lists the shops of the located city nearest first, loads the next page on a
 * pull up, switches city through the picker or to the located city, and its notice, slide and
 * category taps open their screens.
 */
public class HomeShopsTest extends AppTestBase {

    @Test
    public void homeListsNearbyShopsLoadsMoreSwitchesCityAndOpensWhatIsTapped() {
        // setup() creates, starts and resumes the activity, so the list read below is the one the
        // resumed screen built.
        ActivityController<HomeAty> shown = Robolectric.buildActivity(HomeAty.class).setup();
        HomeAty home = shown.get();
        RecyclerView list = home.findViewById(R.id.homeListView);
        // The asserts below expect a first page of exactly 10. rows() sees only laid-out children,
        // so row 0 is the first shop on screen.
        until(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("成都", text(home.findViewById(R.id.tv_city)));
        // nearest to the fix (人民公园, 成都) first
        assertEquals("鹤鸣茶社", rows(list).get(0));

        // Scrolls the home container far down before the -400 pull on the header frame. Only after
        // that does the test expect more than the first 10 items.
        home.findViewById(R.id.scroll_homes).scrollTo(0, 100000);
        CircleCalls.pull(home.findViewById(R.id.rotate_header_list_view_frame), -400);
        until(() -> list.getAdapter().getItemCount() > 10);
        // Every loaded item must also be a laid-out row, so rows() here covers the whole list and
        // not just the part a screen would show.
        assertEquals(rows(list).size(), list.getAdapter().getItemCount());
        assertTrue(rows(list).contains("金融城健身中心"));

        // the notice, the middle slide and the first category open their screens
        home.findViewById(R.id.auto_home_message).performClick();
        // Each call takes the oldest started intent, so it reads exactly the screen this tap
        // opened as long as nothing else started one in between.
        Intent note = shadowOf(home).getNextStartedActivity();
        assertEquals(FindOutDatailedAty.class.getName(), note.getComponent().getClassName());
        assertEquals("1", note.getStringExtra("id"));

        RecyclerView slides = home.findViewById(R.id.pager_recycle_view);
        // childAt gives null until adapter position 30 is attached, so the click waits for that
        // slide to be laid out.
        until(() -> childAt(slides, 30) != null);
        childAt(slides, 30).performClick();
        Intent slide = shadowOf(home).getNextStartedActivity();
        assertEquals(FindOutMerchantAty.class.getName(), slide.getComponent().getClassName());
        assertEquals("1", slide.getStringExtra("id"));

        RecyclerView categories = home.findViewById(R.id.recyclerview_class);
        until(() -> categories.getChildCount() == 4 && "美食".equals(text(categories.getChildAt(0).findViewById(R.id.tv_name))));
        categories.getChildAt(0).findViewById(R.id.ll_type).performClick();
        Intent category = shadowOf(home).getNextStartedActivity();
        assertEquals(ShopListActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("1", category.getBundleExtra("bundle").getString("parentId"));
        assertEquals("0", category.getBundleExtra("bundle").getString("isGong"));

        // the city: with the camera turned off in settings the tap asks for it first; once granted
        // the picker opens. Pick 重庆 and the list turns to its shops
        shadowOf(app()).denyPermissions(Manifest.permission.CAMERA);
        home.findViewById(R.id.lin_top_left).performClick();
        // the host's permission screen opens, not yet the picker
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(home).getNextStartedActivityForResult().intent.getAction());
        // Holds the request code and permissions HomeAty passed to the request, which are fed back
        // unchanged into onRequestPermissionsResult below.
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked.requestedPermissions);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        // Delivers the grant between pause and resume, as the system does while its permission
        // screen covers the activity, so work done in either callback has run before the picker
        // start is read.
        shown.pause();
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        shown.resume();
        ShadowActivity.IntentForResult toPicker = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(CityPickerActivity.class.getName(), toPicker.intent.getComponent().getClassName());
        // Built from the intent HomeAty started, so the picker gets whatever extras HomeAty put
        // there.
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class, toPicker.intent).setup().get();
        ListView cities = picker.findViewById(R.id.lv_city);
        until(() -> cities.getAdapter().getCount() > 0);
        shadowOf(cities).performItemClick(indexOf(cities, "重庆"));
        assertTrue(picker.isFinishing());
        // receiveResult finds the request code by matching toPicker.intent among the
        // starts-for-result, then hands the picker's result code and intent to HomeAty's
        // onActivityResult.
        shadowOf(home).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        until(() -> rows(list).contains("解放碑老火锅"));
        assertEquals("重庆", text(home.findViewById(R.id.tv_city)));
        // A 成都 shop must be gone, so the 重庆 list replaced the old rows rather than being appended
        // to them.
        assertFalse(rows(list).contains("蜀香老火锅"));

        // the app opens again, located in 成都: 切换 lists 成都's first page, each shop once
        HomeAty again = Robolectric.buildActivity(HomeAty.class).setup().get();
        RecyclerView shops = again.findViewById(R.id.homeListView);
        // getLatestDialog may still be an earlier dialog, so the wait also needs one that is
        // showing and has a 切换 view.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "切换") != null);
        CircleCalls.clickInDialog("切换");
        until(() -> rows(shops).contains("鹤鸣茶社"));
        // After the wait, a second load could still add rows. Exactly 10 items and 10 distinct
        // names (a HashSet of 10) show the page arrived once, with no duplicates.
        pause(1000);
        assertEquals("成都", text(again.findViewById(R.id.tv_city)));
        assertEquals(10, shops.getAdapter().getItemCount());
        assertEquals(10, new HashSet<>(rows(shops)).size());
    }

    @Test
    public void aCityWithoutShopsShowsTheShopsOfChengdu() {
        // These properties set the location the app reads, and nothing in this test clears them.
        System.setProperty("location.latitude", "39.9087");
        System.setProperty("location.longitude", "116.3975");
        System.setProperty("location.city", "北京市");
        HomeAty home = Robolectric.buildActivity(HomeAty.class).setup().get();
        RecyclerView list = home.findViewById(R.id.homeListView);
        until(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("北京", text(home.findViewById(R.id.tv_city)));
        // A 成都 shop appears although the city label says 北京. The next line checks this fallback
        // shows no error hint.
        assertTrue(rows(list).contains("蜀香老火锅"));
        assertEquals(View.GONE, home.findViewById(R.id.tv_hint_error).getVisibility());
    }

    /** The shop names of the list's rows as shown. */
    static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Walks getChildCount, the attached views, not the adapter count, so items never laid out
        // are absent from the result.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i).findViewById(R.id.tv_merchanrt_name)));
        }
        return names;
    }

    /**
     * Maps an adapter position to its attached view, or null when that position is not laid out.
     */
    private static View childAt(RecyclerView list, int adapterPosition) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAdapterPosition(list.getChildAt(i)) == adapterPosition) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static int indexOf(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are compared by equals with the text, so this expects the adapter's items to
            // be the city name strings.
            if (text.equals(list.getAdapter().getItem(i))) {
                return i;
            }
        }
        // Fails with the missing name instead of returning -1, so performItemClick never gets an
        // index outside the list.
        throw new AssertionError(text + " is not listed");
    }
}
