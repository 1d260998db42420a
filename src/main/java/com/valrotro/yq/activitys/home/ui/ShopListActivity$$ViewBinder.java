/*
 * Copies views from a layout into the matching fields of a ShopListActivity, and clears those
 * fields again. bind finds each view by its id in source, casts it where the field needs a
 * narrower type, and stores it on the target. The three title-bar views also get a click listener
 * that forwards to target.onClick. unbind sets the same thirteen fields back to null, so the
 * activity stops holding views once they are released.
 */
package com.valrotro.yq.activitys.home.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;

public class ShopListActivity$$ViewBinder<T extends com.valrotro.yq.activitys.home.ui.ShopListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when no view with this id exists, so every listed id must be in the
    // inflated layout. londing and viewFen are plain View fields, so they are stored without
    // castView.
    view = finder.findRequiredView(source, R.id.londing, "field 'londing'");
    target.londing = view;
    view = finder.findRequiredView(source, R.id.img_refresh, "field 'imgRefresh'");
    target.imgRefresh = finder.castView(view, R.id.img_refresh, "field 'imgRefresh'");
    // The description names both the field and the click method, so a lookup failure message
    // points at both bindings.
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn' and method 'onClick'");
    target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs. All three title
    // views share target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle' and method 'onClick'");
    target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight' and method 'onClick'");
    target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.grid_classfiy, "field 'gridClassfiy'");
    target.gridClassfiy = finder.castView(view, R.id.grid_classfiy, "field 'gridClassfiy'");
    view = finder.findRequiredView(source, R.id.view_fen, "field 'viewFen'");
    target.viewFen = view;
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.lv_normal_list, "field 'lvNormalList'");
    target.lvNormalList = finder.castView(view, R.id.lv_normal_list, "field 'lvNormalList'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    target.rotateHeaderListViewFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    // The filter container and the DropDownMenu are bound last, after the list views, and need no
    // listeners here.
    view = finder.findRequiredView(source, R.id.mFilterContentView, "field 'mFilterContentView'");
    target.mFilterContentView = finder.castView(view, R.id.mFilterContentView, "field 'mFilterContentView'");
    view = finder.findRequiredView(source, R.id.filterDropDownView, "field 'dropDownMenu'");
    target.dropDownMenu = finder.castView(view, R.id.filterDropDownView, "field 'dropDownMenu'");
  }

  /**
   * Clears exactly the fields that bind assigned. Any listeners already set on those views stay
   * attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.londing = null;
    target.imgRefresh = null;
    target.imageTitleTopReturn = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.gridClassfiy = null;
    target.viewFen = null;
    target.tvAddress = null;
    target.llEmpty = null;
    target.lvNormalList = null;
    target.rotateHeaderListViewFrame = null;
    target.mFilterContentView = null;
    target.dropDownMenu = null;
  }
}
