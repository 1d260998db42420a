/*
 * Wires an OrderDetailActivity to its layout. bind looks up each of nineteen required views by id,
 * casts it to the type of the matching field and stores it, and unbind sets those same fields back
 * to null. Clicks on the shop row, the review row and the call icon are all forwarded to the
 * single onViewClicked, which tells them apart by view id.
 */
package com.valrotro.yq.activitys.me.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The return view is only stored here; no click handler is attached to it.
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight'");
    target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.tv_shop_condition, "field 'tvShopCondition'");
    target.tvShopCondition = finder.castView(view, R.id.tv_shop_condition, "field 'tvShopCondition'");
    // Each clickable view gets its own debouncing listener, but all three call the same method
    // with the tapped view. Adding another clickable id therefore also means handling it in
    // onViewClicked's switch.
    view = finder.findRequiredView(source, R.id.ll_shop, "field 'llShop' and method 'onViewClicked'");
    // castView throws an exception naming the field if the view's runtime type does not fit the
    // field, so changing a widget's type in the layout shows up at bind time.
    target.llShop = finder.castView(view, R.id.ll_shop, "field 'llShop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // starPf is cast to the app's own RatingBar, the type the activity declares, not the platform
    // widget.
    view = finder.findRequiredView(source, R.id.star_pf, "field 'starPf'");
    target.starPf = finder.castView(view, R.id.star_pf, "field 'starPf'");
    view = finder.findRequiredView(source, R.id.ll_go_to_pj, "field 'llGoToPj' and method 'onViewClicked'");
    target.llGoToPj = finder.castView(view, R.id.ll_go_to_pj, "field 'llGoToPj'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.img_call, "field 'imgCall' and method 'onViewClicked'");
    target.imgCall = finder.castView(view, R.id.img_call, "field 'imgCall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to tvPayMoney the views are plain text fields filled by the activity's network
    // callback; none of them has a click handler.
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_buy_name, "field 'tvBuyName'");
    target.tvBuyName = finder.castView(view, R.id.tv_buy_name, "field 'tvBuyName'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_pay_style, "field 'tvPayStyle'");
    target.tvPayStyle = finder.castView(view, R.id.tv_pay_style, "field 'tvPayStyle'");
    view = finder.findRequiredView(source, R.id.tv_all_money, "field 'tvAllMoney'");
    target.tvAllMoney = finder.castView(view, R.id.tv_all_money, "field 'tvAllMoney'");
    view = finder.findRequiredView(source, R.id.tv_youhui, "field 'tvYouhui'");
    target.tvYouhui = finder.castView(view, R.id.tv_youhui, "field 'tvYouhui'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    // imgHeader is bound last even though the activity declares it fourth; each lookup is
    // independent, so the order here has no effect.
    view = finder.findRequiredView(source, R.id.img_header, "field 'imgHeader'");
    target.imgHeader = finder.castView(view, R.id.img_header, "field 'imgHeader'");
  }

  /**
   * Only the field references are cleared; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.imageTitleTopReturn = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.tvShopName = null;
    target.tvShopCondition = null;
    target.llShop = null;
    target.starPf = null;
    target.llGoToPj = null;
    target.tvAddress = null;
    target.imgCall = null;
    target.tvOrderNumber = null;
    target.tvBuyName = null;
    target.tvTime = null;
    target.tvNum = null;
    target.tvPayStyle = null;
    target.tvAllMoney = null;
    target.tvYouhui = null;
    target.tvPayMoney = null;
    target.imgHeader = null;
  }
}
