/*
 * Tests the U-circle feed tab inside HomeAty, once logged in and once logged out. The logged-in
 * test adds its own post through the server before the activity is built, then likes, follows and
 * deletes through the rows. It reloads 最新 after each step to check what the server kept, and
 * checks the row's layout and the detail it opens. feed finds the tab's fragment; inWindow and
 * visible turn views into window rectangles for the layout check.
 */
package com.valrotro.yq.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewParent;
import android.widget.TextView;

import com.valrotro.yq.AppTestBase;
import com.valrotro.yq.CircleCalls;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.HomeAty;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.activitys.ucircle.adapter.AirticleAdapter;
import com.valrotro.yq.activitys.ucircle.bean.ArticleBean;
import com.valrotro.yq.activitys.ucircle.ui.UCircleDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.stream.Collectors;

public class UCircleFeedTest extends AppTestBase {

    @Test
    public void likeFollowDeleteOwnPostAndOpenARow() {
        loginAs("13940000011");
        String mine = "我的第一条U圈，马上删掉";
        // optInt falls back to -1 when status is absent, so a reply without a status fails this
        // check instead of passing as 0.
        assertEquals(0, CircleCalls.post(server.url(), "/customer/circle/add", "info", mine,
                "longitude", "104.0633", "latitude", "30.6598", "city", "成都").optInt("status", -1));

        ActivityController<HomeAty> started = Robolectric.buildActivity(HomeAty.class).setup();
        HomeAty home = started.get();
        click(home, R.id.lin_home_tab3);
        UCircleFragment feed = feed(home);
        RecyclerView list = feed.getView().findViewById(R.id.list_u_circle_article);
        AirticleAdapter adapter = (AirticleAdapter) list.getAdapter();
        // Waits until the new post is at index 0 and there is a second post, since the steps below
        // read index 1.
        until(() -> adapter.getData().size() > 1 && mine.equals(adapter.getData().get(0).getInfo()));

        // my own post offers delete, not follow; the next one is another author's
        View own = CircleCalls.row(list, 0);
        assertEquals(View.VISIBLE, own.findViewById(R.id.img_delete).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.img_focus).getVisibility());
        // The like and follow checks start from another author's post that this user has neither
        // liked (getIszan 0) nor followed (getConcern 0).
        ArticleBean other = adapter.getData().get(1);
        String otherId = other.getId();
        int likes = other.getZannum();
        assertEquals(0, other.getIszan());
        assertEquals(0, other.getConcern());

        CircleCalls.row(list, 1).findViewById(R.id.tv_num_likes).performClick();
        until(() -> "点赞成功".equals(toast()));
        TextView likeView = CircleCalls.row(list, 1).findViewById(R.id.tv_num_likes);
        // The label is the old count plus one: with 7 likes before the tap it must read 8人喜欢.
        assertEquals((likes + 1) + "人喜欢", likeView.getText().toString());
        assertTrue(likeView.isSelected());

        CircleCalls.row(list, 1).findViewById(R.id.img_focus).performClick();
        until(() -> "关注成功".equals(toast()));
        assertTrue(CircleCalls.row(list, 1).findViewById(R.id.img_focus).isSelected());

        // the server kept both: a reload of 最新 shows them
        click(home, R.id.tv_most_new);
        // Waits until index 1 holds the same post again, so the counts below come from the
        // reloaded server data, not from the tapped row.
        until(() -> adapter.getData().size() > 1 && otherId.equals(adapter.getData().get(1).getId()));
        assertEquals(likes + 1, adapter.getData().get(1).getZannum());
        assertEquals(1, adapter.getData().get(1).getIszan());
        assertEquals(1, adapter.getData().get(1).getConcern());

