/*
 * Binds the MoreAty settings screen's header and row views from the layout into the activity's
 * fields, and routes six of the rows' clicks to MoreAty.onClick. The ButterKnife runtime calls
 * bind when MoreAty calls ButterKnife.bind(this). It calls unbind to release the same thirteen
 * fields. Each field is looked up as a required view, so a layout without one of these ids fails
 * at bind time instead of leaving a null field.
 */
package com.valrotro.yq.activitys.me.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;

public class MoreAty$$ViewBinder<T extends MoreAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs each lookup in two steps: findRequiredView fails if the id is absent from source, then
   * castView fails if the view is not the field's declared type. The quoted strings only name the
   * field or method in those failure messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn' and method 'onClick'");
    target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    // The return arrow, feedback, version, cache, about and logout rows all get this same kind of
    // listener, and every one forwards to target.onClick. That method tells them apart by view id,
    // so any new clickable row needs a case there too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // DebouncingOnClickListener calls doClick only for the first of rapid repeated clicks, so a
      // double tap on a row does not fire its request or dialog twice.
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight'");
    target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    // moreToggle gets no click listener here; its only listener is the checked-change one MoreAty
    // sets itself after binding.
    view = finder.findRequiredView(source, R.id.more_toggle, "field 'moreToggle'");
    target.moreToggle = finder.castView(view, R.id.more_toggle, "field 'moreToggle'");
    view = finder.findRequiredView(source, R.id.more_opinion, "field 'moreOpinion' and method 'onClick'");
    target.moreOpinion = finder.castView(view, R.id.more_opinion, "field 'moreOpinion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two arrow images and both value labels are bound for field access only and take no
    // clicks.
    view = finder.findRequiredView(source, R.id.more_img_1, "field 'moreImg1'");
    target.moreImg1 = finder.castView(view, R.id.more_img_1, "field 'moreImg1'");
    view = finder.findRequiredView(source, R.id.tv_versions, "field 'tvVersions'");
    target.tvVersions = finder.castView(view, R.id.tv_versions, "field 'tvVersions'");
    view = finder.findRequiredView(source, R.id.more_versions, "field 'moreVersions' and method 'onClick'");
    target.moreVersions = finder.castView(view, R.id.more_versions, "field 'moreVersions'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_img_2, "field 'moreImg2'");
    target.moreImg2 = finder.castView(view, R.id.more_img_2, "field 'moreImg2'");
    view = finder.findRequiredView(source, R.id.tv_cahe, "field 'tvCahe'");
    target.tvCahe = finder.castView(view, R.id.tv_cahe, "field 'tvCahe'");
    view = finder.findRequiredView(source, R.id.more_cache, "field 'moreCache' and method 'onClick'");
    target.moreCache = finder.castView(view, R.id.more_cache, "field 'moreCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.more_in_regard, "field 'moreInRegard' and method 'onClick'");
    target.moreInRegard = finder.castView(view, R.id.more_in_regard, "field 'moreInRegard'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onClick'");
    target.tvLogout = finder.castView(view, R.id.tv_logout, "field 'tvLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields bind assigned. The click listeners stay attached to the views, which
   * are discarded with the activity.
   */
  @Override public void unbind(T target) {
    target.imageTitleTopReturn = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.moreToggle = null;
    target.moreOpinion = null;
    target.moreImg1 = null;
    target.tvVersions = null;
    target.moreVersions = null;
    target.moreImg2 = null;
    target.tvCahe = null;
    target.moreCache = null;
    target.moreInRegard = null;
    target.tvLogout = null;
  }
}
