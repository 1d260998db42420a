/*
 * Fills the @Bind fields of AllClassifyAdapter.ViewHolder. bind looks up each required view by id
 * in the source and casts it to the field's type, and unbind clears the same four fields.
 * ButterKnife.bind(this, itemView) in the holder's constructor finds this class by its name, so
 * the name must track the holder's.
 */
package com.valrotro.yq.activitys.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrotro.yq.R;
import com.valrotro.yq.view.MyGridView;

public class AllClassifyAdapter$ViewHolder$$ViewBinder<T extends AllClassifyAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the field when the id is not in the inflated
    // row, so item_all_classify must contain all four ids.
    view = finder.findRequiredView(source, R.id.icon_img, "field 'iconImg'");
    target.iconImg = finder.castView(view, R.id.icon_img, "field 'iconImg'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lin_title, "field 'linTitle'");
    target.linTitle = finder.castView(view, R.id.lin_title, "field 'linTitle'");
    view = finder.findRequiredView(source, R.id.rec_classify, "field 'recClassify'");
    target.recClassify = finder.castView(view, R.id.rec_classify, "field 'recClassify'");
  }

  @Override
  public void unbind(T target) {
    target.iconImg = null;
    target.tvTitle = null;
    target.linTitle = null;
    target.recClassify = null;
  }
}
