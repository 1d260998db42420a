/*
 * Drives the collections screen under Robolectric in two tests. The logged-in test first collects
 * an article from its detail screen. It then checks that the shop tab lists the seeded shops and
 * the article tab lists the new article, and that tapping a row starts the matching detail screen
 * with its id. The logged-out test expects both the collect tap and the collections screen to
 * start the login screen, with the shop list left empty. The helpers find a tab's fragment once
 * its view exists, switch tabs by their label text, and read one row's text through the adapter.
 */
package com.valrotro.yq.activitys.me.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valrotro.yq.AppTestBase;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.findout.ui.FindOutDatailedAty;
import com.valrotro.yq.activitys.findout.ui.FindOutMerchantAty;
import com.valrotro.yq.activitys.login.LoginAty;
import com.valrotro.yq.activitys.me.fragment.CollectionAiticleFragment;
import com.valrotro.yq.activitys.me.fragment.CollectionShopFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** My collections: the shops (seeded for 13930000001) and an article collected in the app. */
public class MyCollectionTest extends AppTestBase {

    @Test
    public void collectedShopsAndArticlesAreListedAndOpen() {
        loginAs("13930000001");
        // collect an article from its detail (opened by id, as the home notices do)
        FindOutDatailedAty article = Robolectric.buildActivity(FindOutDatailedAty.class,
                new Intent(app(), FindOutDatailedAty.class).putExtra("id", "7")).setup().get();
        // The collect tap waits for the loading view to be hidden, so the article's data and
        // collect state have arrived before the tap.
        until(() -> article.findViewById(R.id.view_londing).getVisibility() == View.GONE);
        click(article, R.id.lin_collect);
        // The label turning to "已收藏" marks the collect as accepted, so the collections screen
        // built next is expected to list the article.
        until(() -> "已收藏".equals(text(article, R.id.tv_collect)));

        MyCollectionActivity collections = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        ListView shops = list(collections, CollectionShopFragment.class);
        // The shop rows arrive after setup, so their count is awaited before any row is read.
        until(() -> shops.getAdapter().getCount() > 0);
        assertEquals("蜀香老火锅", rowText(shops, 0, R.id.tv_shop_name));
        assertEquals("宽窄茶馆", rowText(shops, 1, R.id.tv_shop_name));
        // performItemClick needs a row view, so one is built from the adapter; position 0, the
        // first seeded shop, must start the merchant screen with id "1".
        shops.performItemClick(shops.getAdapter().getView(0, null, shops), 0, 0);
        Intent toShop = shadowOf(collections).getNextStartedActivity();
        assertEquals(FindOutMerchantAty.class.getName(), toShop.getComponent().getClassName());
        assertEquals("1", toShop.getStringExtra("id"));

        // The article fragment's view may exist only after this tab switch, which is why list()
        // waits for a non-null view.
        clickTab(collections, "文章");
        ListView articles = list(collections, CollectionAiticleFragment.class);
        until(() -> articles.getAdapter().getCount() > 0);
        assertEquals("人民公园鹤鸣茶社的午后", rowText(articles, 0, R.id.tv_article_tile));
        articles.performItemClick(articles.getAdapter().getView(0, null, articles), 0, 0);
        Intent toArticle = shadowOf(collections).getNextStartedActivity();
        assertEquals(FindOutDatailedAty.class.getName(), toArticle.getComponent().getClassName());
        // The started intent is replayed into a real detail screen, showing it carries enough to
        // load the same article and its collected label.
        FindOutDatailedAty opened = Robolectric.buildActivity(FindOutDatailedAty.class, toArticle).setup().get();
        until(() -> opened.findViewById(R.id.view_londing).getVisibility() == View.GONE);
        assertEquals("人民公园鹤鸣茶社的午后", text(opened, R.id.datailed_name));
        assertEquals("已收藏", text(opened, R.id.tv_collect));
    }

    @Test
    public void withoutALoginCollectingAndTheCollectionsAskForIt() {
        // No loginAs call, so this test runs as a logged-out user.
        FindOutDatailedAty article = Robolectric.buildActivity(FindOutDatailedAty.class,
                new Intent(app(), FindOutDatailedAty.class).putExtra("id", "2")).setup().get();
        until(() -> article.findViewById(R.id.view_londing).getVisibility() == View.GONE);
        assertEquals("收藏", text(article, R.id.tv_collect));
        click(article, R.id.lin_collect);
        // The refused collect shows a toast and starts the login screen, and the label stays "收藏".
        until(() -> "请先登录".equals(toast()));
        assertEquals(LoginAty.class.getName(), shadowOf(article).getNextStartedActivity().getComponent().getClassName());
        assertEquals("收藏", text(article, R.id.tv_collect));

        MyCollectionActivity collections = Robolectric.buildActivity(MyCollectionActivity.class).setup().get();
        ListView shops = list(collections, CollectionShopFragment.class);
        // The collections screen starts the login screen some time after setup, so the started
        // intent is awaited before it is checked.
        until(() -> shadowOf(collections).peekNextStartedActivity() != null);
        assertEquals(LoginAty.class.getName(), shadowOf(collections).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, shops.getAdapter().getCount());
    }

    /**
     * Waits until the fragment manager holds a fragment of the given type whose view is created,
     * then returns that view's collection list; if several match, the last one in the manager's
     * list wins, as the loop keeps overwriting.
     */
    private static ListView list(MyCollectionActivity a, Class<? extends Fragment> type) {
        // A one-element array lets the lambda store the found fragment, because a local captured
        // by a lambda must be effectively final.
        Fragment[] page = new Fragment[1];
        until(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) {
                    page[0] = f;
                }
            }
            return page[0] != null;
        });
        return (ListView) page[0].getView().findViewById(R.id.list_collection);
    }

    private static void clickTab(Activity a, String title) {
        // The tab labels are the children of the first child of the tab_order view; each one is
        // cast to TextView and matched on its text.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.tab_order)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            if (title.equals(tab.getText().toString())) {
                tab.performClick();
                until(() -> true);
                return;
            }
        }
        // Reached only when no label equals the title, which fails the test.
        throw new AssertionError("no tab " + title);
    }

    private static String rowText(ListView list, int position, int id) {
        // A fresh row is built with no recycled view, so the text read is what the adapter binds
        // at that position.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
