/*
 * Drives the two login paths through real screens against the test server. One is an SMS-code
 * login reached from the Me tab of the home screen; the other is a password login that asks for a
 * picture code after a failed try. Each step acts on views and waits with until for the
 * asynchronous answer, and each screen another screen starts is built by hand from the recorded
 * intent.
 */
package com.valrotro.yq.activitys.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elbedor.zzuser.ZZUserHelper;

import com.valrotro.yq.AppTestBase;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.HomeAty;
import com.valrotro.yq.retrofit.net.Req;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LoginTest extends AppTestBase {

    private static final String PHONE = "13911112222";

    @Test
    public void quickLoginWithTheSmsCodeShowsTheUserOnMe() {
        ZZUserHelper.writeToken(app(), "已经登录");
        // The controller is kept so the home screen can be paused and resumed after the login and
        // its views read again.
        ActivityController<HomeAty> controller = Robolectric.buildActivity(HomeAty.class).setup();
        HomeAty home = controller.get();
        // isLogin answers non-0 before a login: the stale token goes, Me offers the login
        until(() -> "".equals(ZZUserHelper.getToken(app())));
        click(home, R.id.lin_home_tab4);
        until(() -> home.findViewById(R.id.ll_no_login).getVisibility() == View.VISIBLE);

        click(home, R.id.ll_no_login);
        Intent toLogin = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginAty.class.getName(), toLogin.getComponent().getClassName());
        // Robolectric only records the intent Home started, so the login screen is built from it
        // by hand.
        LoginAty login = Robolectric.buildActivity(LoginAty.class, toLogin).setup().get();
        click(login, R.id.tv_goto_password);
        type(login, R.id.tv_phone, PHONE);
        click(login, R.id.tv_get_code);
        until(() -> server.lastSms(PHONE) != null);
        // The code typed is whatever the server last sent to this phone, so no fixed code is
        // assumed.
        type(login, R.id.tv_code, server.lastSms(PHONE));
        click(login, R.id.bt_sumbilt);
        until(login::isFinishing);
        assertEquals(LoginAty.IS_FINISH_ACTIVITY, shadowOf(login).getResultCode());
        // the login broadcast reached the manifest's receiver, which dropped the old wrapper
        assertNull(Req.req);

        controller.pause().resume();
        until(() -> home.findViewById(R.id.ll_user_data).getVisibility() == View.VISIBLE);
        // The expected name ends with the phone's last four digits: 13911112222 gives 2222.
        until(() -> "用户2222".equals(((TextView) home.findViewById(R.id.tv_user_name)).getText().toString()));
        // This is the same token string that was written at the start and cleared above, so here
        // it has come back through the login.
        assertEquals("已经登录", ZZUserHelper.getToken(app()));
    }

    @Test
    public void passwordLoginAfterAFailureTakesTheCodeOfTheRefreshedPicture() {
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        ImageView picture = login.findViewById(R.id.img_verify_code);
        type(login, R.id.tv_phone, "13800000001");
        type(login, R.id.tv_code, "1234567");
        click(login, R.id.bt_sumbilt);
        // the failed try asks for the picture code
        until(() -> picture.getDrawable() != null);
        Drawable first = picture.getDrawable();
        click(login, R.id.img_verify_code);
        // The test waits for a new drawable instance, not just any picture, so the code read below
        // belongs to the refreshed picture and not the first one.
        until(() -> picture.getDrawable() != first);
        type(login, R.id.tv_code, "123456");
        // lastCaptcha is read only after the refresh, so it belongs to the picture now shown.
        type(login, R.id.tv_error_code, server.lastCaptcha());
        click(login, R.id.bt_sumbilt);
        until(login::isFinishing);
        assertEquals("已经登录", ZZUserHelper.getToken(app()));
    }
}
