/*
 * Binds the views of PayCouponAty's layout to its fields and routes their taps to the activity, in
 * the ButterKnife 7 ViewBinder style. bind looks up each id in source with findRequiredView, which
 * fails with an error naming the field when the id is absent. It then casts the view to the
 * field's type and stores it on target. Five of the views also get a click listener that forwards
 * to target.onClick. unbind sets every bound field back to null.
 */
package com.valrotro.yq.activitys.findout.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;

public class PayCouponAty$$ViewBinder<T extends PayCouponAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string is used only in the error message when the view is missing, and it
    // names both the field and the onClick method bound to this id.
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn' and method 'onClick'");
    // castView infers its type from the target field, so image_title_top_return must be a TextView
    // or subclass in the layout, because imageTitleTopReturn is declared as TextView.
    target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    // DebouncingOnClickListener filters rapid repeat taps before doClick runs, so double taps on
    // back or redeem do not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll' and method 'onClick'");
    target.llAll = finder.castView(view, R.id.ll_all, "field 'llAll'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_daoqi_time, "field 'tvDaoqiTime'");
    target.tvDaoqiTime = finder.castView(view, R.id.tv_daoqi_time, "field 'tvDaoqiTime'");
    view = finder.findRequiredView(source, R.id.ll_time, "field 'llTime' and method 'onClick'");
    target.llTime = finder.castView(view, R.id.ll_time, "field 'llTime'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // list_ticket has to be a RecyclerView and rotate_header_list_view_frame a
    // PtrClassicFrameLayout, matching the declared field types.
    view = finder.findRequiredView(source, R.id.list_ticket, "field 'listTicket'");
    target.listTicket = finder.castView(view, R.id.list_ticket, "field 'listTicket'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    target.rotateHeaderListViewFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    view = finder.findRequiredView(source, R.id.img_jds, "field 'imgJds'");
    target.imgJds = finder.castView(view, R.id.img_jds, "field 'imgJds'");
    view = finder.findRequiredView(source, R.id.rel_goto_jd, "field 'relGotoJd' and method 'onClick'");
    target.relGotoJd = finder.castView(view, R.id.rel_goto_jd, "field 'relGotoJd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views and still hold
   * target.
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
