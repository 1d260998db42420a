/*
 * Covers the find-out tab. A user opens an article from the 全部 list, likes, collects and comments
 * it, refreshes the comments with a real drag, and after logging out and back in from the article
 * sees all of it kept, then takes the like and the collection back; a talent then publishes an
 * article that must top the list. Rows are opened with real touch events: shownRow scrolls the
 * RecyclerView, idles the main looper and checks the row is really on screen, then tap sends DOWN
 * and UP at its visible centre. next drains an activity's started intents until it finds one of
 * the wanted class. allList finds the AllFragment nested in FindOutFragment.
 */
package com.valrotro.yq.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.valrotro.yq.AppTestBase;
import com.valrotro.yq.CircleCalls;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.HomeAty;
import com.valrotro.yq.activitys.findout.fragment.AllFragment;
import com.valrotro.yq.activitys.findout.ui.AddFindOutAtyTest;
import com.valrotro.yq.activitys.findout.ui.FindOutCommentAty;
import com.valrotro.yq.activitys.findout.ui.FindOutDatailedAty;
import com.valrotro.yq.activitys.findout.ui.MerchantListAty;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.global.Variables;

import cn.elbedor.zzuser.ZZUserHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The find-out tab: reading, liking, collecting and commenting an article, and publishing one. */
public class FindOutTest extends AppTestBase {

