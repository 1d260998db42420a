/*
 * Binds and clears recClassify, the only @Bind field of AllClassifyListAdapter.Holder.
 * ButterKnife.bind in the Holder constructor finds this class by name, and getView sets the
 * holder's other views.
 */
package com.valrotro.yq.activitys.home.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.valrotro.yq.R;
import com.valrotro.yq.view.MyGridView;

public class AllClassifyListAdapter$Holder$$ViewBinder<T extends AllClassifyListAdapter.Holder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rec_classify, "field 'recClassify'");
    target.recClassify = finder.castView(view, R.id.rec_classify, "field 'recClassify'");
  }

  @Override
  public void unbind(T target) {
    target.recClassify = null;
  }
}
