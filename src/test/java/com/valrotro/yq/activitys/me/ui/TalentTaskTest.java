/*
 * Drives a logged-in talent from the Me tab into the talent screen, and from there into a task's
 * detail, the list of tasks the talent took and the list of all tasks, checking each against the
 * test server's seeded data. Screens are chained by reading the intent the previous screen started
 * from its shadow and building the next activity from it, so each click must come before its
 * matching getNextStartedActivity. emptyKindShowsNoRows drives the kind chips of either list
 * screen, and chip looks a chip up by its text.
 */
package com.valrotro.yq.activitys.me.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.elbedor.zzuser.ZZUserHelper;

import com.valrotro.yq.AppTestBase;
import com.valrotro.yq.CircleCalls;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.HomeAty;
import com.valrotro.yq.activitys.me.bean.MyTalentBean;
import com.valrotro.yq.global.Variables;

import org.junit.Test;
import org.robolectric.Robolectric;

/** A talent opens the task lists from Me. */
public class TalentTaskTest extends AppTestBase {

    @Test
    public void talentSeesTasksTheirDetailAndTheTasksTheyTook() {
        loginAs("13800000001");
        HomeAty home = Robolectric.buildActivity(HomeAty.class).setup().get();
        click(home, R.id.lin_home_tab4);
        // The name field fills in only once the server answers, so the check on the talent entry's
        // visibility waits for it first.
        until(() -> "吃货小川".equals(((TextView) home.findViewById(R.id.tv_user_name)).getText().toString()));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_master).getVisibility());
        // Clearing the intents already started makes the next getNextStartedActivity return the
        // one started by the talent-entry click, not one started while the home screen set up.
        shadowOf(home).clearNextStartedActivities();
        click(home, R.id.tv_master);
        MyTalentAty talent = Robolectric.buildActivity(MyTalentAty.class,
                shadowOf(home).getNextStartedActivity()).setup().get();

        // the newest three tasks, and the talent's own page
        ListView list = talent.findViewById(R.id.list_my_talent);
        // Exactly three rows must arrive, and the first must be the newest task, whose title the
        // next line checks.
        until(() -> list.getAdapter().getCount() == 3);
        assertEquals("蜀香老火锅探店笔记", ((MyTalentBean.RowsBean) list.getAdapter().getItem(0)).getTitle());
        until(() -> "吃货小川".equals(((TextView) talent.findViewById(R.id.tv_name)).getText().toString()));

        // performItemClick needs a row view; getView with a null convertView inflates a fresh one
        // for position 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent toDetail = shadowOf(talent).getNextStartedActivity();
        assertEquals(MyTaskDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        MyTaskDetailActivity detail = Robolectric.buildActivity(MyTaskDetailActivity.class, toDetail).setup().get();
        assertEquals("任务详情", ((TextView) detail.findViewById(R.id.text_title_top_title)).getText().toString());
        until(() -> "蜀香老火锅探店笔记".equals(text(detail, R.id.tv_task_name)));
        assertEquals("商家", text(detail, R.id.tv_send_source));
        assertEquals("锦江区春熙路北段18号", text(detail, R.id.tv_address));
        assertEquals("1人领取", text(detail, R.id.tv_number));
        assertEquals("2025-05-20", text(detail, R.id.tv_time));

        // the tasks this talent took
        click(talent, R.id.rel_mission);
        // The intent is read from the talent screen's shadow, because rel_mission was clicked
        // there and not on the detail screen.
        MyTaskActivity mine = Robolectric.buildActivity(MyTaskActivity.class,
                shadowOf(talent).getNextStartedActivity()).setup().get();
        ListView taken = mine.findViewById(R.id.list_task);
        until(() -> taken.getAdapter().getCount() == 2);
        assertEquals("蜀香老火锅探店笔记", ((MyTalentBean.RowsBean) taken.getAdapter().getItem(0)).getTitle());
        assertEquals("成都小吃地图征集", ((MyTalentBean.RowsBean) taken.getAdapter().getItem(1)).getTitle());
        // a taken task's row opens its detail too: a platform task
        MeViews.tapRow(taken, 1);
        // This detail was started by the taken-task screen, so its intent comes from that screen's
        // shadow.
        MyTaskDetailActivity platform = Robolectric.buildActivity(MyTaskDetailActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        until(() -> "成都小吃地图征集".equals(text(platform, R.id.tv_task_name)));
        assertEquals("平台", text(platform, R.id.tv_send_source));
        // the detail answered without sending anyone to the login screen
        assertNull(shadowOf(detail).getNextStartedActivity());
        // the talent took no 折扣券 task
        emptyKindShowsNoRows(mine, "折扣券");

        // all tasks, seen from 北京: none is 附近
        ZZUserHelper.write(app(), Variables.longitude, "116.3975");
        // The position is stored before all_task is clicked, so the all-task screen built next
        // already has it when it lists the 附近 kind.
        ZZUserHelper.write(app(), Variables.latitude, "39.9087");
        click(talent, R.id.all_task);
        emptyKindShowsNoRows(Robolectric.buildActivity(ALLTaskActivity.class,
                shadowOf(talent).getNextStartedActivity()).setup().get(), "附近");

        // a pull down on 我的任务 with 全部 selected reloads all kinds, not 附近
        click(talent, R.id.rel_mission);
        // A freshly built screen is used, so the chip selection left by the earlier
        // emptyKindShowsNoRows run does not carry over.
        MyTaskActivity pulled = Robolectric.buildActivity(MyTaskActivity.class,
                shadowOf(talent).getNextStartedActivity()).setup().get();
        ListView again = pulled.findViewById(R.id.list_task);
        View empty = pulled.findViewById(R.id.ll_empty);
        until(() -> again.getAdapter().getCount() == 2);
        CircleCalls.screen(pulled);
        CircleCalls.pull(pulled.findViewById(R.id.rotate_header_list_view_frame), 400);
        // The wait ends on either outcome, rows or the empty view, so a reload that picked the
        // wrong kind fails the assertions below instead of timing out.
        until(() -> again.getAdapter().getCount() > 0 || empty.getVisibility() == View.VISIBLE);
        assertEquals(2, again.getAdapter().getCount());
        assertEquals(View.GONE, empty.getVisibility());
    }

    /** A kind with no task shows 暂无数据 and no rows; 全部 brings the rows back. */
    private static void emptyKindShowsNoRows(Activity screen, String kind) {
        RecyclerView kinds = screen.findViewById(R.id.recyclerview);
        ListView list = screen.findViewById(R.id.list_task);
        View empty = screen.findViewById(R.id.ll_empty);
        // The chip must be bound as well as the rows, because chip returns null until the
        // RecyclerView has laid out a child with that text.
        until(() -> list.getAdapter().getCount() > 0 && chip(kinds, kind) != null);
        chip(kinds, kind).performClick();
        until(() -> empty.getVisibility() == View.VISIBLE);
        // The empty view alone is not enough: the adapter must also have been emptied.
        assertEquals(0, list.getAdapter().getCount());
        // Tapping 全部 again must refill the list and hide the empty view, which shows the kind
        // filter can be undone.
        chip(kinds, "全部").performClick();
        until(() -> list.getAdapter().getCount() > 0);
        assertEquals(View.GONE, empty.getVisibility());
    }

    /**
     * Only attached children are scanned, so a chip not laid out yields null; callers wait for a
     * non-null result before clicking.
     */
    private static View chip(RecyclerView kinds, String text) {
        for (int i = 0; i < kinds.getChildCount(); i++) {
            if (MeViews.withText(kinds.getChildAt(i), text) != null) {
                return kinds.getChildAt(i);
            }
        }
        return null;
    }
}
