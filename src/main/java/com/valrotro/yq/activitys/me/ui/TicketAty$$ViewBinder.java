/*
 * Wires TicketAty's fourteen view fields to the views of the inflated layout and sends clicks on
 * five of them to the activity's single onClick handler. bind looks up each id in the source,
 * casts the view to the field's type and stores it on the target. For the return button,
 * tvConversion, llAll, llTime and relGotoJd it also installs a listener that passes the clicked
 * View on. unbind clears the same fields so the activity no longer holds its view references.
 */
package com.valrotro.yq.activitys.me.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * T is bounded by TicketAty so the binder can assign the activity's package-private fields
 * directly, which needs the binder to sit in the same package.
 */
public class TicketAty$$ViewBinder<T extends TicketAty> implements ButterKnife.ViewBinder<T> {
  /**
   * If an id is absent from the source, findRequiredView fails with an exception naming the field,
   * and the method when one is bound, so a layout missing any of these ids cannot be bound. The
   * single view variable is reused, and each listener is attached to the view just found before
   * the variable is overwritten.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn' and method 'onClick'");
    target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    // ButterKnife's DebouncingOnClickListener ignores further clicks until handling of the current
    // one has been posted back to the main thread, so a quick double tap reaches target.onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight'");
    target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    view = finder.findRequiredView(source, R.id.tv_conversion, "field 'tvConversion' and method 'onClick'");
    target.tvConversion = finder.castView(view, R.id.tv_conversion, "field 'tvConversion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    // etNumber holds the redeem code that the activity reads, trimmed, when tvConversion is
    // clicked.
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onClick'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_daoqi_time, "field 'tvDaoqiTime'");
    target.tvDaoqiTime = finder.castView(view, R.id.tv_daoqi_time, "field 'tvDaoqiTime'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onClick'");
    target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_ticket, "field 'listTicket'");
    target.listTicket = finder.castView(view, R.id.list_ticket, "field 'listTicket'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    target.rotateHeaderListViewFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    view = finder.findRequiredView(source, R.id.img_jds, "field 'imgJds'");
    target.imgJds = finder.castView(view, R.id.img_jds, "field 'imgJds'");
    view = finder.findRequiredView(source, R.id.rel_goto_jd, "field 'relGotoJd' and method 'onClick'");
    target.relGotoJd = finder.castView(view, R.id.rel_goto_jd, "field 'relGotoJd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.imageTitleTopReturn = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.tvConversion = null;
    target.etNumber = null;
    target.tvAll = null;
    target.llAll = null;
    target.tvDaoqiTime = null;
    target.llTime = null;
    target.listTicket = null;
    target.rotateHeaderListViewFrame = null;
    target.imgJds = null;
    target.relGotoJd = null;
    target.llEmpty = null;
  }
}
