/*
 * Wires the five view fields of the second pay-password screen to layout views by resource id, and
 * clears them again on unbind. bind looks up each id with findRequiredView, which fails with the
 * quoted field description if the view is absent. castView then converts the view to the field's
 * declared type. unbind nulls the same fields so the activity no longer holds its views.
 */
package com.valrotro.yq.activitys.me.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrotro.yq.R;
import com.valrotro.yq.view.SecurityCodeView6;

public class SetPayPsdActivityTwo$$ViewBinder<T extends SetPayPsdActivityTwo> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs when ButterKnife.bind(this) is called in onCreate, after setContentView has inflated the
   * layout that holds these ids.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight'");
    target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.edit_security_code, "field 'editSecurityCode'");
    target.editSecurityCode = finder.castView(view, R.id.edit_security_code, "field 'editSecurityCode'");
  }

  /**
   * Clears every field assigned in bind, so the two lists must change together.
   */
  @Override
  public void unbind(T target) {
    target.imageTitleTopReturn = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.tvPhoneNumber = null;
    target.editSecurityCode = null;
  }
}
