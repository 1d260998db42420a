/*
 * Full-screen pager that shows a set of image URLs one per page, with an "N/M" position label.
 * onCreate validates the extras, installs the adapter and page listener, then jumps to the start
 * page. ImageAdapter builds a fresh ImageView for each page, loads it with Glide, and removes it
 * again when the pager drops the page.
 */
package com.valrotro.yq.view.img;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.elbedor.ui.activity.MainActivity;

import com.bumptech.glide.Glide;
import com.valrotro.yq.R;
import com.valrotro.yq.util.UtilHelper;

/**
 * Full-screen image viewer: swipes through the "image_urls" extra (String[]), starting at the
 * "image_index" extra, with an "N/M" indicator. A tap on an image closes it.
 */
public class ImagePagerActivity extends MainActivity {

    private ViewPager vpImagePager;
    private TextView tvImageIndicator;
    private String[] urls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window flag is set before setContentView, so the layout is shown without the status
        // bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_image_pager);
        // Sideways swipes page through the images instead of closing the screen.
        setLeftToRightToClose(false);
        vpImagePager = (ViewPager) findViewById(R.id.vp_image_pager);
        tvImageIndicator = (TextView) findViewById(R.id.tv_image_indicator);

        urls = getIntent().getStringArrayExtra("image_urls");
        // Without URLs the screen closes at once; the return skips the setup that reads
        // urls.length.
        if (urls == null || urls.length == 0) {
            finish();
            return;
        }
        int index = getIntent().getIntExtra("image_index", 0);
        // An out-of-range start falls back to the first page; for example, index 5 with 3 URLs
        // opens page 0.
        if (index < 0 || index >= urls.length) {
            index = 0;
        }

        vpImagePager.setAdapter(new ImageAdapter());
        // The listener is added before setCurrentItem, so later swipes update the label.
        vpImagePager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
        vpImagePager.setCurrentItem(index);
        // Set directly, so the opening page has its label without relying on a page-change event.
        showIndicator(index);
    }

    private void showIndicator(int position) {
        // Pages count from 1 for display, so position 0 of 3 URLs reads "1/3".
        tvImageIndicator.setText((position + 1) + "/" + urls.length);
    }

    /**
     * The page count comes from urls, which onCreate has already checked is non-empty.
     */
    private class ImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key returned by instantiateItem is the ImageView itself, so identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new view is built for each page; tapping it closes the whole viewer, not just the
            // page.
            ImageView imageView = new ImageView(ImagePagerActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(ImagePagerActivity.this).load(urls[position]).apply(UtilHelper.Options()).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view that instantiateItem added, so pages the pager drops do not
            // pile up in the container.
            container.removeView((View) object);
        }
    }
}
