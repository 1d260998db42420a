/*
 * Connects each view field of PayDiscountCouponAty to its layout view and sends clicks to the
 * activity's onClick. bind looks up each view by id and casts it to the field's type.
 * findRequiredView takes a description that ButterKnife puts in its error when the view is
 * missing. Debouncing click listeners go on the return button and on the two layouts lin_qr_code
 * and lin_ye. unbind nulls the same thirteen fields, so the activity stops holding the views.
 */
package com.valrotro.yq.activitys.findout.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.elbedor.ui.view.CircleImageView;

import com.valrotro.yq.R;

public class PayDiscountCouponAty$$ViewBinder<T extends PayDiscountCouponAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Must run after the content view is set, since every lookup is required and fails on an id the
   * layout lacks.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one local view is reused for every lookup, so each listener is attached right after its
    // own lookup and before view is reassigned.
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn' and method 'onClick'");
    target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    // DebouncingOnClickListener ignores a click that comes right after another, so a quick double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight'");
    target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    view = finder.findRequiredView(source, R.id.img_pay, "field 'imgPay'");
    target.imgPay = finder.castView(view, R.id.img_pay, "field 'imgPay'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_money_full, "field 'tvMoneyFull'");
    target.tvMoneyFull = finder.castView(view, R.id.tv_money_full, "field 'tvMoneyFull'");
    view = finder.findRequiredView(source, R.id.img_bar_code, "field 'imgBarCode'");
    target.imgBarCode = finder.castView(view, R.id.img_bar_code, "field 'imgBarCode'");
    view = finder.findRequiredView(source, R.id.img_code_two, "field 'imgCodeTwo'");
    target.imgCodeTwo = finder.castView(view, R.id.img_code_two, "field 'imgCodeTwo'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.lin_qr_code, "field 'linQrCode' and method 'onClick'");
    target.linQrCode = finder.castView(view, R.id.lin_qr_code, "field 'linQrCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_ye, "field 'linYe' and method 'onClick'");
    target.linYe = finder.castView(view, R.id.lin_ye, "field 'linYe'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.lin_title, "field 'linTitle'");
    target.linTitle = finder.castView(view, R.id.lin_title, "field 'linTitle'");
  }

  /**
   * Clears every field that bind set. Listeners stay on the views, but the views are no longer
   * reachable from the activity.
   */
  @Override public void unbind(T target) {
    target.imageTitleTopReturn = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.imgPay = null;
    target.tvMoney = null;
    target.tvMoneyFull = null;
    target.imgBarCode = null;
    target.imgCodeTwo = null;
    target.tvTime = null;
    target.linQrCode = null;
    target.linYe = null;
    target.tvTitle = null;
    target.linTitle = null;
  }
}
