/*
 * Connects AboutUsAty's annotated fields to the views in source, and detaches them again. bind
 * looks up each of the eight ids, casts the view to the field's type and stores it on target. The
 * back button and the three rows get a click listener that forwards to target.onClick, which tells
 * them apart by id. unbind sets all eight fields back to null.
 */
package com.valrotro.yq.activitys.me.ui;

import android.view.View;

import com.valrotro.yq.R;

public class AboutUsAty$$ViewBinder<T extends com.valrotro.yq.activitys.me.ui.AboutUsAty> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required. The quoted text names the field and, where one is bound, the click
    // method, for the error raised when the id is absent from source.
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn' and method 'onClick'");
    target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    // The debouncing listener ignores a click that follows another too quickly, so a double tap on
    // back reaches onClick once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight'");
    target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    view = finder.findRequiredView(source, R.id.about_us_img_1, "field 'aboutUsImg1'");
    target.aboutUsImg1 = finder.castView(view, R.id.about_us_img_1, "field 'aboutUsImg1'");
    view = finder.findRequiredView(source, R.id.about_us_service, "field 'aboutUsService' and method 'onClick'");
    target.aboutUsService = finder.castView(view, R.id.about_us_service, "field 'aboutUsService'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.about_us_img_2, "field 'aboutUsImg2'");
    target.aboutUsImg2 = finder.castView(view, R.id.about_us_img_2, "field 'aboutUsImg2'");
    view = finder.findRequiredView(source, R.id.about_us_statement, "field 'aboutUsStatement' and method 'onClick'");
    target.aboutUsStatement = finder.castView(view, R.id.about_us_statement, "field 'aboutUsStatement'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.about_us_contact_us, "field 'aboutUsContactUs' and method 'onClick'");
    target.aboutUsContactUs = finder.castView(view, R.id.about_us_contact_us, "field 'aboutUsContactUs'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Keep this in step with bind: any field bound there should be cleared here so the activity
   * drops its views.
   */
  @Override public void unbind(T target) {
    target.imageTitleTopReturn = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.aboutUsImg1 = null;
    target.aboutUsService = null;
    target.aboutUsImg2 = null;
    target.aboutUsStatement = null;
    target.aboutUsContactUs = null;
  }
}
