/*
 * Runs the settings screen end to end for one logged-in user: feedback, the version check,
 * clearing the cache, the contact page under about, and logout. Screens it starts are built from
 * the recorded intents, and dialogs are read through the latest dialog. The web page and the
 * session are checked by calling the server directly with OkHttp.
 */
package com.valrotro.yq.activitys.me.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import cn.elbedor.zzuser.ZZUserHelper;

import com.valrotro.yq.AppTestBase;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.findout.ui.WebAgreementAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MoreTest extends AppTestBase {

    @Test
    public void feedbackUpdateCacheAboutAndLogout() throws Exception {
        loginAs("13950002501");
        // 4096 bytes in the cache dir make the shown cache size non-zero before the clear.
        try (FileOutputStream cached = new FileOutputStream(new File(app().getCacheDir(), "more_test.bin"))) {
            cached.write(new byte[4096]);
        }
        MoreAty more = Robolectric.buildActivity(MoreAty.class).setup().get();
        assertEquals("1.0.0", text(more, R.id.tv_versions));
        // The shown text is the failure message, so a failed check reports what the screen said.
        assertTrue(text(more, R.id.tv_cahe), !"0KB".equals(text(more, R.id.tv_cahe)));

        // feedback: nothing typed is refused, then the text goes to the server
        click(more, R.id.more_opinion);
        OpinionAty opinion = Robolectric.buildActivity(OpinionAty.class, shadowOf(more).getNextStartedActivity())
                .setup().get();
        click(opinion, R.id.bt_sumbilt);
        assertEquals("请输入问题内容", toast());
        type(opinion, R.id.et_opinion, "希望能按人均价格筛选商家");
        click(opinion, R.id.bt_sumbilt);
        until(() -> "提交成功".equals(toast()));
        // A successful send empties the feedback field.
        assertEquals("", text(opinion, R.id.et_opinion));

        // version check: the server has 1.1.0, the app is 1.0.0, so the update dialog opens
        click(more, R.id.more_versions);
        // The check answers later; peek waits without taking the intent, which is taken on the
        // next line.
        until(() -> shadowOf(more).peekNextStartedActivity() != null);
        Intent toUpdate = shadowOf(more).getNextStartedActivity();
        assertEquals(CustomVersionDialogActivity.class.getName(), toUpdate.getComponent().getClassName());
        // Setting the screen up opens the dialog whose window is read next.
        Robolectric.buildActivity(CustomVersionDialogActivity.class, toUpdate).setup();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("检测到新版本", ((TextView) dialog.findViewById(R.id.tv_version_title)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_version_msg)).getText().toString().contains("新增私信功能"));

        // clear cache
        click(more, R.id.more_cache);
        // The confirm dialog's button is found by its text, anywhere in the dialog's view tree.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "清除").performClick();
        assertEquals("0KB", text(more, R.id.tv_cahe));

        // about → contact us: the notice page of the server
        click(more, R.id.more_in_regard);
        AboutUsAty about = Robolectric.buildActivity(AboutUsAty.class, shadowOf(more).getNextStartedActivity())
                .setup().get();
        click(about, R.id.about_us_contact_us);
        WebAgreementAty page = Robolectric.buildActivity(WebAgreementAty.class, shadowOf(about).getNextStartedActivity())
                .setup().get();
        assertEquals("联系我们", text(page, R.id.text_title_top_title));
        String url = shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl();
        assertEquals(server.url() + "/customer/notice/link?id=4", url);
        // The URL the page loaded is fetched directly, to check it serves HTML with the contact
        // text.
        try (Response html = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertTrue(html.header("Content-Type").startsWith("text/html"));
            assertTrue(html.body().string().contains("客服电话"));
        }

        // logout: the screen closes and the session is gone
        click(more, R.id.tv_logout);
        until(more::isFinishing);
        // Logout leaves an empty token in the app.
        assertEquals("", ZZUserHelper.getToken(app()));
        try (Response check = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/customer/general/isLogin")
                .header("LG-SIGN", ZZUserHelper.getSign(app())).post(okhttp3.RequestBody.create(null, new byte[0]))
                .build()).execute()) {
            // The server no longer knows the session: its isLogin answer carries status 2.
            assertTrue(check.body().string().contains("\"status\":2"));
        }
    }
}
