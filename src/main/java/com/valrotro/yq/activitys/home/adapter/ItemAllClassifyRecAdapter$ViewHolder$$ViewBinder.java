/*
 * Connects the tvName and imgOpen fields of ItemAllClassifyRecAdapter.ViewHolder to the views with
 * matching ids, and unbind sets both back to null. Each quoted name is only the description
 * ButterKnife reports if that view is missing or has the wrong type.
 */
package com.valrotro.yq.activitys.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrotro.yq.R;

public class ItemAllClassifyRecAdapter$ViewHolder$$ViewBinder<T extends ItemAllClassifyRecAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.img_open, "field 'imgOpen'");
    target.imgOpen = finder.castView(view, R.id.img_open, "field 'imgOpen'");
  }

  @Override public void unbind(T target) {
    target.tvName = null;
    target.imgOpen = null;
  }
}
