/*
 * Wires a ResetPayPsdActivity's views to its fields through ButterKnife's Finder, and releases
 * them again in unbind. bind looks up each required view by id and casts it to the field's
 * declared type. For the three clickable views it also attaches a listener that forwards to
 * target.onViewClicked, which then picks the action by view id. unbind sets the same eight fields
 * to null, so the activity no longer holds the views.
 */
package com.valrotro.yq.activitys.me.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;

public class ResetPayPsdActivity$$ViewBinder<T extends ResetPayPsdActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached right after its view
    // is found and before the next lookup replaces it.
    View view;
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight'");
    target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    // The description names both the field and the click method, so an error for a missing view
    // points at both uses of the id.
    view = finder.findRequiredView(source, R.id.tv_reset_pay_psd, "field 'tvResetPayPsd' and method 'onViewClicked'");
    target.tvResetPayPsd = finder.castView(view, R.id.tv_reset_pay_psd, "field 'tvResetPayPsd'");
    // ButterKnife's debouncing listener runs doClick only for the first of clicks that arrive in
    // quick succession, so a double tap opens one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.ll_phone_number, "field 'llPhoneNumber' and method 'onViewClicked'");
    target.llPhoneNumber = finder.castView(view, R.id.ll_phone_number, "field 'llPhoneNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_password, "field 'tvPassword'");
    target.tvPassword = finder.castView(view, R.id.tv_password, "field 'tvPassword'");
    view = finder.findRequiredView(source, R.id.ll_password, "field 'llPassword' and method 'onViewClicked'");
    target.llPassword = finder.castView(view, R.id.ll_password, "field 'llPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clears every field that bind set, in the same order.
    target.imageTitleTopReturn = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.tvResetPayPsd = null;
    target.tvPhoneNumber = null;
    target.llPhoneNumber = null;
    target.tvPassword = null;
    target.llPassword = null;
  }
}
