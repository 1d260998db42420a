/*
 * Tests the follows and fans lists for one user whose data is set up over the server: a user who
 * follows them, two users they follow, and later ten more fans. Users take turns by logging in,
 * and following goes straight to the server through follow. Each list is opened by its type extra,
 * 1 for follows and 2 for fans, then read through its adapter. After each toggle the server is
 * asked directly, since the screen shows no answer, and a fresh screen confirms the stored state.
 */
package com.valrotro.yq.activitys.me.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.elbedor.zzuser.ZZUserHelper;

import com.valrotro.yq.AppTestBase;
import com.valrotro.yq.CircleCalls;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.bean.MeAttentionBean;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MeAttentionTest extends AppTestBase {

    @Test
    public void unfollowFromMyFollowsAndFollowAFanBack() {
        // Each login switches the app's user, so the ids of both users are read first and the
        // follow is then made as the fan.
        loginAs("13940000016");
        String fanId = ZZUserHelper.read(app()).getUserid();
        loginAs("13940000015");
        String meId = ZZUserHelper.read(app()).getUserid();
        loginAs("13940000016");
        follow(meId);
        loginAs("13940000015");
        follow("1");
        follow("5");

        // 关注列表: latest first, each "已关注"; the toggle on 探店老王 unfollows him
        MeAttentionAty follows = open("1");
        assertEquals("关注列表", ((TextView) follows.findViewById(R.id.text_title_top_title)).getText().toString());
        until(() -> rows(follows).getCount() == 2);
        // The follow of 5 came last, so it is first.
        assertEquals("5", row(follows, 0).getId());
        assertEquals("1", row(follows, 1).getId());
        assertEquals("已关注", label(follows, 0).getText().toString());
        label(follows, 0).performClick();
        assertEquals("+关注", label(follows, 0).getText().toString());
        // the toggle shows no answer; wait until the server has it
        until(() -> CircleCalls.post(server.url(), "/customer/concern/listOfConcern").getInt("total") == 1);
        MeAttentionAty after = open("1");
        until(() -> rows(after).getCount() == 1);
        assertEquals("1", row(after, 0).getId());

        // a row's avatar opens that user's page
        view(after, 0).findViewById(R.id.img_attertion_icon).performClick();
        Intent home = shadowOf(after).getNextStartedActivity();
        assertEquals(MyOtherHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("1", home.getBundleExtra("bundle").getString("userId"));

        // 粉丝列表: the fan is not followed back; following back makes it mutual
        MeAttentionAty fans = open("2");
        assertEquals("粉丝列表", ((TextView) fans.findViewById(R.id.text_title_top_title)).getText().toString());
        until(() -> rows(fans).getCount() == 1);
        assertEquals(fanId, row(fans, 0).getId());
        assertEquals("+关注", label(fans, 0).getText().toString());
        label(fans, 0).performClick();
        assertEquals("相互关注", label(fans, 0).getText().toString());
        until(() -> CircleCalls.post(server.url(), "/customer/concern/listOfFans").getJSONArray("rows")
                .getJSONObject(0).getBoolean("focus"));
        MeAttentionAty fansAfter = open("2");
        until(() -> rows(fansAfter).getCount() == 1);
        assertEquals("相互关注", label(fansAfter, 0).getText().toString());

        // eleven fans: the list shows ten, a pull up brings the eleventh, a pull down page 1 again
        String newest = null;
        for (int i = 0; i < 10; i++) {
            loginAs("1394001000" + i);
            newest = ZZUserHelper.read(app()).getUserid();
            follow(meId);
        }
        loginAs("13940000015");
        MeAttentionAty many = open("2");
        until(() -> rows(many).getCount() == 10);
        CircleCalls.screen(many);
        View frame = many.findViewById(R.id.rotate_header_list_view_frame);
        // A negative distance pulls up for the next page, which holds the one fan left over after
        // the first ten.
        CircleCalls.pull(frame, -400);
        until(() -> rows(many).getCount() == 11);
        // The eleventh row is the first fan, the oldest.
        assertEquals(fanId, row(many, 10).getId());
        CircleCalls.pull(frame, 400);
        until(() -> rows(many).getCount() == 10);
        // Pulling down reloads page 1, whose first row is the newest fan, the last of the ten.
        assertEquals(newest, row(many, 0).getId());
    }

    private static void follow(String userId) {
        // optInt with -1 turns a missing status into a failed assertion instead of an exception.
        assertEquals(0, CircleCalls.post(server.url(), "/customer/concern/add", "cid", userId).optInt("status", -1));
    }

    private static MeAttentionAty open(String type) {
        Intent intent = new Intent(app(), MeAttentionAty.class).putExtra("type", type);
        return Robolectric.buildActivity(MeAttentionAty.class, intent).setup().get();
    }

    private static ListAdapter rows(MeAttentionAty activity) {
        return ((ListView) activity.findViewById(R.id.list_focus)).getAdapter();
    }

    private static MeAttentionBean.RowsBean row(MeAttentionAty activity, int position) {
        return (MeAttentionBean.RowsBean) rows(activity).getItem(position);
    }

    private static View view(MeAttentionAty activity, int position) {
        // Each call draws a new row from the adapter, so text read after a tap shows the row's
        // data as changed, not only the tapped view.
        return rows(activity).getView(position, null, (ListView) activity.findViewById(R.id.list_focus));
    }

    private static TextView label(MeAttentionAty activity, int position) {
        return view(activity, position).findViewById(R.id.tv_attention);
    }
}
