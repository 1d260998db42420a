package com.valrotro.yq.activitys.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.valrotro.yq.AppTestBase;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.HomeAty;
import com.valrotro.yq.activitys.findout.ui.FindOutMerchantAty;
import com.valrotro.yq.activitys.findout.ui.WebAty;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Home's scan button opens the scanner, which acts on the code the camera reads: the app's shop
 * link opens that shop, any other text opens as a web page.
 */
public class CaptureTest extends AppTestBase {

    @Test
    public void aScannedShopLinkOpensTheShopAndOtherTextAWebPage() {
        HomeAty home = Robolectric.buildActivity(HomeAty.class).setup().get();
        click(home, R.id.lin_sm);
        Intent toScan = shadowOf(home).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), toScan.getComponent().getClassName());

        CaptureActivity scan = Robolectric.buildActivity(CaptureActivity.class, toScan).setup().get();
        scan.barcodeResult(code(server.url() + "/customer/shop/detail?id=7"));
        Intent toShop = shadowOf(scan).getNextStartedActivity();
        assertEquals(FindOutMerchantAty.class.getName(), toShop.getComponent().getClassName());
        assertEquals("7", toShop.getStringExtra("id"));
        assertTrue(scan.isFinishing());

        CaptureActivity again = Robolectric.buildActivity(CaptureActivity.class, toScan).setup().get();
        again.barcodeResult(code("https://example.com/activity"));
        Intent toWeb = shadowOf(again).getNextStartedActivity();
        assertEquals(WebAty.class.getName(), toWeb.getComponent().getClassName());
        assertEquals("https://example.com/activity", toWeb.getStringExtra("html"));
        assertTrue(again.isFinishing());
    }

    /** What the camera's decoder hands on for a QR code of this text. */
    private static BarcodeResult code(String text) {
        return new BarcodeResult(new Result(text, null, null, BarcodeFormat.QR_CODE), null);
    }
}
