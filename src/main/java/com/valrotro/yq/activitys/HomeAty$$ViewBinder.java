/*
 * Binds HomeAty's four tab icons, four tab labels, four tab containers and the bottom bar from a
 * layout source into the activity's fields, and sends clicks on each tab container to
 * target.onClick. bind looks up each view by id with findRequiredView, which fails with the given
 * description when the view is absent, then casts it to the field's type. unbind nulls the same
 * thirteen fields. bind must run before HomeAty reads any of these fields.
 */
package com.valrotro.yq.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;

/**
 * The type bound T extends HomeAty lets the same binder fill the fields of HomeAty or any subclass
 * of it.
 */
public class HomeAty$$ViewBinder<T extends HomeAty> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, so each setOnClickListener call below applies to
        // the tab container found just before it.
        View view;
        view = finder.findRequiredView(source, R.id.home_img_tab1, "field 'homeImgTab1'");
        target.homeImgTab1 = finder.castView(view, R.id.home_img_tab1, "field 'homeImgTab1'");
        view = finder.findRequiredView(source, R.id.home_tv_tab1, "field 'homeTvTab1'");
        target.homeTvTab1 = finder.castView(view, R.id.home_tv_tab1, "field 'homeTvTab1'");
        // The description names both the field and the method because this view also gets a click
        // listener, and it is the text reported if the view is missing.
        view = finder.findRequiredView(source, R.id.lin_home_tab1, "field 'linHomeTab1' and method 'onClick'");
        target.linHomeTab1 = finder.castView(view, R.id.lin_home_tab1, "field 'linHomeTab1'");
        // ButterKnife's debouncing listener drops a click that arrives while an earlier one is
        // still pending, then forwards the rest through doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                // p0 is the clicked container, so HomeAty.onClick can switch on its id to pick the
                // tab.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.home_img_tab2, "field 'homeImgTab2'");
        target.homeImgTab2 = finder.castView(view, R.id.home_img_tab2, "field 'homeImgTab2'");
        view = finder.findRequiredView(source, R.id.home_tv_tab2, "field 'homeTvTab2'");
        target.homeTvTab2 = finder.castView(view, R.id.home_tv_tab2, "field 'homeTvTab2'");
        view = finder.findRequiredView(source, R.id.lin_home_tab2, "field 'linHomeTab2' and method 'onClick'");
        target.linHomeTab2 = finder.castView(view, R.id.lin_home_tab2, "field 'linHomeTab2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.home_img_tab3, "field 'homeImgTab3'");
        target.homeImgTab3 = finder.castView(view, R.id.home_img_tab3, "field 'homeImgTab3'");
        view = finder.findRequiredView(source, R.id.home_tv_tab3, "field 'homeTvTab3'");
        target.homeTvTab3 = finder.castView(view, R.id.home_tv_tab3, "field 'homeTvTab3'");
        view = finder.findRequiredView(source, R.id.lin_home_tab3, "field 'linHomeTab3' and method 'onClick'");
        target.linHomeTab3 = finder.castView(view, R.id.lin_home_tab3, "field 'linHomeTab3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.home_img_tab4, "field 'homeImgTab4'");
        target.homeImgTab4 = finder.castView(view, R.id.home_img_tab4, "field 'homeImgTab4'");
        view = finder.findRequiredView(source, R.id.home_tv_tab4, "field 'homeTvTab4'");
        target.homeTvTab4 = finder.castView(view, R.id.home_tv_tab4, "field 'homeTvTab4'");
        view = finder.findRequiredView(source, R.id.lin_home_tab4, "field 'linHomeTab4' and method 'onClick'");
        target.linHomeTab4 = finder.castView(view, R.id.lin_home_tab4, "field 'linHomeTab4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
        // The bottom bar is only bound to a field and gets no click listener.
        view = finder.findRequiredView(source, R.id.lin_home_bottom, "field 'linHomeBottom'");
        target.linHomeBottom = finder.castView(view, R.id.lin_home_bottom, "field 'linHomeBottom'");
    }

    @Override
    public void unbind(T target) {
        // Only field references are cleared here; the click listeners set in bind stay on the
        // views and still capture target.
        target.homeImgTab1 = null;
        target.homeTvTab1 = null;
        target.linHomeTab1 = null;
        target.homeImgTab2 = null;
        target.homeTvTab2 = null;
        target.linHomeTab2 = null;
        target.homeImgTab3 = null;
        target.homeTvTab3 = null;
        target.linHomeTab3 = null;
        target.homeImgTab4 = null;
        target.homeTvTab4 = null;
        target.linHomeTab4 = null;
        target.linHomeBottom = null;
    }
}
