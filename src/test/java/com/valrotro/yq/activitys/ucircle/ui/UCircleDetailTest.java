/*
 * Checks the U-circle post detail screen against the test server: an empty comment is refused, a
 * comment, a like and a follow are sent, and reopening the post must show them kept, with comments
 * paged ten at a time. Expected counts are derived from the labels read before acting, so the
 * checks do not depend on how many comments the seed holds. Two shorter tests cover a post that
 * does not exist and the tapped image opening in the viewer. count parses the number inside a
 * label's parentheses.
 */
package com.valrotro.yq.activitys.ucircle.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valrotro.yq.AppTestBase;
import com.valrotro.yq.CircleCalls;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.ucircle.bean.PLBean;
import com.valrotro.yq.view.img.ImagePagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UCircleDetailTest extends AppTestBase {

    @Test
    public void commentLikeAndFollowAreKeptByTheServer() {
        loginAs("13940000012");
        Intent open = new Intent(app(), UCircleDetailActivity.class).putExtra("id", "2");
        UCircleDetailActivity detail = Robolectric.buildActivity(UCircleDetailActivity.class, open).setup().get();
        // Both the comment label leaving 评论(0) and the author name filling in are required before
        // the counts are read.
        until(() -> !text(detail, R.id.tv_num_pl).equals("评论(0)") && !text(detail, R.id.tv_user_name).isEmpty());
        assertEquals("蓉城喵", text(detail, R.id.tv_user_name));
        assertEquals("人民公园的下午茶时光。", text(detail, R.id.tv_soft_article));
        int comments = count(text(detail, R.id.tv_num_pl));
        assertTrue(comments > 0);
        // The suffix is stripped to read the like count, e.g. "12人喜欢" gives 12.
        int likes = Integer.parseInt(text(detail, R.id.tv_num_likes).replace("人喜欢", ""));

        click(detail, R.id.tv_send_message);
        assertEquals("评论不能为空", toast());

        String mine = "下午茶是哪一家呀？";
        type(detail, R.id.edit_pl, mine);
        click(detail, R.id.tv_send_message);
        // The count rising by one is the sign the server stored the comment; the new comment must
        // then be row 0 and the input cleared.
        until(() -> text(detail, R.id.tv_num_pl).equals("评论(" + (comments + 1) + ")"));
        ListAdapter rows = ((ListView) detail.findViewById(R.id.list_article_pl)).getAdapter();
        assertEquals(mine, ((PLBean) rows.getItem(0)).getContent());
        assertEquals("", text(detail, R.id.edit_pl));

        click(detail, R.id.tv_num_likes);
        until(() -> "点赞成功".equals(toast()));
        assertEquals((likes + 1) + "人喜欢", text(detail, R.id.tv_num_likes));
        click(detail, R.id.img_focus);
        until(() -> "关注成功".equals(toast()));
        assertTrue(detail.findViewById(R.id.img_focus).isSelected());

        // ten more comments make a second page
        for (int i = 1; i <= 10; i++) {
            // Ten comments are posted straight to the server for post 2, without the screen, only
            // to make a second page.
            CircleCalls.post(server.url(), "/customer/circle/addReview", "sourceid", "2", "content", "第" + i + "条评论");
        }
        // The total is the seeded comments, plus the one sent from the screen, plus the ten posted
        // directly.
        int total = comments + 11;

        // opened again, the post shows the like, the follow and the first page of comments
        UCircleDetailActivity again = Robolectric.buildActivity(UCircleDetailActivity.class, open).setup().get();
        // The wait covers the follow state too, so the assertions below read a fully loaded
        // screen.
        until(() -> !text(again, R.id.tv_num_pl).equals("评论(0)") && again.findViewById(R.id.img_focus).isSelected());
        assertEquals("评论(" + total + ")", text(again, R.id.tv_num_pl));
        assertEquals((likes + 1) + "人喜欢", text(again, R.id.tv_num_likes));
        assertTrue(again.findViewById(R.id.tv_num_likes).isSelected());
        assertTrue(again.findViewById(R.id.img_focus).isSelected());
        ListView list = again.findViewById(R.id.list_article_pl);
        // Only the first page of 10 rows is shown, although the total is larger.
        assertEquals(10, list.getAdapter().getCount());

        // scrolled to the end, a pull up brings the next page
        CircleCalls.screen(again);
        // The scroll view is the refresh frame's first child; scrolling to its content's height
        // brings it to the end, where a pull up loads more.
        ScrollView page = (ScrollView) ((ViewGroup) again.findViewById(R.id.rotate_header_list_view_frame)).getChildAt(0);
        page.scrollTo(0, page.getChildAt(0).getHeight());
        CircleCalls.pull(again.findViewById(R.id.rotate_header_list_view_frame), -400);
        until(() -> list.getAdapter().getCount() == total);
        // Position 10 is the first row of page two: the ten comments posted directly are newer and
        // fill page one, so the screen's own comment comes next.
        assertEquals(mine, ((PLBean) list.getAdapter().getItem(10)).getContent());
    }

    @Test
    public void aPostThatIsGoneSaysSoInsteadOfLoading() {
        Intent open = new Intent(app(), UCircleDetailActivity.class).putExtra("id", "999");
        UCircleDetailActivity detail = Robolectric.buildActivity(UCircleDetailActivity.class, open).setup().get();
        until(() -> "该U圈不存在".equals(toast()));
        // After the error the loading view must be hidden, not left spinning.
        assertEquals(View.GONE, detail.findViewById(R.id.londing).getVisibility());
    }

    @Test
    public void theTappedImageOpensInTheViewer() {
        // post 6 has four images, shown in a two-column grid
        Intent open = new Intent(app(), UCircleDetailActivity.class).putExtra("id", "6");
        UCircleDetailActivity detail = Robolectric.buildActivity(UCircleDetailActivity.class, open).setup().get();
        until(() -> text(detail, R.id.tv_soft_article).equals("锦里的糖油果子，排队二十分钟。"));
        CircleCalls.screen(detail);
        // Position 2 is the third of the four images.
        shadowOf((AdapterView<?>) detail.findViewById(R.id.imgs_article4)).performItemClick(2);
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImagePagerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(4, viewer.getStringArrayExtra("image_urls").length);
        // The default of -1 makes a missing index extra fail the check.
        assertEquals(2, viewer.getIntExtra("image_index", -1));
    }

    private static int count(String label) {
        // Takes the digits between '(' and ')', e.g. "评论(12)" gives 12.
        return Integer.parseInt(label.substring(label.indexOf('(') + 1, label.indexOf(')')));
    }
}
