/*
 * Finds the four views of a SecurityCheckActivity by id and assigns each one, cast to its field's
 * type, to the target. No listeners are attached here. unbind sets all four fields back to null.
 */
package com.valrotro.yq.activitys.me.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrotro.yq.R;

public class SecurityCheckActivity$$ViewBinder<T extends SecurityCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight'");
    target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    view = finder.findRequiredView(source, R.id.icon_security_check, "field 'iconSecurityCheck'");
    // castView converts the found view to the ImageView type of iconSecurityCheck.
    target.iconSecurityCheck = finder.castView(view, R.id.icon_security_check, "field 'iconSecurityCheck'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind set.
    target.imageTitleTopReturn = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.iconSecurityCheck = null;
  }
}
