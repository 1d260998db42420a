/*
 * Connects ALLTaskActivity's annotated fields to the views of an already inflated layout, and
 * clears them again. bind looks up each id in source, casts the view to the field's type and
 * stores it on target. The four filter tabs also get a click listener that forwards to
 * target.onViewClicked. unbind nulls the same eleven fields so the activity holds no views after
 * unbinding.
 */
package com.valrotro.yq.activitys.me.ui;

import android.view.View;

import com.valrotro.yq.R;

public class ALLTaskActivity$$ViewBinder<T extends com.valrotro.yq.activitys.me.ui.ALLTaskActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Runs after the layout is set, since every lookup is required. The quoted text names the field,
   * and the method when one is bound, for the error ButterKnife raises if an id is missing from
   * source.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight'");
    target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    // The same view serves as the tvAll field and as a click source, so the lookup description
    // lists both. All four tabs share one handler, which must tell them apart by view id.
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap reaches onViewClicked once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_near, "field 'tvNear' and method 'onViewClicked'");
    target.tvNear = finder.castView(view, R.id.tv_near, "field 'tvNear'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_play, "field 'tvPlay' and method 'onViewClicked'");
    target.tvPlay = finder.castView(view, R.id.tv_play, "field 'tvPlay'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_foods, "field 'tvFoods' and method 'onViewClicked'");
    target.tvFoods = finder.castView(view, R.id.tv_foods, "field 'tvFoods'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.list_task, "field 'listTask'");
    target.listTask = finder.castView(view, R.id.list_task, "field 'listTask'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    target.rotateHeaderListViewFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
  }

  /**
   * Must mirror bind: a field bound there but left out here keeps its view referenced after
   * unbind.
   */
  @Override public void unbind(T target) {
    target.imageTitleTopReturn = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.tvAll = null;
    target.tvNear = null;
    target.tvPlay = null;
    target.tvFoods = null;
    target.listTask = null;
    target.llEmpty = null;
    target.rotateHeaderListViewFrame = null;
    target.recyclerview = null;
  }
}
