/*
 * Checks that when Home's requests cannot connect, the app shows its CustomAlertDialog and the
 * stored login token stays as it was.
 */
package com.valrotro.yq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import cn.elbedor.ui.dialog.CustomAlertDialog;
import cn.elbedor.zzuser.ZZUserHelper;

import com.valrotro.yq.activitys.HomeAty;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

public class FrameworkErrorTest extends AppTestBase {

    @Test
    public void unreachableServerShowsTheNetworkDialogAndLeavesTheLoginAlone() throws Exception {
        int deadPort;
        // Port 0 makes the OS choose a free port, and try-with-resources closes the socket again,
        // so nothing listens on deadPort and every request sent there is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        System.setProperty("shop.server", "http://127.0.0.1:" + deadPort);
        ZZUserHelper.writeToken(app(), "已经登录");
        Robolectric.buildActivity(HomeAty.class).setup();
        until(() -> ShadowDialog.getLatestDialog() instanceof CustomAlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // no answer reached HomeAty's isLogin: the token it had stays
        assertEquals("已经登录", ZZUserHelper.getToken(app()));
    }
}
