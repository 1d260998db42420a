/*
 * Attaches MeAttentionAty's views to its fields. bind finds each required view by id in source,
 * casts it into the matching field of target, and gives the return and right title views a
 * DebouncingOnClickListener that forwards to target.onClick. unbind sets all six fields back to
 * null. bind has to run before the activity reads these fields, and after unbind they are null.
 */
package com.valrotro.yq.activitys.me.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * T is bounded by MeAttentionAty, so the binder can assign its package-visible fields directly.
 */
public class MeAttentionAty$$ViewBinder<T extends MeAttentionAty> implements ButterKnife.ViewBinder<T> {

  /**
   * The description string passed with each lookup names the field, and the method where there is
   * one, in the error raised when the id is not found in source.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached before view is
    // reassigned to the next id.
    View view;
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn' and method 'onClick'");
    target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    // The debouncing listener lets a quick double tap on the return view reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight' and method 'onClick'");
    target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    // The right title view shares target.onClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_focus, "field 'listFocus'");
    target.listFocus = finder.castView(view, R.id.list_focus, "field 'listFocus'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    target.rotateHeaderListViewFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
  }

  /**
   * Clears exactly the fields bind assigned; no listeners are removed here.
   */
  @Override public void unbind(T target) {
    target.imageTitleTopReturn = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.listFocus = null;
    target.rotateHeaderListViewFrame = null;
    target.llEmpty = null;
  }
}
