/*
 * Binds the tag screen's header text views, the label list, the count text and the save button to
 * the activity's fields. It also routes taps on the save button to the activity's no-argument
 * onViewClicked. unbind sets those same fields back to null.
 */
package com.valrotro.yq.activitys.me.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;
import com.donkingliang.labels.LabelsView;

public class AihaoActivity$$ViewBinder<T extends com.valrotro.yq.activitys.me.ui.AihaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    target.imageTitleTopReturn = (TextView) finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    view = (View) finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    target.textTitleTopTitle = (TextView) finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    view = (View) finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight'");
    target.textTitleTopRight = (TextView) finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    // The label view must exist in the layout and be a LabelsView, or binding fails when the
    // screen opens.
    view = (View) finder.findRequiredView(source, R.id.labels, "field 'labels'");
    target.labels = (LabelsView) finder.castView(view, R.id.labels, "field 'labels'");
    view = (View) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = (TextView) finder.castView(view, R.id.tv_save, "field 'tvSave'");
    // Taps that repeat too quickly are dropped, so one press sends at most one save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears the fields only; the save button keeps its listener.
   */
  @Override
  public void unbind(T target) {
    target.imageTitleTopReturn = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.labels = null;
    target.tvNum = null;
    target.tvSave = null;
  }
}
