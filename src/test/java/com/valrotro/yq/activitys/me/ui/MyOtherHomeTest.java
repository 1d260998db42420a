/*
 * Exercises another user's home page and the logged-in user's own. Seed user 5's page must toggle
 * the follow button, and a reopened page must show one more fan. Taps on a post footprint, the fan
 * and follow counts and the message button must start the matching screens. The test then posts a
 * circle entry through the server and opens the user's own page, where follow and message are
 * hidden. It deletes that post through its row and the confirm dialog. open builds the page from a
 * bundled userId, while rows and find read footprints through the list adapter.
 */
package com.valrotro.yq.activitys.me.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.elbedor.ui.view.FancyButton;
import cn.elbedor.zzuser.ZZUserHelper;

import com.valrotro.yq.AppTestBase;
import com.valrotro.yq.CircleCalls;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.me.bean.FootMarkBean;
import com.valrotro.yq.activitys.me.bean.MessageBean;
import com.valrotro.yq.activitys.ucircle.ui.UCircleDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyOtherHomeTest extends AppTestBase {

    @Test
    public void followAUserOpenTheirListsAndDeleteFromMyOwnPage() {
        loginAs("13940000014");
        // another user's page: 探店老王 (seed user 5) with his posts and articles
        MyOtherHomeActivity other = open("5");
        until(() -> "探店老王".equals(text(other, R.id.tv_user_name)) && rows(other).getCount() > 0);
        // The fan count is read before following so the reopened page can be checked against fans
        // + 1.
        int fans = Integer.parseInt(text(other, R.id.tv_num_fans));
        assertEquals("+关注", focus(other).getText());
        assertEquals(View.VISIBLE, other.findViewById(R.id.tv_personal_message).getVisibility());
        // A footprint of source 11 with id "3" and one of source 1 with id "2" must both be
        // listed; find returns -1 when absent, hence the >= 0 checks.
        int post3 = find(rows(other), 11, "3");
        assertTrue(post3 >= 0);
        assertTrue(find(rows(other), 1, "2") >= 0);

        click(other, R.id.tv_add_focus);
        until(() -> "已关注".equals(focus(other).getText()));
        assertEquals("关注成功", toast());
        // The follow is checked on a freshly built page, whose fan count and button label come
        // from the server.
        MyOtherHomeActivity again = open("5");
        until(() -> text(again, R.id.tv_num_fans).equals("" + (fans + 1)));
        assertEquals("已关注", focus(again).getText());
        click(again, R.id.tv_add_focus);
        until(() -> "+关注".equals(focus(again).getText()));
        assertEquals("取关成功", toast());

        // a post footprint opens the post, fans/follows open the lists, 私信 opens the chat
        ListView list = again.findViewById(R.id.list_footmark);
        until(() -> find(list.getAdapter(), 11, "3") >= 0);
        // The row view passed is null; only the position, looked up again in this page's adapter,
        // selects the footprint.
        list.performItemClick(null, find(list.getAdapter(), 11, "3"), 0);
        Intent post = shadowOf(again).getNextStartedActivity();
        assertEquals(UCircleDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("3", post.getStringExtra("id"));
        click(again, R.id.tv_num_fans);
        // The fan count starts the list screen with type "2", the follow count with type "1".
        assertEquals("2", shadowOf(again).getNextStartedActivity().getStringExtra("type"));
        click(again, R.id.tv_attention);
        assertEquals("1", shadowOf(again).getNextStartedActivity().getStringExtra("type"));
        click(again, R.id.tv_personal_message);
        Intent chat = shadowOf(again).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries a MessageBean serialized in a Bundle under "bundle", with the
        // other user as sender.
        MessageBean to = (MessageBean) chat.getBundleExtra("bundle").getSerializable("messageBean");
        assertEquals("5", to.getSender());
        assertEquals("探店老王", to.getSendername());

        // my own page: no follow or message button; my post can be deleted after the dialog
        String info = "自己主页上的一条U圈";
        // A status of 0 marks success; the -1 default makes a reply without a status fail.
        assertEquals(0, CircleCalls.post(server.url(), "/customer/circle/add", "info", info, "city", "成都")
                .optInt("status", -1));
        MyOtherHomeActivity mine = open(ZZUserHelper.read(app()).getUserid());
        // The own page must show exactly one row, the post just added, and a loaded name.
        until(() -> rows(mine).getCount() == 1 && !text(mine, R.id.tv_user_name).isEmpty());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_add_focus).getVisibility());
        assertEquals(View.GONE, mine.findViewById(R.id.tv_personal_message).getVisibility());
        assertEquals(info, ((FootMarkBean) rows(mine).getItem(0)).getContext());
        ListView myList = mine.findViewById(R.id.list_footmark);
        View row = rows(mine).getView(0, null, myList);
        row.findViewById(R.id.img_delete).performClick();
        // The delete takes effect only once the dialog's "删除" button is tapped; then the row
        // leaves the adapter and a reopened page shows its empty view.
        CircleCalls.clickInDialog("删除");
        until(() -> rows(mine).getCount() == 0);
        MyOtherHomeActivity reopened = open(ZZUserHelper.read(app()).getUserid());
        until(() -> reopened.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }

    private static MyOtherHomeActivity open(String userId) {
        // The page reads its user id from a Bundle stored under the "bundle" extra, not from a
        // plain extra.
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        Intent intent = new Intent(app(), MyOtherHomeActivity.class).putExtra("bundle", bundle);
        return Robolectric.buildActivity(MyOtherHomeActivity.class, intent).setup().get();
    }

    private static ListAdapter rows(MyOtherHomeActivity activity) {
        return ((ListView) activity.findViewById(R.id.list_footmark)).getAdapter();
    }

    /** The position of the footprint of this source and id, or -1. */
    private static int find(ListAdapter rows, int source, String id) {
        // Both the int source and the string source id must match; the scan goes in adapter order,
        // so the first match's position is returned.
        for (int i = 0; i < rows.getCount(); i++) {
            FootMarkBean foot = (FootMarkBean) rows.getItem(i);
            if (foot.getSource() == source && id.equals(foot.getSourceid())) {
                return i;
            }
        }
        return -1;
    }

    private static FancyButton focus(MyOtherHomeActivity activity) {
        // The follow button is a FancyButton, whose getText gives the label the tests compare.
        return activity.findViewById(R.id.tv_add_focus);
    }
}