        // delete my post after the confirm dialog; it is gone after a reload too
        String mineId = adapter.getData().get(0).getId();
        CircleCalls.row(list, 0).findViewById(R.id.img_delete).performClick();
        CircleCalls.clickInDialog("删除");
        // Waiting for index 0 to change proves the post left the local list. The reload after it
        // checks the server removed it too.
        until(() -> !mineId.equals(adapter.getData().get(0).getId()));
        click(home, R.id.tv_most_new);
        until(() -> adapter.getData().size() > 0 && otherId.equals(adapter.getData().get(0).getId()));
        // Scans every loaded post, since the deleted id must not come back at any position.
        for (ArticleBean bean : adapter.getData()) {
            assertFalse(mineId.equals(bean.getId()));
        }

        // on a 720x1280 screen the first post shows whole inside the list, at a real size; a tap opens its detail
        CircleCalls.screen(home);
        View shown = list.getLayoutManager().findViewByPosition(0);
        assertNotNull(shown);
        // The list's rectangle is cut by every ancestor, so a list running past its scrolling
        // parent counts only its on-screen part.
        Rect inList = visible(list);
        Rect row = inWindow(shown);
        assertTrue(row + " in " + inList, inList.contains(row));
        // The width must equal the full 720 screen width.
        assertTrue(row.width() == 720 && row.height() > 100);
        shown.performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(UCircleDetailActivity.class.getName(), detail.getComponent().getClassName());
        // After the delete, the other author's post is first, so the detail must carry its id in
        // the serialized bean under bundle/articleBean.
        ArticleBean passed = (ArticleBean) detail.getBundleExtra("bundle").getSerializable("articleBean");
        assertEquals(otherId, passed.getId());

        // back from a post on 附近, the list is 附近's page 1 again, not 最新's
        click(home, R.id.tv_near);
        until(() -> adapter.getData().size() > 0);
        List<String> near = ids(adapter);
        // pause().resume() on the same controller; the ids after must equal those before, in the
        // same order.
        started.pause().resume();
        until(() -> adapter.getData().size() > 0);
        assertEquals(near, ids(adapter));
    }

    private static List<String> ids(AirticleAdapter adapter) {
        return adapter.getData().stream().map(ArticleBean::getId).collect(Collectors.toList());
    }

    @Test
    public void loggedOutTheFocusTabAndALikeAskForALogin() {
        HomeAty home = Robolectric.buildActivity(HomeAty.class).setup().get();
        click(home, R.id.lin_home_tab3);
        RecyclerView list = feed(home).getView().findViewById(R.id.list_u_circle_article);
        AirticleAdapter adapter = (AirticleAdapter) list.getAdapter();
        until(() -> adapter.getData().size() > 0);

        click(home, R.id.tv_focus);
        // Logged out, the focus tab shows the login hint in place of the list.
        assertEquals(View.VISIBLE, home.findViewById(R.id.lin_hint_login).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        click(home, R.id.bt_sumbilt);
        assertEquals(LoginAty.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        click(home, R.id.tv_most_new);
        until(() -> adapter.getData().size() > 0);
        int likes = adapter.getData().get(0).getZannum();
        CircleCalls.row(list, 0).findViewById(R.id.tv_num_likes).performClick();
        until(() -> "请先登录".equals(toast()));
        assertEquals(LoginAty.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The refused like leaves the loaded count unchanged.
        assertEquals(likes, adapter.getData().get(0).getZannum());
    }

    /**
     * Left and top come from getLocationInWindow, the size from the view: a 720x300 view at
     * (0,200) gives Rect(0,200,720,500).
     */
    private static Rect inWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /** The part of the view that its parents, up to the window, leave on the screen. */
    private static Rect visible(View view) {
        Rect rect = inWindow(view);
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            // Rect.intersect leaves the rect unchanged when there is no overlap, so it is emptied
            // by hand; once empty it stays empty. The loop ends at the first parent that is not a
            // View.
            if (!rect.intersect(inWindow((View) parent))) {
                rect.setEmpty();
            }
        }
        return rect;
    }

    private static UCircleFragment feed(HomeAty home) {
        // Returns the first UCircleFragment the activity's support FragmentManager holds, and
        // fails if the tab was never added.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UCircleFragment) {
                return (UCircleFragment) fragment;
            }
        }
        throw new AssertionError("no u-circle tab");
    }
}
