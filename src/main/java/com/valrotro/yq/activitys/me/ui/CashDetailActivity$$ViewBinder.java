/*
 * Connects CashDetailActivity's seven annotated fields to its layout, among them the ListView for
 * the capital-flow rows, the pull-to-refresh frame around it and the empty-state layout, and
 * clears them in unbind. The one listener sits on the title text, which serves as the filter
 * switch; it calls target.onViewClicked with no argument, because that handler takes none.
 */
package com.valrotro.yq.activitys.me.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;

public class CashDetailActivity$$ViewBinder<T extends com.valrotro.yq.activitys.me.ui.CashDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    // A missing id fails here with the quoted description, and a view of the wrong type fails in
    // castView, so layout and field types must stay in step.
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle' and method 'onViewClicked'");
    target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight'");
    target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    view = finder.findRequiredView(source, R.id.list_cash_detail, "field 'listCashDetail'");
    target.listCashDetail = finder.castView(view, R.id.list_cash_detail, "field 'listCashDetail'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    target.rotateHeaderListViewFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.parent, "field 'parent'");
    target.parent = finder.castView(view, R.id.parent, "field 'parent'");
  }

  /**
   * Only the fields are cleared; the title's click listener remains on its view.
   */
  @Override
  public void unbind(T target) {
    target.imageTitleTopReturn = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.listCashDetail = null;
    target.rotateHeaderListViewFrame = null;
    target.llEmpty = null;
    target.parent = null;
  }
}
