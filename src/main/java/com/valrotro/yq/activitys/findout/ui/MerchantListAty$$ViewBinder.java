/*
 * Connects the merchant search screen's five fields to views in its layout and routes taps on the
 * back icon and the search label to the screen's onClick, passing the tapped view. bind needs the
 * layout already inflated; unbind later clears all five fields.
 */
package com.valrotro.yq.activitys.findout.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class MerchantListAty$$ViewBinder<T extends MerchantListAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_left_top, "field 'tvLeftTop' and method 'onClick'");
    target.tvLeftTop = finder.castView(view, R.id.tv_left_top, "field 'tvLeftTop'");
    // Both listeners forward the tapped view, which onClick switches on by id; the debouncing base
    // class ignores a tap that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_query, "field 'editQuery'");
    target.editQuery = finder.castView(view, R.id.edit_query, "field 'editQuery'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_mercharnt_list, "field 'lvMercharntList'");
    target.lvMercharntList = finder.castView(view, R.id.lv_mercharnt_list, "field 'lvMercharntList'");
    // The pull-to-refresh frame is bound like any other view; its handlers are attached by the
    // screen after binding.
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    target.rotateHeaderListViewFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the views; the click listeners remain set on the views
    // themselves.
    target.tvLeftTop = null;
    target.editQuery = null;
    target.tvSearch = null;
    target.lvMercharntList = null;
    target.rotateHeaderListViewFrame = null;
  }
}
