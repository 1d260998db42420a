/*
 * Walks the shop list, reached from the Home category strip and from the all-categories screen,
 * against the test server. It reads rows off the RecyclerView and drives the drop-down filter menu
 * through small helpers. openTab clicks a tab in the menu's first child and returns the visible
 * view of the newest panel in its second child. pick finds a row by its text and clicks it, while
 * rows and texts read back what is shown. Each tab click and each pick idles the main looper, so
 * the menu's handlers have run before the next step looks at the views.
 */
package com.valrotro.yq.activitys.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.baiiu.filter.DropDownMenu;
import com.baiiu.filter.typeview.DoubleListView;
import com.valrotro.yq.AppTestBase;
import com.valrotro.yq.CircleCalls;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.HomeAty;
import com.valrotro.yq.activitys.findout.ui.FindOutMerchantAty;
import com.valrotro.yq.activitys.home.ui.map.SearchAddressAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A category of the Home strip opens the shop list of the city, which loads its next page on
 * a pull up; each pick of the drop-down menu (sort, distance, district and business area, a
 * recommended business area, sub category) reloads the list with that filter, a distance or area
 * pick replacing the earlier one, also after an address picked on the map, and a row opens the shop.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class ShopListTest extends AppTestBase {

    @Test
    public void theCategoryListPagesAndEachMenuPickFiltersIt() {
        HomeAty home = Robolectric.buildActivity(HomeAty.class).setup().get();
        RecyclerView categories = home.findViewById(R.id.recyclerview_class);
        // The strip fills from the server; waiting for four cells with 美食 in the first makes sure
        // the click below opens 美食.
        until(() -> categories.getChildCount() == 4 && withText(categories.getChildAt(0), "美食") != null);
        categories.getChildAt(0).findViewById(R.id.ll_type).performClick();
        Intent toList = shadowOf(home).getNextStartedActivity();
        ShopListActivity shops = Robolectric.buildActivity(ShopListActivity.class, toList).setup().get();
        RecyclerView list = shops.findViewById(R.id.lv_normal_list);
        DropDownMenu menu = shops.findViewById(R.id.filterDropDownView);

        // 美食 of 成都, nearest first, 10 a page
        until(() -> rows(list).size() == 10);
        assertEquals("蜀香老火锅", rows(list).get(0));
        assertTrue(!rows(list).contains("鹤鸣茶社"));
        // A negative pull drags upward, which appends the next page to the first ten rows.
        CircleCalls.pull(shops.findViewById(R.id.rotate_header_list_view_frame), -400);
        until(() -> rows(list).size() > 10);

        pick((ListView) openTab(menu, 2), "人均最高");
        // A sort pick reloads from page 1, so the list is ten rows again, with 世纪城火锅工坊 second by
        // 人均最高.
        until(() -> rows(list).size() == 10 && "世纪城火锅工坊".equals(rows(list).get(1)));
        assertEquals("蜀香老火锅", rows(list).get(0));
        // The tab's label becomes the picked text.
        assertEquals("人均最高", tab(menu, 2));

        DoubleListView<?, ?> near = (DoubleListView<?, ?>) openTab(menu, 1);
        // The left list picks the group and the right list its option; 附近 with 5km keeps exactly
        // these four shops.
        pick(near.getLeftListView(), "附近");
        pick(right(near), "5km");
        until(() -> rows(list).equals(Arrays.asList("蜀香老火锅", "太古里咖啡", "建设路钵钵鸡", "锦里三大炮小吃")));

        openTab(menu, 1);
        // A district loads its business areas into the right list, so the test waits for 春熙路
        // before picking it.
        pick(near.getLeftListView(), "锦江区");
        until(() -> texts(right(near)).contains("春熙路"));
        pick(right(near), "春熙路");
        until(() -> rows(list).equals(Arrays.asList("蜀香老火锅", "太古里咖啡")));
        assertEquals("春熙路", tab(menu, 1));

        // Tab 0's sub categories come from the server, so its rows are awaited before 火锅 is
        // picked.
        ListView kinds = (ListView) openTab(menu, 0);
        until(() -> texts(kinds).contains("火锅"));
        pick(kinds, "火锅");
        // The picks combine: 火锅 within 春熙路 leaves a single shop.
        until(() -> rows(list).equals(Arrays.asList("蜀香老火锅")));

        list.getChildAt(0).performClick();
        Intent toShop = shadowOf(shops).getNextStartedActivity();
        assertEquals(FindOutMerchantAty.class.getName(), toShop.getComponent().getClassName());
        assertEquals("1", toShop.getStringExtra("id"));

        // a business circle of 推荐商圈 narrows the list to it, whatever district was picked
        openTab(menu, 0);
        // 全部分类 drops the sub category filter, bringing back both 春熙路 shops.
        pick(kinds, "全部分类");
        until(() -> rows(list).equals(Arrays.asList("蜀香老火锅", "太古里咖啡")));
        openTab(menu, 1);
        pick(near.getLeftListView(), "推荐商圈");
        until(() -> texts(right(near)).contains("锦里"));
        pick(right(near), "锦里");
        until(() -> rows(list).equals(Arrays.asList("锦里三大炮小吃")));

        // a pick in this menu replaces its earlier one: a district's 全部 drops 锦里, 全城 drops 锦江区
        openTab(menu, 1);
        pick(near.getLeftListView(), "锦江区");
        until(() -> texts(right(near)).contains("九眼桥"));
        pick(right(near), "全部");
        until(() -> rows(list).equals(Arrays.asList("蜀香老火锅", "太古里咖啡")));
        openTab(menu, 1);
        pick(near.getLeftListView(), "附近");
        pick(right(near), "全城");
        // 全城 lifts the area filter, so the list fills a whole page of ten again.
        until(() -> rows(list).size() == 10);

        // an address picked on the map: the menu is built again for its city and still filters
        ListView left = near.getLeftListView();
        Object area = left.getAdapter().getItem(2);
        click(shops, R.id.text_title_top_right);
        Intent toMap = shadowOf(shops).getNextStartedActivity();
        SearchAddressAty map = Robolectric.buildActivity(SearchAddressAty.class, toMap).setup().get();
        ListView places = map.findViewById(R.id.list_search_address);
        until(() -> places.getAdapter().getCount() > 0);
        shadowOf(places).performItemClick(0);
        // receiveResult hands ShopListActivity the result code and intent that SearchAddressAty
        // set, as if it had returned.
        shadowOf(shops).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // Position 2 is compared by reference: a different object there shows the left list was
        // rebuilt for the new address.
        until(() -> left.getAdapter().getCount() > 2 && left.getAdapter().getItem(2) != area);
        // Rebuilding the menu must not add a second 全部分类 row to the sub category list.
        assertEquals(1, Collections.frequency(texts(kinds), "全部分类"));
        openTab(menu, 1);
        pick(left, "锦江区");
        until(() -> texts(right(near)).contains("九眼桥"));
        pick(right(near), "春熙路");
        until(() -> rows(list).equals(Arrays.asList("蜀香老火锅", "太古里咖啡")));
    }

    @Test
    public void aKindPickedAmongAllCategoriesListsItsOwnShops() {
        HomeAty home = Robolectric.buildActivity(HomeAty.class).setup().get();
        until(() -> "成都".equals(text(home.findViewById(R.id.tv_city))));
        click(home, R.id.tv_go_to_all);
        Intent toAll = shadowOf(home).getNextStartedActivity();
        ALLClassifyAty all = Robolectric.buildActivity(ALLClassifyAty.class, toAll).setup().get();
        RecyclerView groups = all.findViewById(R.id.all_classify);
        until(() -> groups.getChildCount() > 0 && "美食".equals(text(groups.getChildAt(0).findViewById(R.id.tv_title))));
        GridView kinds = groups.getChildAt(0).findViewById(R.id.rec_classify);
        // Scans the grid cells for 火锅, keeping the index of the last cell that matches.
        int hotpot = -1;
        for (int i = 0; i < kinds.getChildCount(); i++) {
            if ("火锅".equals(text(kinds.getChildAt(i).findViewById(R.id.tv_name)))) {
                hotpot = i;
            }
        }
        kinds.performItemClick(kinds.getChildAt(hotpot), hotpot, hotpot);
        // Idling the main looper runs whatever the item click queued before the started activity
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent toList = shadowOf(all).getNextStartedActivity();
        assertEquals("1", toList.getBundleExtra("bundle").getString("isGong"));

        ShopListActivity shops = Robolectric.buildActivity(ShopListActivity.class, toList).setup().get();
        RecyclerView list = shops.findViewById(R.id.lv_normal_list);
        until(() -> rows(list).size() > 0);
        // Only the city's 火锅 shops are listed, and tab 0 already shows 火锅 as picked.
        assertEquals(Arrays.asList("蜀香老火锅", "金融城串串香", "世纪城火锅工坊"), rows(list));
        assertEquals("火锅", tab(shops.findViewById(R.id.filterDropDownView), 0));
    }

    /** The shop names of the list's rows as shown. */
    static List<String> rows(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only attached children are read, so this lists what the RecyclerView has laid out, not
        // its whole adapter; the tall w360dp-h2000dp screen is what lets a page of ten lay out.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i).findViewById(R.id.tv_merchanrt_name)));
        }
        return names;
    }

    /** Taps the menu's tab and returns the list it opens. */
    private static View openTab(DropDownMenu menu, int tab) {
        ((ViewGroup) menu.getChildAt(0)).getChildAt(tab).performClick();
        // Idling lets the menu open its panel before its views are searched.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup body = (ViewGroup) menu.getChildAt(1);
        // The last child of the menu body holds the panels; its one visible child is the view of
        // the tapped tab.
        ViewGroup opened = (ViewGroup) body.getChildAt(body.getChildCount() - 1);
        for (int i = 0; i < opened.getChildCount(); i++) {
            if (opened.getChildAt(i).getVisibility() == View.VISIBLE) {
                return opened.getChildAt(i);
            }
        }
        throw new AssertionError("tab " + tab + " opens nothing");
    }

    private static String tab(DropDownMenu menu, int tab) {
        // The tab's label is the text of the tab's view in the strip.
        return text(((ViewGroup) menu.getChildAt(0)).getChildAt(tab));
    }

    private static ListView right(DoubleListView<?, ?> lists) {
        // The right list is the DoubleListView's second child.
        return (ListView) lists.getChildAt(1);
    }

    /** The texts of a pick list's rows. */
    private static List<String> texts(ListView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Goes down through first children to reach the row's text view, however deeply the
            // row layout nests it.
            while (row instanceof ViewGroup) {
                row = ((ViewGroup) row).getChildAt(0);
            }
            texts.add(text(row));
        }
        return texts;
    }

    private static void pick(ListView list, String text) {
        // indexOf gives the first row with that text; -1 fails the assertion, which lists the rows
        // that were offered.
        int index = texts(list).indexOf(text);
        assertTrue(text + " is not offered in " + texts(list), index >= 0);
        shadowOf(list).performItemClick(index);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
