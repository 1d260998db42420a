/*
 * Connects AttentionFragment's fields to the views of its layout and wires the login button's
 * click to the fragment's onClick; unbind nulls the five fields again. Unlike AllFragment, the
 * pull-to-refresh frame is also bound here.
 */
package com.valrotro.yq.activitys.findout.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;

public class AttentionFragment$$ViewBinder<T extends AttentionFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_findout_all, "field 'lvFindoutAll'");
    target.lvFindoutAll = finder.castView(view, R.id.lv_findout_all, "field 'lvFindoutAll'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    target.rotateHeaderListViewFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    // The description names both the field and the method, so a missing id reports both uses.
    view = finder.findRequiredView(source, R.id.bt_sumbilt, "field 'btSumbilt' and method 'onClick'");
    target.btSumbilt = finder.castView(view, R.id.bt_sumbilt, "field 'btSumbilt'");
    // The listener is attached before view is reused for the next lookup.
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs, so
    // rapid repeat taps start the login screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.lin_hint_login, "field 'linHintLogin'");
    target.linHintLogin = finder.castView(view, R.id.lin_hint_login, "field 'linHintLogin'");
    view = finder.findRequiredView(source, R.id.lin_hint_content, "field 'linHintContent'");
    target.linHintContent = finder.castView(view, R.id.lin_hint_content, "field 'linHintContent'");
  }

  @Override
  public void unbind(T target) {
    // Called through ButterKnife.unbind in the fragment's onDestroyView, after which these views
    // must not be used.
    target.lvFindoutAll = null;
    target.rotateHeaderListViewFrame = null;
    target.btSumbilt = null;
    target.linHintLogin = null;
    target.linHintContent = null;
  }
}
