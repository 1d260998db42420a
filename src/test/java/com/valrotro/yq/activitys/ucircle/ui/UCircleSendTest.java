/*
 * Publishes a U-circle post end to end from the home screen's third tab. A PNG is written into the
 * emulated public pictures folder so the picture selector can list it; the picked image comes back
 * to the send screen, a place is picked from the address screen, short text is refused and longer
 * text is sent. Every screen is built on its own, so each result code and intent is handed back by
 * hand with receiveResult. The feed fragment on home must then show the new post first, with its
 * place and an uploaded image URL; feed finds that fragment and find walks a view tree for a view
 * of a type.
 */
package com.valrotro.yq.activitys.ucircle.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.luck.picture.lib.PictureSelectorActivity;
import com.valrotro.yq.AppTestBase;
import com.valrotro.yq.CircleCalls;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.HomeAty;
import com.valrotro.yq.activitys.ucircle.adapter.AddressAdapter;
import com.valrotro.yq.activitys.ucircle.adapter.AirticleAdapter;
import com.valrotro.yq.activitys.ucircle.bean.ArticleBean;
import com.valrotro.yq.fragments.UCircleFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

public class UCircleSendTest extends AppTestBase {

    @Test
    public void postWithAPictureAndAPlaceShowsFirstInTheFeed() throws IOException {
        loginAs("13940000013");
        // the device's storage card is mounted
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        File png = new File(pictures, "circle_send.png");
        // A 40 by 30 RGB image is enough: only a valid PNG the selector can list is needed, not
        // its content.
        BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        ImageIO.write(image, "png", png);

        ActivityController<HomeAty> homeController = Robolectric.buildActivity(HomeAty.class).setup();
        HomeAty home = homeController.get();
        click(home, R.id.lin_home_tab3);
        click(home, R.id.img_right_top);
        Intent toSend = shadowOf(home).getNextStartedActivity();
        assertEquals(UCircleSendActivity.class.getName(), toSend.getComponent().getClassName());
        UCircleSendActivity send = Robolectric.buildActivity(UCircleSendActivity.class, toSend).setup().get();

        // the add-picture cell opens the picker; the picked PNG is uploaded at once
        GridView grid = send.findViewById(R.id.grid);
        // With no picture yet, position 0 is the add-picture cell; after one is picked the grid
        // holds two cells, the picture and the add cell.
        grid.performItemClick(null, 0, 0);
        Intent toPicker = shadowOf(send).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), toPicker.getComponent().getClassName());
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, toPicker).setup().get();
        GridView images = find(picker.getWindow().getDecorView(), GridView.class);
        // The picker's items are Files, and only the one with this name is clicked, so other
        // images on storage are left unselected.
        for (int i = 0; i < images.getAdapter().getCount(); i++) {
            if (png.getName().equals(((File) images.getAdapter().getItem(i)).getName())) {
                images.performItemClick(null, i, i);
            }
        }
        // The first Button in the picker's view tree confirms the selection; the picker finishing
        // shows it did.
        find(picker.getWindow().getDecorView(), Button.class).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(send).receiveResult(toPicker, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        until(() -> grid.getAdapter().getCount() == 2);

        // a place from the POI list
        click(send, R.id.ll_send_address);
        Intent toAddress = shadowOf(send).getNextStartedActivity();
        AddressActivity address = Robolectric.buildActivity(AddressActivity.class, toAddress).setup().get();
        ListView places = address.findViewById(R.id.list_address);
        // The list has a header view, so its adapter is a HeaderViewListAdapter and the place
        // adapter is the one it wraps.
        AddressAdapter placeAdapter = (AddressAdapter) ((HeaderViewListAdapter) places.getAdapter()).getWrappedAdapter();
        until(() -> placeAdapter.getCount() > 0);
        PoiItem place = placeAdapter.getList().get(0);
        // List position 1 is place adapter item 0, because the header takes position 0; the
        // address check below uses that item's title.
        places.performItemClick(null, 1, 0);
        assertTrue(address.isFinishing());
        shadowOf(send).receiveResult(toAddress, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        String where = "成都·锦江区·" + place.getTitle();
        assertEquals(where, ((TextView) send.findViewById(R.id.tv_address)).getText().toString());

        // The text is five characters counting the trailing space, yet it is refused, so the
        // length check does not count that space.
        type(send, R.id.edit_send_u_circle, "好好吃 ");
        click(send, R.id.text_title_top_right);
        assertEquals("U圈内容最少五个字符", toast());
        String info = "春熙路逛街，顺便吃了火锅。";
        type(send, R.id.edit_send_u_circle, info);
        click(send, R.id.text_title_top_right);
        // The send screen finishing is the sign the post was accepted; the success toast is
        // checked after it.
        until(send::isFinishing);
        assertEquals("发送成功", toast());

        // back on the feed, the new post comes first with its picture and place
        homeController.pause().resume();
        // After the home screen was paused and resumed, the feed list is taken from the U-circle
        // fragment's own view.
        RecyclerView list = feed(home).getView().findViewById(R.id.list_u_circle_article);
        AirticleAdapter adapter = (AirticleAdapter) list.getAdapter();
        // The wait ends only when the first item's text is this post's, not on any loaded data.
        until(() -> adapter.getData().size() > 0 && info.equals(adapter.getData().get(0).getInfo()));
        ArticleBean mine = adapter.getData().get(0);
        assertEquals(where, mine.getAddress());
        assertEquals(1, mine.getImg().size());
        // The single image must point into the test server's upload folder, showing it was
        // uploaded rather than kept as a local path.
        assertTrue(mine.getImg().get(0).startsWith(server.url() + "/img/up/"));
        View row = CircleCalls.row(list, 0);
        assertEquals(where, ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_1).getVisibility());
    }

    private static UCircleFragment feed(HomeAty home) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UCircleFragment) {
                return (UCircleFragment) fragment;
            }
        }
        // Fails the test when home holds no U-circle fragment, instead of returning null.
        throw new AssertionError("no u-circle tab");
    }

    /**
     * Depth first in child order, so the first matching view in layout order is returned; null
     * when the tree has none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T hit = find(((ViewGroup) view).getChildAt(i), type);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return null;
    }
}
