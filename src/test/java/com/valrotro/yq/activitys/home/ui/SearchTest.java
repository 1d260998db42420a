package com.valrotro.yq.activitys.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valrotro.yq.AppTestBase;
import com.valrotro.yq.CircleCalls;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.HomeAty;
import com.valrotro.yq.activitys.findout.ui.FindOutMerchantAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The Home search box opens the search; typed text lists the city's shops whose name holds
 * it, a row opens the shop and keeps the text in the history, a history row searches again, and the
 * clear button empties the history; a pull up loads the next page, a pull down page 1 again.
 */
@Config(qualifiers = "w360dp-h2000dp")
public class SearchTest extends AppTestBase {

    @Test
    public void typedTextFindsShopsAndTheHistoryKeepsItUntilCleared() {
        HomeAty home = Robolectric.buildActivity(HomeAty.class).setup().get();
        until(() -> "成都".equals(((TextView) home.findViewById(R.id.tv_city)).getText().toString()));
        click(home, R.id.et_search);
        Intent toSearch = shadowOf(home).getNextStartedActivity();
        assertEquals(SearchAty.class.getName(), toSearch.getComponent().getClassName());

        SearchAty search = Robolectric.buildActivity(SearchAty.class, toSearch).setup().get();
        ListView results = search.findViewById(R.id.search_listview);
        assertEquals(View.GONE, search.findViewById(R.id.lv_history).getVisibility());
        type(search, R.id.edit_query, "火锅");
        until(() -> results.getAdapter().getCount() > 0);
        // the 成都 shops only: 解放碑老火锅 is in 重庆
        assertEquals(Arrays.asList("蜀香老火锅", "世纪城火锅工坊"), names(results));
        shadowOf(results).performItemClick(0);
        Intent toShop = shadowOf(search).getNextStartedActivity();
        assertEquals(FindOutMerchantAty.class.getName(), toShop.getComponent().getClassName());
        assertEquals("1", toShop.getStringExtra("id"));
        assertTrue(search.isFinishing());

        SearchAty again = Robolectric.buildActivity(SearchAty.class, toSearch).setup().get();
        ListView history = again.findViewById(R.id.lv_history);
        assertEquals(View.VISIBLE, history.getVisibility());
        assertEquals("火锅", history.getAdapter().getItem(0));
        shadowOf(history).performItemClick(0);
        assertEquals("火锅", ((TextView) again.findViewById(R.id.edit_query)).getText().toString());
        ListView found = again.findViewById(R.id.search_listview);
        until(() -> found.getAdapter().getCount() > 0);
        assertEquals(View.GONE, history.getVisibility());

        type(again, R.id.edit_query, "");
        assertEquals(View.VISIBLE, history.getVisibility());
        click(again, R.id.bt_sumbilt);
        assertEquals(View.GONE, history.getVisibility());
        SearchAty cleared = Robolectric.buildActivity(SearchAty.class, toSearch).setup().get();
        assertEquals(View.GONE, cleared.findViewById(R.id.lv_history).getVisibility());

        // 城 finds 11 shops: a pull up adds the 11th to the first page; 搜索 finds them again
        type(cleared, R.id.edit_query, "城");
        ListView more = cleared.findViewById(R.id.search_listview);
        until(() -> more.getAdapter().getCount() == 10);
        CircleCalls.pull(cleared.findViewById(R.id.rotate_header_list_view_frame), -400);
        until(() -> more.getAdapter().getCount() > 10);
        assertEquals(11, more.getAdapter().getCount());
        assertEquals(11, new HashSet<>(names(more)).size());
        click(cleared, R.id.tv_search);
        assertNotEquals("未查找到此店铺", toast());
        until(() -> more.getAdapter().getCount() == 10);
        // a pull down loads page 1 of the text again
        List<String> first = names(more);
        CircleCalls.pull(cleared.findViewById(R.id.rotate_header_list_view_frame), 400);
        until(() -> names(more).equals(first));

        // typing on before 城 is answered lists the shops of the last text only
        type(cleared, R.id.edit_query, "城");
        type(cleared, R.id.edit_query, "火锅");
        pause(1000);
        assertEquals(Arrays.asList("蜀香老火锅", "世纪城火锅工坊"), names(more));
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            names.add(((TextView) row.findViewById(R.id.search_name)).getText().toString());
        }
        return names;
    }
}
