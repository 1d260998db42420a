/*
 * Opens the table-sharing list from Home's lin_pz and checks that it shows ten tables, the first
 * with ten seats. It then opens the first table's detail and submits it, expecting the 提交成功 toast.
 */
package com.valrotro.yq.activitys.home.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.valrotro.yq.AppTestBase;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.HomeAty;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The table-sharing (拼桌) screens are a mock with no network. */
public class ShareATableTest extends AppTestBase {

    @Test
    public void aTableFromHomeCanBeJoined() {
        HomeAty home = Robolectric.buildActivity(HomeAty.class).setup().get();
        click(home, R.id.lin_pz);
        ShareATableAty tables = Robolectric.buildActivity(ShareATableAty.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        ListView list = tables.findViewById(R.id.p_listview);
        assertEquals(10, list.getAdapter().getCount());
        ListView seats = list.getAdapter().getView(0, null, list).findViewById(R.id.item_p_listview);
        assertEquals(10, seats.getAdapter().getCount());

        // performItemClick on the ListView itself calls its item listener, which starts
        // ShareATableDataileAty for row 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        ShareATableDataileAty detail = Robolectric.buildActivity(ShareATableDataileAty.class,
                shadowOf(tables).getNextStartedActivity()).setup().get();
        click(detail, R.id.bt_sumbilt);
        // The toast is read at once, with no wait, since no request is involved.
        assertEquals("提交成功", toast());
    }
}
