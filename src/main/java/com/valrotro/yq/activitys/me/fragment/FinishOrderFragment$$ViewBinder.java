/*
 * Wires FinishOrderFragment's three view fields to their views: bind looks each id up in the
 * inflated source, casts the view to the field's type and assigns it, and unbind sets the same
 * fields back to null. ButterKnife.bind and ButterKnife.unbind in the fragment drive these two
 * methods.
 */
package com.valrotro.yq.activitys.me.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.valrotro.yq.R;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class FinishOrderFragment$$ViewBinder<T extends FinishOrderFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, if the layout lacks this id, so a renamed
    // id fails at bind time rather than later.
    view = finder.findRequiredView(source, R.id.list_my_order, "field 'listMyOrder'");
    target.listMyOrder = finder.castView(view, R.id.list_my_order, "field 'listMyOrder'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frames, "field 'rotateHeaderListViewFrame'");
    target.rotateHeaderListViewFrame = finder.castView(view, R.id.rotate_header_list_view_frames, "field 'rotateHeaderListViewFrame'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
  }

  @Override public void unbind(T target) {
    target.listMyOrder = null;
    target.rotateHeaderListViewFrame = null;
    target.llEmpty = null;
  }
}
