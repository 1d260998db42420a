/*
 * Walks the security screens for four seeded users against the test server. One test reaches the
 * centre from the user page, which opens it in set mode while no pay password exists. It then goes
 * through the security check and SMS verification to the two entry screens, where a mismatched
 * repeat is refused, and afterwards the page opens the centre in reset mode. Other tests reset the
 * pay password with the old one, change the login password and log in with the new one, and move
 * the account to a new phone number. Code boxes are filled through the EditText inside them, and
 * passwordLogin reports the login screen's result code.
 */
package com.valrotro.yq.activitys.me.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.elbedor.zzuser.ZZUserHelper;

import com.valrotro.yq.AppTestBase;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.HomeAty;
import com.valrotro.yq.activitys.login.LoginAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The security centre sets the pay password, changes the login password and the phone. */
public class SecurityCentreTest extends AppTestBase {

    @Test
    public void payPasswordIsSetTheFirstTimeThroughTheSmsCode() {
        String phone = "13970000001";
        loginAs(phone);
        ActivityController<HomeAty> controller = Robolectric.buildActivity(HomeAty.class).setup();
        HomeAty home = controller.get();
        click(home, R.id.lin_home_tab4);
        // no pay password yet: the security entry opens the centre in "set" mode
        Intent toCentre = securityEntry(home, 1);
        ResetPayPsdActivity centre = Robolectric.buildActivity(ResetPayPsdActivity.class, toCentre).setup().get();
        assertEquals("设置支付密码", text(centre, R.id.tv_reset_pay_psd));

        click(centre, R.id.tv_reset_pay_psd);
        // The set entry starts the security check screen, which goes on to the verification screen
        // by itself.
        SecurityCheckActivity check = Robolectric.buildActivity(SecurityCheckActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        // The last SMS before verification is the login code; it is kept so a newer code can be
        // told apart.
        String loginCode = server.lastSms(phone);
        until(() -> shadowOf(check).peekNextStartedActivity() != null);
        VerifyPayPsdCodeActivity verify = Robolectric.buildActivity(VerifyPayPsdCodeActivity.class,
                shadowOf(check).getNextStartedActivity()).setup().get();
        // A code different from the login one means the verification SMS has been sent; typing
        // earlier would enter the old code.
        until(() -> !server.lastSms(phone).equals(loginCode));
        // Earlier toasts are cleared so that a null toast after typing the code means no error was
        // shown.
        ShadowToast.reset();
        typeCode(verify, server.lastSms(phone));
        // Either the next screen starts or a toast appears; the null toast then shows the code was
        // accepted.
        until(() -> shadowOf(verify).peekNextStartedActivity() != null || toast() != null);
        assertNull(toast());

        SetPayPsdActivityTwo two = Robolectric.buildActivity(SetPayPsdActivityTwo.class,
                shadowOf(verify).getNextStartedActivity()).setup().get();
        typeCode(two, "135790");
        SetPayPsdActivityThree three = Robolectric.buildActivity(SetPayPsdActivityThree.class,
                shadowOf(two).getNextStartedActivity()).setup().get();
        typeCode(three, "135791");
        // A repeat that differs from the first entry is refused with a toast; the box is then
        // emptied and the matching password entered.
        assertEquals("两次支付密码不一样", toast());
        typeCode(three, "");
        typeCode(three, "135790");
        // the whole chain closes once the server took the password
        until(three::isFinishing);
        // Every screen of the chain has closed, not only the last one.
        assertTrue(centre.isFinishing() && verify.isFinishing() && two.isFinishing());

        controller.pause().resume();
        // After the resume, the user page's flag must open the centre with isSet 0; securityEntry
        // keeps tapping until it does.
        securityEntry(home, 0);
    }

    @Test
    public void payPasswordResetWithTheOldOneRejectsAWrongOldOne() {
        loginAs("13970000005");
        // The forgot-or-remember screen is opened directly; tv_remember leads to the old-password
        // screen.
        IsForgetPayPsdActivity ask = Robolectric.buildActivity(IsForgetPayPsdActivity.class).setup().get();
        click(ask, R.id.tv_remember);
        SetPayPsdActivityOne one = Robolectric.buildActivity(SetPayPsdActivityOne.class,
                shadowOf(ask).getNextStartedActivity()).setup().get();
        // "111111" is not this user's pay password and is refused, while "246810" is the current
        // one and leads on.
        typeCode(one, "111111");
        until(() -> "支付密码错误".equals(toast()));
        typeCode(one, "");
        typeCode(one, "246810");
        until(() -> shadowOf(one).peekNextStartedActivity() != null);
        SetPayPsdActivityTwo two = Robolectric.buildActivity(SetPayPsdActivityTwo.class,
                shadowOf(one).getNextStartedActivity()).setup().get();
        typeCode(two, "864200");
        SetPayPsdActivityThree three = Robolectric.buildActivity(SetPayPsdActivityThree.class,
                shadowOf(two).getNextStartedActivity()).setup().get();
        typeCode(three, "864200");
        until(three::isFinishing);

        // the old pay password no longer passes, the new one does
        SetPayPsdActivityOne again = Robolectric.buildActivity(SetPayPsdActivityOne.class).setup().get();
        // The toast from the first screen is cleared so the wait only sees a new refusal.
        ShadowToast.reset();
        typeCode(again, "246810");
        until(() -> "支付密码错误".equals(toast()));
        typeCode(again, "");
        typeCode(again, "864200");
        until(() -> shadowOf(again).peekNextStartedActivity() != null);
    }

    @Test
    public void loginPasswordChangeLetsTheNewPasswordLogIn() {
        String phone = "13970000002";
        loginAs(phone);
        // The centre is opened directly with isSet 1, skipping the user page; ll_password leads to
        // the login password update.
        Intent toCentre = new Intent(app(), ResetPayPsdActivity.class).putExtra("isSet", 1);
        ResetPayPsdActivity centre = Robolectric.buildActivity(ResetPayPsdActivity.class, toCentre).setup().get();
        click(centre, R.id.ll_password);
        UpdatePasswordActivity update = Robolectric.buildActivity(UpdatePasswordActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        type(update, R.id.edit_old_password, "wrongpw1");
        type(update, R.id.edit_new_password, "newpass9");
        type(update, R.id.edit_repeat_password, "newpass9");
        click(update, R.id.tv_confirm);
        // The wrong old password is refused with a toast; only the old password is retyped before
        // confirming again.
        until(() -> "原密码错误".equals(toast()));
        type(update, R.id.edit_old_password, "oldpass1");
        click(update, R.id.tv_confirm);
        until(update::isFinishing);
        assertEquals("密码修改成功", toast());

        // passwordLogin returns IS_FINISH_ACTIVITY as the login screen's result code when the
        // login succeeds.
        assertEquals(LoginAty.IS_FINISH_ACTIVITY, passwordLogin(phone, "newpass9"));
    }

    @Test
    public void phoneChangeMovesTheLoginToTheNewNumber() {
        String oldPhone = "13970000004";
        String newPhone = "13970000014";
        loginAs(oldPhone);
        Intent toCentre = new Intent(app(), ResetPayPsdActivity.class).putExtra("isSet", 1);
        ActivityController<ResetPayPsdActivity> shown = Robolectric.buildActivity(ResetPayPsdActivity.class, toCentre).setup();
        ResetPayPsdActivity centre = shown.get();
        assertEquals(oldPhone, text(centre, R.id.tv_phone_number));
        click(centre, R.id.ll_phone_number);
        UpdatePhoneActivity one = Robolectric.buildActivity(UpdatePhoneActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        // The last SMS before sending is kept so the new code can be told apart.
        String loginCode = server.lastSms(oldPhone);
        click(one, R.id.button_send_code);
        until(() -> !server.lastSms(oldPhone).equals(loginCode));
        // Step one takes the code in the field with id edt_phone_number.
        type(one, R.id.edt_phone_number, server.lastSms(oldPhone));
        click(one, R.id.tv_confirm);
        until(() -> shadowOf(one).peekNextStartedActivity() != null);
        // step one closes as step two opens
        assertTrue(one.isFinishing());

        UpdatePhoneTwoActivity two = Robolectric.buildActivity(UpdatePhoneTwoActivity.class,
                shadowOf(one).getNextStartedActivity()).setup().get();
        type(two, R.id.edt_phone_number, newPhone);
        click(two, R.id.button_send_code);
        // No SMS to the new number existed before, so a non-null one means it was sent.
        until(() -> server.lastSms(newPhone) != null);
        type(two, R.id.edt_code, server.lastSms(newPhone));
        click(two, R.id.tv_confirm);
        until(two::isFinishing);
        // Finishing step two starts the personal screen.
        assertEquals(PersonalActivity.class.getName(),
                shadowOf(two).getNextStartedActivity().getComponent().getClassName());
        // The stored login phone is updated on the device as well.
        assertEquals(newPhone, ZZUserHelper.getPhone(app()));
        // back in the centre, the new number shows
        shown.pause().resume();
        assertEquals(newPhone, text(centre, R.id.tv_phone_number));

        // the account (with its password) now answers to the new number only
        assertEquals(LoginAty.IS_FINISH_ACTIVITY, passwordLogin(newPhone, "phonepw1"));
        passwordLogin(oldPhone, "phonepw1");
        assertEquals("该手机号未注册", toast());
    }

    /**
     * Taps Me's security entry until Me's pay-password flag (fetched on resume) opens the centre in
     * the given mode (1 set, 0 reset).
     */
    private static Intent securityEntry(HomeAty home, int isSet) {
        Intent[] next = new Intent[1];
        until(() -> {
            // Started intents are cleared before each tap, so only the intent from this tap is
            // read; a missing isSet reads as -1 and never matches.
            shadowOf(home).clearNextStartedActivities();
            click(home, R.id.tv_security);
            next[0] = shadowOf(home).getNextStartedActivity();
            return next[0] != null && next[0].getIntExtra("isSet", -1) == isSet;
        });
        assertEquals(ResetPayPsdActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    /** Logs in on the login screen in its password mode; returns the screen's result code. */
    private static int passwordLogin(String phone, String password) {
        LoginAty login = Robolectric.buildActivity(LoginAty.class).setup().get();
        type(login, R.id.tv_phone, phone);
        type(login, R.id.tv_code, password);
        // Toasts are cleared so the wait ends on this login's toast, not an earlier one.
        ShadowToast.reset();
        click(login, R.id.bt_sumbilt);
        until(() -> login.isFinishing() || toast() != null);
        // A login screen that never set a result reports the default RESULT_CANCELED.
        return shadowOf(login).getResultCode();
    }

    /** Types into a code box view (SecurityCodeView): the digits go to the EditText inside it. */
    private static void typeCode(Activity activity, String digits) {
        ((EditText) firstEditText(activity.findViewById(R.id.edit_security_code))).setText(digits);
        // Idling the main looper runs the work the text change queued before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View firstEditText(View view) {
        // Searches depth first in child order and returns the first EditText found, or null when
        // there is none.
        if (view instanceof EditText) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