    @Test
    public void articleDetailLikesCollectsAndTakesAComment() {
        loginAs("13930000002");
        HomeAty home = Robolectric.buildActivity(HomeAty.class).setup().get();
        click(home, R.id.lin_home_tab2);
        RecyclerView list = allList(home);
        String title = "玉林路的小酒馆还在";
        openRow(home, list, title);
        // Other screens started by home on the way are skipped by next, so only the detail intent
        // is kept.
        Intent toDetail = next(home, FindOutDatailedAty.class);

        FindOutDatailedAty detail = Robolectric.buildActivity(FindOutDatailedAty.class, toDetail).setup().get();
        // The loading view going away marks the detail as loaded.
        until(() -> detail.findViewById(R.id.view_londing).getVisibility() == View.GONE);
        assertEquals(title, text(detail, R.id.datailed_name));
        assertEquals("玉林小酒馆", text(detail, R.id.datailed_merchants_name));
        // The HTML is read from the WebView shadow's last loadDataWithBaseURL call; passing it as
        // the message prints it when the check fails.
        String html = shadowOf((WebView) detail.findViewById(R.id.datailed_content1)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<p>周五晚上的民谣现场。</p>"));
        // The hint shows the article starts with no comments, which is why the count checks below
        // begin at 0.
        until(() -> "还没有人评论".equals(text(detail, R.id.tv_hint_content)));

        // The like count is read first, so the expected values are derived from it, e.g. 5 becomes
        // 6 after the like and 5 again after the unlike.
        int likes = Integer.parseInt(text(detail, R.id.tv_zan));
        click(detail, R.id.datailed_zan);
        until(() -> String.valueOf(likes + 1).equals(text(detail, R.id.tv_zan)));
        click(detail, R.id.lin_collect);
        until(() -> "已收藏".equals(text(detail, R.id.tv_collect)));
        assertEquals("收藏成功", toast());

        // back from the comment screen without sending: the count stays
        click(detail, R.id.lin_comment);
        Intent toUnsent = next(detail, FindOutCommentAty.class);
        FindOutCommentAty unsent = Robolectric.buildActivity(FindOutCommentAty.class, toUnsent).setup().get();
        unsent.onBackPressed();
        // The result of backing out is handed to the detail by hand; the count must not change
        // when nothing was sent.
        shadowOf(detail).receiveResult(toUnsent, shadowOf(unsent).getResultCode(), shadowOf(unsent).getResultIntent());
        assertEquals("评论（0）", text(detail, R.id.datailed_comment_number));

        click(detail, R.id.lin_comment);
        Intent toComment = next(detail, FindOutCommentAty.class);
        FindOutCommentAty comment = Robolectric.buildActivity(FindOutCommentAty.class, toComment).setup().get();
        // The comment screen shows the logged-in user's name once loaded, the same name the new
        // comment row must carry.
        until(() -> "用户0002".equals(text(comment, R.id.tv_name)));
        click(comment, R.id.bt_sumbilt);
        // An empty comment is refused with a toast; the screen stays open.
        assertEquals("请输入评论内容", toast());
        type(comment, R.id.commnet_context, "民谣歌手唱得真好");
        click(comment, R.id.bt_sumbilt);
        // The comment screen finishing means the server took the comment; its result is then
        // passed to the detail, which reloads the list.
        until(comment::isFinishing);
        shadowOf(detail).receiveResult(toComment, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
        ListView comments = (ListView) detail.findViewById(R.id.findout_comment);
        until(() -> comments.getAdapter().getCount() > 0);
        // getView with a null convertView inflates a fresh row for the first comment.
        View row = comments.getAdapter().getView(0, null, comments);
        assertEquals("民谣歌手唱得真好", ((TextView) row.findViewById(R.id.item_comment_content)).getText().toString());
        assertEquals("用户0002", ((TextView) row.findViewById(R.id.item_comment_title)).getText().toString());
        assertEquals("评论（1）", text(detail, R.id.datailed_comment_number));
        // a finger pulls the page down: before the server's answer is handled the list already
        // shows no old comment and lays out; the answer brings the comment back
        CircleCalls.screen(detail);
        View frame = detail.findViewById(R.id.rotate_header_list_view_frame);
        // A drag 400 pixels down, from y 200 to y 600 at x 360, over 100 ms, sent to the refresh
        // frame as DOWN, MOVE and UP.
        long t = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 360, 200, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 360, 600, 0));
        frame.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 360, 600, 0));
        // No looper idle runs between the drag and this check, so the list must already be emptied
        // before the server's answer is handled.
        assertEquals(0, comments.getCount());
        CircleCalls.screen(detail);
        until(() -> comments.getCount() == 1);

        // the server kept it all: opened again by a logged-out user, who logs in from it, the article
        // shows the comment, and then the user's like and collection
        ZZUserHelper.writeToken(app(), "");
        // The same intent rebuilds the article with the token cleared above, so it loads as a
        // logged-out user.
        FindOutDatailedAty again = Robolectric.buildActivity(FindOutDatailedAty.class, toDetail).setup().get();
        ListView againComments = (ListView) again.findViewById(R.id.findout_comment);
        until(() -> againComments.getAdapter().getCount() == 1);
        click(again, R.id.lin_comment);
        // Tapping comment while logged out starts the login screen; next skips anything else
        // started on the way.
        Intent toLogin = next(again, LoginAty.class);
        // The login is done directly, then the broadcast and the login result with result_refresh
        // make the article reload for the logged-in user.
        loginAs("13930000002");
        app().sendBroadcast(new Intent(Variables.broadcast));
        shadowOf(again).receiveResult(toLogin, LoginAty.IS_FINISH_ACTIVITY,
                new Intent().putExtra(Variables.result, Variables.result_refresh));
        // The wait needs both the collection and the one comment, so the checks below see the
        // user's state, not the logged-out view.
        until(() -> "已收藏".equals(text(again, R.id.tv_collect)) && againComments.getAdapter().getCount() == 1);
        assertEquals(View.GONE, again.findViewById(R.id.tv_hint_content).getVisibility());
        assertEquals(String.valueOf(likes + 1), text(again, R.id.tv_zan));
        assertEquals("评论（1）", text(again, R.id.datailed_comment_number));
        // the login shows no publish button to a user below level 3
        assertEquals(View.GONE, home.findViewById(R.id.img_right_top).getVisibility());
        // taking both back
        click(again, R.id.lin_collect);
        // Tapping collect again flips the label back to 收藏.
        until(() -> "收藏".equals(text(again, R.id.tv_collect)));
        click(again, R.id.datailed_zan);
        // Tapping the like again brings the count back to its starting value, leaving like and
        // collection as they were before the test.
        until(() -> String.valueOf(likes).equals(text(again, R.id.tv_zan)));
    }

    @Test
    public void aTalentPublishesAnArticleThatTopsTheList() {
        loginAs("13800000001");
        HomeAty home = Robolectric.buildActivity(HomeAty.class).setup().get();
        click(home, R.id.lin_home_tab2);
        RecyclerView list = allList(home);
        until(() -> list.getAdapter().getItemCount() > 0);
        // A talent sees the publish button, unlike the user below level 3 in the test above.
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_right_top).getVisibility());

        click(home, R.id.img_right_top);
        Intent toAdd = next(home, AddFindOutAtyTest.class);
        AddFindOutAtyTest add = Robolectric.buildActivity(AddFindOutAtyTest.class, toAdd).setup().get();
        // The nanoTime suffix makes the title unique, so a matching title at row 0 can only be
        // this article.
        String title = "春熙路新开的兔头店 " + System.nanoTime();
        type(add, R.id.edit_findout_title, title);
        type(add, R.id.edit_findout_content, "麻辣兔头配冰啤酒。");
        click(add, R.id.text_title_top_right);
        // Publishing without a shop is refused before anything is sent.
        assertEquals("请选择商家", toast());

        click(add, R.id.ll_findout_shop);
        Intent toPick = next(add, MerchantListAty.class);
        MerchantListAty pick = Robolectric.buildActivity(MerchantListAty.class, toPick).setup().get();
        ListView shops = (ListView) pick.findViewById(R.id.lv_mercharnt_list);
        type(pick, R.id.edit_query, "茶");
        until(() -> shops.getAdapter().getCount() > 0);
        // a second query lists its own shops
        type(pick, R.id.edit_query, "老火锅");
        // The wait also checks the first row's name, so rows left over from the first query cannot
        // end it.
        until(() -> shops.getAdapter().getCount() > 0
                && "蜀香老火锅".equals(text(shops.getAdapter().getView(0, null, shops), R.id.tv_mercharnt_name)));
        shops.performItemClick(shops.getAdapter().getView(0, null, shops), 0, 0);
        assertTrue(pick.isFinishing());
        shadowOf(add).receiveResult(toPick, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        assertEquals("蜀香老火锅", text(add, R.id.tv_findout_shop));

        click(add, R.id.text_title_top_right);
        until(add::isFinishing);
        // The add screen must finish with FindOutFragment.RESULT_FINDOUT; handing that result to
        // home makes the list reload.
        assertEquals(FindOutFragment.RESULT_FINDOUT, shadowOf(add).getResultCode());
        shadowOf(home).receiveResult(toAdd, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        until(() -> title.equals(rowTitle(list, 0)));
        // Row 1 must differ, so the new article is not listed twice.
        assertNotEquals(title, rowTitle(list, 1));
    }

    /** The 全部 page's list, once the find-out tab has built it. */
    private static RecyclerView allList(HomeAty home) {
        // A one-element array holds the result, because the lambda can only capture effectively
        // final locals.
        AllFragment[] page = new AllFragment[1];
        until(() -> {
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                // Only an added FindOutFragment is searched, and only a child whose view exists,
                // since its list lives in that view.
                if (f instanceof FindOutFragment && f.isAdded()) {
                    for (Fragment child : f.getChildFragmentManager().getFragments()) {
                        if (child instanceof AllFragment && child.getView() != null) {
                            page[0] = (AllFragment) child;
                        }
                    }
                }
            }
            return page[0] != null;
        });
        // page[0] is set once the wait above succeeds, so getView is not null here.
        return (RecyclerView) page[0].getView().findViewById(R.id.lv_findout_all);
    }

    /** Scrolls the list to the row with this title and taps it on the screen. */
    private static void openRow(Activity activity, RecyclerView list, String title) {
        until(() -> list.getAdapter().getItemCount() > 0);
        // Each position is scrolled into view in turn, because rowTitle reads only laid-out rows;
        // the test fails if no row has the title.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (title.equals(rowTitle(list, i))) {
                tap(activity, shownRow(list, i));
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static String rowTitle(RecyclerView list, int position) {
        View row = shownRow(list, position);
        return row == null ? null : text(row, R.id.item_findout_title);
    }

    /**
     * The row at this position as the window shows it once scrolled to, laid out by the host at
     * the screen's size: as wide as the list, and partly inside the visible list at least; null
     * while the list lays out no row there.
     */
    private static View shownRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Idling the main looper runs the layout the scroll requested, so the view holder for the
        // position exists.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null while the list lays out no row at this position, which lets rowTitle return null.
        if (holder == null) {
            return null;
        }
        Rect shown = new Rect();
        // The row must be at least partly visible on screen and as wide as the list, so a tap at
        // its centre lands on it.
        assertTrue(holder.itemView.getGlobalVisibleRect(shown));
        assertEquals(list.getWidth(), shown.width());
        return holder.itemView;
    }

    /** A finger's tap on the window at the middle of what shows of the view. */
    private static void tap(Activity activity, View view) {
        Rect shown = new Rect();
        // The visible part's rectangle is in window coordinates, which match the decor view the
        // events are sent to.
        view.getGlobalVisibleRect(shown);
        View window = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        // Idling after UP lets the click handlers and any activity start run before the caller
        // checks for them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next screen the activity started of this type (others it started on the way are skipped). */
    static Intent next(Activity from, Class<?> type) {
        Intent[] found = new Intent[1];
        until(() -> {
            Intent i;
            // Each poll drains the queue until the wanted class appears; intents of other classes
            // are dropped for good, and until retries while none has arrived.
            while ((i = shadowOf(from).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
