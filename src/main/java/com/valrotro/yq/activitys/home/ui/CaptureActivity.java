/*
 * Scans one barcode with the zxing embedded scanner and routes its text to another screen.
 * onCreate builds a CaptureManager around the layout's DecoratedBarcodeView and asks that view for
 * a single decode, with this activity as the callback. barcodeResult then picks the target screen
 * and finishes. Each lifecycle and permission callback is forwarded to the CaptureManager after
 * the superclass call, so the scanner follows the activity's state.
 */
package com.valrotro.yq.activitys.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import cn.elbedor.ui.activity.MainActivity;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.CaptureManager;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.valrotro.yq.R;
import com.valrotro.yq.activitys.findout.ui.FindOutMerchantAty;
import com.valrotro.yq.activitys.findout.ui.WebAty;
import com.valrotro.yq.fragments.HomeFragment;

import java.util.List;

/**
 * The "扫一扫" screen opened from Home: scans a QR code with the camera (zxing) and opens what it
 * reads, by the rule of Home's banner links: the app's shop link with an id opens that shop, any
 * other text opens as a web page.
 */
public class CaptureActivity extends MainActivity implements BarcodeCallback {

    private CaptureManager capture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        findViewById(R.id.image_title_top_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        DecoratedBarcodeView barcodeView = (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        barcodeView.setStatusText("将二维码放入框内即可自动扫描");
        capture = new CaptureManager(this, barcodeView);
        // Hands the launching Intent and any saved state to the manager before decoding starts.
        capture.initializeFromIntent(getIntent(), savedInstanceState);
        // decodeSingle reports one result to barcodeResult and then stops decoding, so one scan
        // leads to one navigation.
        barcodeView.decodeSingle(this);
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        String text = result.getText();
        // Everything after the first occurrence of HomeFragment.isHtmlurl is the shop id: text
        // made of that marker followed by "42" gives id "42". Text without the marker, or with
        // nothing after it, leaves id empty and opens as a web page.
        int at = text.indexOf(HomeFragment.isHtmlurl);
        String id = at < 0 ? "" : text.substring(at + HomeFragment.isHtmlurl.length());
        if (!id.isEmpty()) {
            startActivity(new Intent(this, FindOutMerchantAty.class).putExtra("id", id));
        } else {
            startActivity(new Intent(this, WebAty.class).putExtra("html", text));
        }
        // Finishing takes the scanner off the back stack, so leaving the opened screen returns to
        // the screen before the scanner.
        finish();
    }

    /**
     * Intermediate candidate points are ignored; only the decoded result is used.
     */
    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the manager can resume and pause the camera along with the activity.
        capture.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        capture.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        capture.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        capture.onSaveInstanceState(outState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the manager learns the outcome of a camera permission request.
        capture.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
