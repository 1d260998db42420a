/*
 * End-to-end start test: the splash screen opens HomeAty, a screenshot is saved, and each bottom
 * tab is then checked. The splash's next intent is used to build HomeAty, so home starts with the
 * extras the splash sent. A second splash left with Back must start nothing. The tab loop checks
 * that exactly one fragment is visible and that its tab is selected.
 */
package com.valrotro.yq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.valrotro.yq.activitys.HomeAty;
import com.valrotro.yq.activitys.home.ui.StartAty;
import com.valrotro.yq.fragments.FindOutFragment;
import com.valrotro.yq.fragments.HomeFragment;
import com.valrotro.yq.fragments.MeFragment;
import com.valrotro.yq.fragments.UCircleFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the app from its launcher with the stand-in server, lets the splash pass, reports
 * the screen it reaches and writes a screenshot of it to target/start.png; then opens each tab.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestBase {

    @Test
    public void splashOpensHomeAndEachTabShowsItsFragment() throws Exception {
        StartAty splash = Robolectric.buildActivity(StartAty.class).setup().get();
        // The splash finishes only after its delay, so the looper is run until it does.
        until(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeAty.class.getName(), next.getComponent().getClassName());
        HomeAty home = Robolectric.buildActivity(HomeAty.class, next).setup().get();
        until(() -> shown(home, HomeFragment.class));
        // Runs the looper 3 s more so late server answers are drawn before the screenshot.
        pause(3000);
        System.out.println("[start] reached " + home.getClass().getSimpleName() + " with server " + server.url());
        screenshot(home, new File("target/start.png"));
        // Back on the splash before its delay ends leaves the app: home does not open after it
        StartAty left = Robolectric.buildActivity(StartAty.class).setup().get();
        // Back is pressed right after setup, before the delay has passed.
        left.onBackPressed();
        // The 2.5 s wait gives any delayed start time to run, so the null below means none was
        // queued.
        pause(2500);
        assertNull(shadowOf(left).getNextStartedActivity());

        // Tab 1 is already showing, so the order starts at tab 2 and ends back on tab 1, making
        // every click a change. Tabs and fragments are paired by index.
        int[] tabs = {R.id.lin_home_tab2, R.id.lin_home_tab3, R.id.lin_home_tab4, R.id.lin_home_tab1};
        Class<?>[] fragments = {FindOutFragment.class, UCircleFragment.class, MeFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(home, tabs[i]);
            Class<?> expected = fragments[i];
            until(() -> shown(home, expected));
            // The tab's first child carries the selected state.
            assertTrue(((ViewGroup) home.findViewById(tabs[i])).getChildAt(0).isSelected());
            for (Class<?> other : fragments) {
                if (other != expected) {
                    assertTrue(!shown(home, other));
                }
            }
        }
    }

    private static boolean shown(HomeAty home, Class<?> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                // Only the first fragment of the type is checked; one that is attached but hidden,
                // or has no view, counts as not shown.
                return fragment.isVisible() && fragment.getView() != null;
            }
        }
        return false;
    }

    private static void screenshot(HomeAty home, File file) throws Exception {
        View root = home.getWindow().getDecorView();
        // Measured and laid out at an exact 720x1280 size, so the bitmap matches the view.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates the target folder if needed; the file is overwritten on each run.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[start] screenshot " + file.getAbsolutePath());
    }
}
