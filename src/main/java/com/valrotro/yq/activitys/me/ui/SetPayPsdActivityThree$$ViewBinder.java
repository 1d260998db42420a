/*
 * Finds the five views of a SetPayPsdActivityThree by id and assigns each one, cast to its field's
 * type, to the target. This includes the SecurityCodeView6 used to re-enter the password. No click
 * listeners are set here. unbind sets all five fields to null.
 */
package com.valrotro.yq.activitys.me.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrotro.yq.R;
import com.valrotro.yq.view.SecurityCodeView6;

public class SetPayPsdActivityThree$$ViewBinder<T extends SetPayPsdActivityThree> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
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
    // castView converts the found view to SecurityCodeView6, the declared type of
    // editSecurityCode.
    target.editSecurityCode = finder.castView(view, R.id.edit_security_code, "field 'editSecurityCode'");
  }

  @Override
  public void unbind(T target) {
    // Clears each field that bind assigned.
    target.imageTitleTopReturn = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.tvPhoneNumber = null;
    target.editSecurityCode = null;
  }
}
