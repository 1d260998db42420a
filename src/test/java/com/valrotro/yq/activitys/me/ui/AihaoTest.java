/*
 * Checks that hobby tags picked on the tag screen are saved by the server and then shown in three
 * places: the personal page, a freshly built personal page and the home screen's Me tab. The tag
 * screen is built from the personal page's recorded intent, and its result is handed back by hand.
 */
package com.valrotro.yq.activitys.me.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.elbedor.ui.view.FancyButton;

import com.donkingliang.labels.LabelsView;
import com.valrotro.yq.AppTestBase;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.HomeAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class AihaoTest extends AppTestBase {

    @Test
    public void chosenHobbiesAreSavedAndShownOnTheProfile() {
        loginAs("13950001801");
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        // The name ends with the phone's last four digits, 1801, and waiting on it shows the
        // profile has loaded.
        until(() -> "用户1801".equals(((TextView) personal.findViewById(R.id.tv_name)).getText().toString()));

        click(personal, R.id.ll_aihao);
        ShadowActivity.IntentForResult toTags = shadowOf(personal).getNextStartedActivityForResult();
        AihaoActivity tags = Robolectric.buildActivity(AihaoActivity.class, toTags.intent).setup().get();
        LabelsView labels = tags.findViewById(R.id.labels);
        // Eight labels means the tag list has arrived, and saving with none chosen is refused by a
        // toast.
        until(() -> labels.getChildCount() == 8);
        click(tags, R.id.tv_save);
        assertEquals("请至少选择一项", toast());

        label(labels, "旅行").performClick();
        label(labels, "读书").performClick();
        assertEquals("2", ((TextView) tags.findViewById(R.id.tv_num)).getText().toString());
        click(tags, R.id.tv_save);
        until(tags::isFinishing);
        // Robolectric does not route results between hand-built screens, so the tag screen's
        // result code and intent are delivered to the personal page here.
        shadowOf(personal).receiveResult(toTags.intent, shadowOf(tags).getResultCode(), shadowOf(tags).getResultIntent());
        assertEquals("旅行 读书", shown(personal, R.id.item));

        // A new page reads the hobbies afresh, which shows they were stored and not only passed
        // back in the result.
        PersonalActivity again = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        until(() -> "旅行 读书".equals(shown(again, R.id.item)));

        // Me shows them under the user's name as well
        HomeAty home = Robolectric.buildActivity(HomeAty.class).setup().get();
        click(home, R.id.lin_home_tab4);
        until(() -> "旅行 读书".equals(shown(home, R.id.tv_aihao)));
    }

    private static TextView label(LabelsView labels, String name) {
        for (int i = 0; i < labels.getChildCount(); i++) {
            TextView label = (TextView) labels.getChildAt(i);
            if (name.equals(label.getText().toString())) {
                return label;
            }
        }
        // A missing label fails with its name rather than with a null pointer later.
        throw new AssertionError("no label " + name);
    }

    /** The hobby tags the screen's tag row shows (each tag the view `tagId`), space-separated. */
    private static String shown(Activity screen, int tagId) {
        RecyclerView list = screen.findViewById(R.id.list_aihao);
        // Idling the main looper lets the RecyclerView finish its pending layout, so its children
        // match the adapter before they are read; an empty list gives an empty string.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            FancyButton tag = list.getChildAt(i).findViewById(tagId);
            b.append(i > 0 ? " " : "").append(tag.getText());
        }
        return b.toString();
    }
}
