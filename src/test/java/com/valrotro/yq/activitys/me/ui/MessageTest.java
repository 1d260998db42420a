/*
 * Tests the inbox and chat screens. A private message sent by a friend appears as a conversation
 * and opens as a chat, and a reply lands in the thread. A user with no conversations sees the
 * notices, which open read-only. The friend's message is posted straight to the server with that
 * user's sign, and rows are found by the text their views show.
 */
package com.valrotro.yq.activitys.me.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import cn.elbedor.zzuser.ZZUserHelper;

import com.valrotro.yq.AppTestBase;
import com.valrotro.yq.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MessageTest extends AppTestBase {

    private static final String ME = "13950001601";
    private static final String FRIEND = "13950001602";
    private static final String NEWCOMER = "13950001603";

    @Test
    public void aFriendsMessageOpensAsAChatAndTheReplyShowsInIt() throws Exception {
        loginAs(FRIEND);
        // The friend's sign is read while logged in as them, before the next login switches the
        // user.
        String friendSign = ZZUserHelper.getSign(app());
        loginAs(ME);
        String myId = ZZUserHelper.read(app()).getUserid();
        assertEquals(0, send(friendSign, myId, "周末一起去吃火锅吗？").getInt("status"));

        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ListView list = messages.findViewById(R.id.list_message);
        // The conversation row is named by the sender, whose name ends with the phone's last four
        // digits, 1602.
        until(() -> rowOf(list, R.id.tv_message_type, "用户1602") >= 0);
        int row = rowOf(list, R.id.tv_message_type, "用户1602");
        assertEquals("周末一起去吃火锅吗？", text(list, row, R.id.tv_message_content));
        // the notices show with the conversations
        assertEquals(0, rowOf(list, R.id.tv_message_type, "公告消息"));

        // The row position doubles as the item id here.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        Intent toChat = shadowOf(messages).getNextStartedActivity();
        MessageDetailActivity chat = Robolectric.buildActivity(MessageDetailActivity.class, toChat).setup().get();
        assertEquals("用户1602", ((TextView) chat.findViewById(R.id.text_title_top_title)).getText().toString());
        ListView thread = chat.findViewById(R.id.list_message_detail);
        until(() -> thread.getAdapter().getCount() == 1);
        assertEquals("周末一起去吃火锅吗？", text(thread, 0, R.id.tv_other_content));

        // a reply the server refuses leaves the thread as it was
        click(chat, R.id.tv_send_message);
        until(() -> "请输入内容".equals(toast()));
        assertEquals(1, thread.getAdapter().getCount());

        type(chat, R.id.edit_pl, "好呀，周六晚上见");
        click(chat, R.id.tv_send_message);
        until(() -> thread.getAdapter().getCount() == 2);
        // The reply is at position 0, so the thread lists newest first.
        View reply = thread.getAdapter().getView(0, null, thread);
        // Own messages show in the me layout, with the other side's layout gone.
        assertEquals(View.VISIBLE, reply.findViewById(R.id.ll_me_message).getVisibility());
        assertEquals(View.GONE, reply.findViewById(R.id.ll_other).getVisibility());
        assertEquals("好呀，周六晚上见", ((TextView) reply.findViewById(R.id.tv_me_content)).getText().toString());
        // A sent reply clears the input.
        assertEquals("", ((TextView) chat.findViewById(R.id.edit_pl)).getText().toString());
    }

    @Test
    public void theAnnouncementsOpenAsAReadOnlyListNewestFirst() {
        // a user with no conversations has the notices in the inbox
        loginAs(NEWCOMER);
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ListView inbox = messages.findViewById(R.id.list_message);
        until(() -> rowOf(inbox, R.id.tv_message_type, "公告消息") >= 0);
        int row = rowOf(inbox, R.id.tv_message_type, "公告消息");
        inbox.performItemClick(inbox.getAdapter().getView(row, null, inbox), row, row);
        Intent intent = shadowOf(messages).getNextStartedActivity();
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, intent).setup().get();

        ListView list = detail.findViewById(R.id.list_message_detail);
        // There are three notices, and the comment bar is gone, as notices take no replies.
        until(() -> list.getAdapter().getCount() == 3);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_pl).getVisibility());
        String newest = ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_other_content))
                .getText().toString();
        assertEquals("探店达人认证通道已开放，快来申请吧", newest);
    }

    /** As the user of this sign, sends a private message through the server. */
    private static JSONObject send(String sign, String to, String content) throws Exception {
        // LG-SIGN carries the sender's sign, so the message goes out as that user, not the one
        // logged in on the app.
        Request request = new Request.Builder().url(server.url() + "/customer/message/add").header("LG-SIGN", sign)
                .post(new FormBody.Builder().add("recipienter", to).add("recipientname", "").add("content", content).build())
                .build();
        // try-with-resources closes the response once its body is read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    /** The position of the first row whose view `id` shows `value`, or -1. */
    private static int rowOf(ListView list, int id, String value) {
        // Before the list has an adapter there is nothing to search, so -1 keeps until waiting
        // instead of throwing.
        if (list.getAdapter() == null) {
            return -1;
        }
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (value.equals(text(list, i, id))) {
                return i;
            }
        }
        return -1;
    }

    private static String text(ListView list, int row, int id) {
        TextView view = list.getAdapter().getView(row, null, list).findViewById(id);
        // A row without this view gives null, which never equals the value in rowOf, so rows of
        // another layout are skipped.
        return view == null ? null : view.getText().toString();
    }
}
