package com.valrotro.yq.activitys.home.ui;

import android.os.Bundle;
import android.view.View;

import cn.elbedor.ui.activity.MainActivity;

import com.valrotro.yq.R;

/**
 * The "扫一扫" screen opened from Home. There is no camera here, so it shows the viewfinder frame
 * and its hint, and scans nothing; Back closes it.
 */
public class CaptureActivity extends MainActivity {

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
    }
}
