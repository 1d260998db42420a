/*
 * Connects each view field of HomeListRecAdapter.ViewHolder to the view with the matching id under
 * the given source, and clears those fields again. bind looks up every id with findRequiredView,
 * then castView assigns the view to the field of the declared type. unbind sets the same twelve
 * fields back to null. Each quoted field name is only a description that ButterKnife reports on
 * failure, so it must stay in step with the field beside it. Adding a view to the holder needs a
 * find/cast pair here and a matching null in unbind.
 */
package com.valrotro.yq.activitys.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrotro.yq.R;
import com.valrotro.yq.view.RatingBar;

public class HomeListRecAdapter$ViewHolder$$ViewBinder<T extends HomeListRecAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Ids are looked up and cast in the order the fields are declared. If a view is missing or of
   * the wrong type, ButterKnife raises an error at that field, and the fields after it stay
   * unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.icon_merchanrt, "field 'iconMerchanrt'");
    target.iconMerchanrt = finder.castView(view, R.id.icon_merchanrt, "field 'iconMerchanrt'");
    view = finder.findRequiredView(source, R.id.tv_merchanrt_name, "field 'tvMerchanrtName'");
    target.tvMerchanrtName = finder.castView(view, R.id.tv_merchanrt_name, "field 'tvMerchanrtName'");
    view = finder.findRequiredView(source, R.id.tv_merchanrt_type, "field 'tvMerchanrtType'");
    target.tvMerchanrtType = finder.castView(view, R.id.tv_merchanrt_type, "field 'tvMerchanrtType'");
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tvZan'");
    target.tvZan = finder.castView(view, R.id.tv_zan, "field 'tvZan'");
    view = finder.findRequiredView(source, R.id.rar_item_star, "field 'rarItemStar'");
    target.rarItemStar = finder.castView(view, R.id.rar_item_star, "field 'rarItemStar'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_inders, "field 'tvInders'");
    target.tvInders = finder.castView(view, R.id.tv_inders, "field 'tvInders'");
    view = finder.findRequiredView(source, R.id.tv_hui_content, "field 'tvHuiContent'");
    target.tvHuiContent = finder.castView(view, R.id.tv_hui_content, "field 'tvHuiContent'");
    view = finder.findRequiredView(source, R.id.tv_pin_content, "field 'tvPinContent'");
    target.tvPinContent = finder.castView(view, R.id.tv_pin_content, "field 'tvPinContent'");
    view = finder.findRequiredView(source, R.id.lin_hui, "field 'linHui'");
    target.linHui = finder.castView(view, R.id.lin_hui, "field 'linHui'");
    view = finder.findRequiredView(source, R.id.lin_pin, "field 'linPin'");
    target.linPin = finder.castView(view, R.id.lin_pin, "field 'linPin'");
  }

  /**
   * Drops the holder's view references, so every field stays null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.iconMerchanrt = null;
    target.tvMerchanrtName = null;
    target.tvMerchanrtType = null;
    target.tvZan = null;
    target.rarItemStar = null;
    target.tvMoney = null;
    target.tvAddress = null;
    target.tvInders = null;
    target.tvHuiContent = null;
    target.tvPinContent = null;
    target.linHui = null;
    target.linPin = null;
  }
}
