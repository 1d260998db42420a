/*
 * Connects an UpdateActivity to its layout: bind finds each of four required views by id in
 * source, casts it into the matching field of target, and gives the right-hand title text a
 * debounced click listener that calls onViewClicked; unbind sets the same four fields back to
 * null.
 */
package com.valrotro.yq.activitys.me.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;

public class UpdateActivity$$ViewBinder<T extends com.valrotro.yq.activitys.me.ui.UpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    // The description names both the field and the click method, so a failed lookup of this id
    // reports both of them.
    view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight' and method 'onViewClicked'");
    target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.edt_update, "field 'edtUpdate'");
    target.edtUpdate = finder.castView(view, R.id.edt_update, "field 'edtUpdate'");
  }

  /**
   * Clears every field assigned in bind, so the activity keeps no view references afterwards.
   */
  @Override public void unbind(T target) {
    target.imageTitleTopReturn = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.edtUpdate = null;
  }
}
