/*
 * Assigns SendActiveFragment's list, pull-to-refresh container and empty view from the inflated
 * source by id, casting each to its field type; unbind clears the same three fields. The
 * fragment's ButterKnife.bind and ButterKnife.unbind calls invoke these methods.
 */
package com.valrotro.yq.activitys.me.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.valrotro.yq.R;
import com.zhy.autolayout.AutoLinearLayout;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SendActiveFragment$$ViewBinder<T extends SendActiveFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Throws, naming the quoted field, when the layout has no list_send_active view.
    view = finder.findRequiredView(source, R.id.list_send_active, "field 'listSendActive'");
    target.listSendActive = finder.castView(view, R.id.list_send_active, "field 'listSendActive'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    target.rotateHeaderListViewFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
  }

  @Override public void unbind(T target) {
    target.listSendActive = null;
    target.rotateHeaderListViewFrame = null;
    target.llEmpty = null;
  }
}
