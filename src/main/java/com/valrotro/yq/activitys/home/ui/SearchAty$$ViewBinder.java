/*
 * Connects SearchAty's layout views to its fields, and forwards clicks on three of them to
 * target.onClick: the back icon, the search text and the clear-history button. bind looks up and
 * casts each id in turn, and unbind nulls the same eight fields.
 */
package com.valrotro.yq.activitys.home.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class SearchAty$$ViewBinder<T extends SearchAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw, with the quoted text naming the field and method
    // being bound.
    view = finder.findRequiredView(source, R.id.tv_left_top, "field 'tvLeftTop' and method 'onClick'");
    target.tvLeftTop = finder.castView(view, R.id.tv_left_top, "field 'tvLeftTop'");
    // Each listener passes the view itself so onClick can branch on its id;
    // DebouncingOnClickListener drops a repeat click that comes before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_query, "field 'editQuery'");
    target.editQuery = finder.castView(view, R.id.edit_query, "field 'editQuery'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lv_history, "field 'lvHistory'");
    target.lvHistory = finder.castView(view, R.id.lv_history, "field 'lvHistory'");
    view = finder.findRequiredView(source, R.id.bt_sumbilt, "field 'btSumbilt' and method 'onClick'");
    target.btSumbilt = finder.castView(view, R.id.bt_sumbilt, "field 'btSumbilt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_cancle, "field 'linCancle'");
    target.linCancle = finder.castView(view, R.id.lin_cancle, "field 'linCancle'");
    view = finder.findRequiredView(source, R.id.search_listview, "field 'searchListview'");
    target.searchListview = finder.castView(view, R.id.search_listview, "field 'searchListview'");
    // The pull-to-refresh frame is bound last; SearchAty's setUpView uses this field, so it relies
    // on bind having run.
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    target.rotateHeaderListViewFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
  }

  @Override
  public void unbind(T target) {
    // Listeners set in bind stay on the views; only the fields are cleared.
    target.tvLeftTop = null;
    target.editQuery = null;
    target.tvSearch = null;
    target.lvHistory = null;
    target.btSumbilt = null;
    target.linCancle = null;
    target.searchListview = null;
    target.rotateHeaderListViewFrame = null;
  }
}
