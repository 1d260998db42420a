/*
 * Binds ALLClassifyAty's views for ButterKnife. bind looks up each required view by id in source,
 * casts it into the matching target field, and wires the return view to the target's onClick.
 * unbind clears the same five fields. A missing id or wrong view type fails inside the Finder
 * calls, with the quoted field name as the description, so these ids must exist in the activity's
 * layout with the right types.
 */
package com.valrotro.yq.activitys.home.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;

public class ALLClassifyAty$$ViewBinder<T extends ALLClassifyAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // This one view serves both the field and the click handler, so it is looked up once and
    // reused for the listener below.
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn' and method 'onClick'");
    target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight'");
    target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    view = finder.findRequiredView(source, R.id.all_classify, "field 'allClassify'");
    target.allClassify = finder.castView(view, R.id.all_classify, "field 'allClassify'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
  }

  /**
   * Clearing the fields drops the activity's references to the views; the click listener set in
   * bind stays attached to the view itself.
   */
  @Override public void unbind(T target) {
    target.imageTitleTopReturn = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.allClassify = null;
    target.tvHint = null;
  }
}
