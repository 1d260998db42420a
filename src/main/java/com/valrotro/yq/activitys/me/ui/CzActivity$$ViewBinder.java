/*
 * Fills CzActivity's view fields from the layout and routes taps on the exchange button to its
 * onViewClicked method. bind looks up each view by id and casts it to the field's type; unbind
 * sets the same five fields back to null.
 */
package com.valrotro.yq.activitys.me.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;

public class CzActivity$$ViewBinder<T extends CzActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight'");
    target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    view = finder.findRequiredView(source, R.id.edt_exchange_code, "field 'edtExchangeCode'");
    target.edtExchangeCode = finder.castView(view, R.id.edt_exchange_code, "field 'edtExchangeCode'");
    // The exchange button is both stored in tvExchange and given a click listener, so this one
    // lookup serves the field and the handler.
    view = finder.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'onViewClicked'");
    target.tvExchange = finder.castView(view, R.id.tv_exchange, "field 'tvExchange'");
    // Rapid repeat taps are filtered by the debouncing listener before onViewClicked runs, which
    // limits duplicate recharge requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  /**
   * Clearing the fields lets the activity drop its view references; a field read after unbind will
   * be null.
   */
  @Override public void unbind(T target) {
    target.imageTitleTopReturn = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.edtExchangeCode = null;
    target.tvExchange = null;
  }
}
