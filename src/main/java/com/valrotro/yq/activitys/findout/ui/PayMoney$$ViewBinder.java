/*
 * Binds the PayMoney screen's views for ButterKnife. bind looks up each required view by resource
 * id in the source, casts it into the matching field on the target, and for the nine clickable ids
 * attaches a listener that forwards the click to the target's single onClick(View). unbind sets
 * the same fields back to null. The two methods must stay in step with each other and with
 * PayMoney's field types: a field assigned in bind should be cleared in unbind, and castView must
 * be able to cast each view to its field's declared type.
 */
package com.valrotro.yq.activitys.findout.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.valrotro.yq.R;

public class PayMoney$$ViewBinder<T extends com.valrotro.yq.activitys.findout.ui.PayMoney> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when the id is missing from the source's layout, so binding needs
   * every one of these ids to exist. The quoted description is used only in that error message and
   * names the field, plus the method when a listener is attached.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup serves both the field and the click listener, which is why this description names
    // both the field and onClick.
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn' and method 'onClick'");
    target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    // DebouncingOnClickListener suppresses rapid repeat clicks across the bound views. It then
    // passes the clicked view on, so PayMoney.onClick can tell the nine sources apart by view id.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // View-only fields get no listener. The local view variable is reused for each lookup, so the
    // assignment to the field must come before the next findRequiredView.
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight'");
    target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    view = finder.findRequiredView(source, R.id.img_zfb, "field 'imgZfb'");
    target.imgZfb = finder.castView(view, R.id.img_zfb, "field 'imgZfb'");
    view = finder.findRequiredView(source, R.id.img_select_zfb, "field 'imgSelectZfb'");
    target.imgSelectZfb = finder.castView(view, R.id.img_select_zfb, "field 'imgSelectZfb'");
    // Each rel_* payment row is the clickable part. Its img_* and img_select_* children are bound
    // only as fields, which PayMoney toggles after the row is tapped.
    view = finder.findRequiredView(source, R.id.rel_zfb, "field 'relZfb' and method 'onClick'");
    target.relZfb = finder.castView(view, R.id.rel_zfb, "field 'relZfb'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_wx, "field 'imgWx'");
    target.imgWx = finder.castView(view, R.id.img_wx, "field 'imgWx'");
    view = finder.findRequiredView(source, R.id.img_select_wx, "field 'imgSelectWx'");
    target.imgSelectWx = finder.castView(view, R.id.img_select_wx, "field 'imgSelectWx'");
    view = finder.findRequiredView(source, R.id.rel_wx, "field 'relWx' and method 'onClick'");
    target.relWx = finder.castView(view, R.id.rel_wx, "field 'relWx'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_jd, "field 'imgJd'");
    target.imgJd = finder.castView(view, R.id.img_jd, "field 'imgJd'");
    view = finder.findRequiredView(source, R.id.img_select_jd, "field 'imgSelectJd'");
    target.imgSelectJd = finder.castView(view, R.id.img_select_jd, "field 'imgSelectJd'");
    view = finder.findRequiredView(source, R.id.rel_jd, "field 'relJd' and method 'onClick'");
    target.relJd = finder.castView(view, R.id.rel_jd, "field 'relJd'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.hint_down, "field 'hintDown'");
    target.hintDown = finder.castView(view, R.id.hint_down, "field 'hintDown'");
    view = finder.findRequiredView(source, R.id.img_yl, "field 'imgYl'");
    target.imgYl = finder.castView(view, R.id.img_yl, "field 'imgYl'");
    view = finder.findRequiredView(source, R.id.img_select_yl, "field 'imgSelectYl'");
    target.imgSelectYl = finder.castView(view, R.id.img_select_yl, "field 'imgSelectYl'");
    view = finder.findRequiredView(source, R.id.rel_yl, "field 'relYl' and method 'onClick'");
    target.relYl = finder.castView(view, R.id.rel_yl, "field 'relYl'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_ye, "field 'imgYe'");
    target.imgYe = finder.castView(view, R.id.img_ye, "field 'imgYe'");
    view = finder.findRequiredView(source, R.id.img_select_ye, "field 'imgSelectYe'");
    target.imgSelectYe = finder.castView(view, R.id.img_select_ye, "field 'imgSelectYe'");
    view = finder.findRequiredView(source, R.id.rel_ye, "field 'relYe' and method 'onClick'");
    target.relYe = finder.castView(view, R.id.rel_ye, "field 'relYe'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_sumbilt, "field 'btSumbilt' and method 'onClick'");
    target.btSumbilt = finder.castView(view, R.id.bt_sumbilt, "field 'btSumbilt'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // etMoney must be castable to the EditText type declared in PayMoney, and tvMomey to TextView.
    // Otherwise castView fails and reports the quoted field name.
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = finder.castView(view, R.id.et_money, "field 'etMoney'");
    view = finder.findRequiredView(source, R.id.tv_momey, "field 'tvMomey'");
    target.tvMomey = finder.castView(view, R.id.tv_momey, "field 'tvMomey'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon' and method 'onClick'");
    target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money_b, "field 'tvMoneyB'");
    target.tvMoneyB = finder.castView(view, R.id.tv_money_b, "field 'tvMoneyB'");
    view = finder.findRequiredView(source, R.id.lin_down, "field 'linDown' and method 'onClick'");
    target.linDown = finder.castView(view, R.id.lin_down, "field 'linDown'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_coupon, "field 'linCoupon'");
    target.linCoupon = finder.castView(view, R.id.lin_coupon, "field 'linCoupon'");
  }

  /**
   * Clears every field that bind set, in the same order, so the target stops holding view
   * references. The click listeners stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.imageTitleTopReturn = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.imgZfb = null;
    target.imgSelectZfb = null;
    target.relZfb = null;
    target.imgWx = null;
    target.imgSelectWx = null;
    target.relWx = null;
    target.imgJd = null;
    target.imgSelectJd = null;
    target.relJd = null;
    target.hintDown = null;
    target.imgYl = null;
    target.imgSelectYl = null;
    target.relYl = null;
    target.imgYe = null;
    target.imgSelectYe = null;
    target.relYe = null;
    target.btSumbilt = null;
    target.etMoney = null;
    target.tvMomey = null;
    target.tvCoupon = null;
    target.tvMoneyB = null;
    target.linDown = null;
    target.linCoupon = null;
  }
}
