/*
 * Checks the personal-settings screen against the test server for three seeded users. The first
 * test edits the nickname, the sex (picked from a dialog list) and the sign (on the update screen,
 * started for a result). It saves and expects the home screen's user page to show the new values
 * after a resume. The second writes a 640 by 480 PNG into the pictures folder and picks it as the
 * avatar. It checks that the stored profile picture is a square image under the server's upload
 * path. The third picks an address from the city dialog, saves it and expects a newly built screen
 * to show it. profile reads the user record straight from the server; find searches a view tree
 * depth first.
 */
package com.valrotro.yq.activitys.me.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.elbedor.zzuser.ZZUserHelper;

import com.luck.picture.lib.PictureSelectorActivity;
import com.valrotro.yq.AppTestBase;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.HomeAty;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PersonalTest extends AppTestBase {

    @Test
    public void aNewNicknameSignAndSexSavedShowOnMe() {
        loginAs("13950001701");
        ActivityController<HomeAty> controller = Robolectric.buildActivity(HomeAty.class).setup();
        HomeAty home = controller.get();
        click(home, R.id.lin_home_tab4);
        until(() -> "用户1701".equals(text(home, R.id.tv_user_name)));
        // With no sex set yet the sex icon is hidden; it must be visible after saving.
        assertEquals(View.GONE, home.findViewById(R.id.img_sex).getVisibility());

        click(home, R.id.tv_set);
        Intent toPersonal = shadowOf(home).getNextStartedActivity();
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class, toPersonal).setup().get();
        until(() -> "用户1701".equals(text(personal, R.id.tv_name)));
        type(personal, R.id.tv_name, "火锅侦探");
        click(personal, R.id.tv_sex);
        // The sex choices are a ListView inside the latest dialog; row 0 is expected to set "男".
        ListView sexes = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        sexes.performItemClick(sexes.getAdapter().getView(0, null, sexes), 0, 0);
        assertEquals("男", text(personal, R.id.tv_sex));

        click(personal, R.id.tv_introduction);
        // The sign screen is started for a result; its result is passed back with receiveResult
        // because the two activities are built separately.
        ShadowActivity.IntentForResult toSign = shadowOf(personal).getNextStartedActivityForResult();
        UpdateActivity sign = Robolectric.buildActivity(UpdateActivity.class, toSign.intent).setup().get();
        type(sign, R.id.edt_update, "每周吃遍一条街");
        click(sign, R.id.text_title_top_right);
        assertTrue(sign.isFinishing());
        shadowOf(personal).receiveResult(toSign.intent, shadowOf(sign).getResultCode(), shadowOf(sign).getResultIntent());
        assertEquals("每周吃遍一条街", text(personal, R.id.tv_introduction));

        // The title bar's right action saves; the screen finishes with the success toast once the
        // server has answered.
        click(personal, R.id.text_title_top_right);
        until(personal::isFinishing);
        assertEquals("修改成功", toast());

        // The same home screen is paused and resumed in place, so its views are checked for the
        // saved values.
        controller.pause().resume();
        until(() -> "火锅侦探".equals(text(home, R.id.tv_user_name)));
        assertEquals("每周吃遍一条街", text(home, R.id.tv_user_sign));
        assertEquals(View.VISIBLE, home.findViewById(R.id.img_sex).getVisibility());
    }

    @Test
    public void aPickedAvatarIsCroppedUploadedAndBecomesTheProfilePicture() throws Exception {
        loginAs("13950001702");
        // the device's storage is mounted, with a photo in its pictures folder
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // The photo is not square, and a filled 200 by 200 block at (100,100) gives it content; a
        // square upload therefore shows the image was cropped.
        BufferedImage photo = new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB);
        photo.getGraphics().fillRect(100, 100, 200, 200);
        ImageIO.write(photo, "png", new File(pictures, "avatar_1702.png"));

        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        until(() -> "用户1702".equals(text(personal, R.id.tv_name)));
        click(personal, R.id.tv_change_header);
        ShadowActivity.IntentForResult toPicker = shadowOf(personal).getNextStartedActivityForResult();
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, toPicker.intent)
                .setup().get();
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        // The first grid cell is picked, then the first Button in the picker's view tree confirms
        // the choice.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        find(picker.getWindow().getDecorView(), Button.class).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());

        // The picker's result goes back to the personal screen, which crops and uploads; the toast
        // marks the server's update.
        shadowOf(personal).receiveResult(toPicker.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        until(() -> "修改成功".equals(toast()));
        // The picture URL is read from the server, not the screen, so this checks what was stored.
        String picture = profile(ZZUserHelper.getSign(app())).getString("picture");
        // The URL is the assertion message, so a failure shows it.
        assertTrue(picture, picture.startsWith(server.url() + "/img/up/"));
        // the square crop of the photo went up
        try (Response image = new OkHttpClient().newCall(new Request.Builder().url(picture).build()).execute()) {
            BufferedImage sent = ImageIO.read(image.body().byteStream());
            // Only the shape is checked: the width must equal the height.
            assertEquals(sent.getWidth(), sent.getHeight());
        }
    }

    @Test
    public void aReceivingAddressPickedFromTheCityListIsKept() throws Exception {
        loginAs("13950001703");
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        until(() -> "用户1703".equals(text(personal, R.id.tv_name)));
        click(personal, R.id.tv_shouhuodizhi);
        ShadowActivity.IntentForResult toAddress = shadowOf(personal).getNextStartedActivityForResult();
        AddReciveAddressActivity address = Robolectric.buildActivity(AddReciveAddressActivity.class, toAddress.intent)
                .setup().get();

        click(address, R.id.tv_address);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The city dialog is confirmed without changing any wheel, so its default selection,
        // "四川省成都市锦江区", is taken.
        withText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("四川省成都市锦江区", text(address, R.id.tv_address));
        type(address, R.id.edt_detail_address, "红星路三段1号");
        click(address, R.id.tv_save);
        until(address::isFinishing);
        shadowOf(personal).receiveResult(toAddress.intent, shadowOf(address).getResultCode(),
                shadowOf(address).getResultIntent());
        // The personal screen joins region and detail address with no separator.
        assertEquals("四川省成都市锦江区红星路三段1号", text(personal, R.id.tv_shouhuodizhi));

        // A new screen instance must also show the address, which shows it was saved rather than
        // only held by the first screen.
        PersonalActivity again = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        until(() -> "四川省成都市锦江区红星路三段1号".equals(text(again, R.id.tv_shouhuodizhi)));
    }

    /** The signed-in user's profile as the app reads it (/customer/user/detail). */
    private static JSONObject profile(String sign) throws Exception {
        // Posts an empty body with the user's sign in the LG-SIGN header; getJSONObject throws if
        // the reply has no "data" object.
        Request request = new Request.Builder().url(server.url() + "/customer/user/detail").header("LG-SIGN", sign)
                .post(RequestBody.create(null, new byte[0])).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string()).getJSONObject("data");
        }
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // Searches depth first: the root itself if it matches, else the first match in child
        // order, or null when none is found.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
