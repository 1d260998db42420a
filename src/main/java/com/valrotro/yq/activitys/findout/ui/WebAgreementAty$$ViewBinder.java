/*
 * Assigns WebAgreementAty's five annotated view fields from its layout by ID, and clears them
 * again on unbind; no click listeners are attached here.
 */
package com.valrotro.yq.activitys.findout.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrotro.yq.R;

public class WebAgreementAty$$ViewBinder<T extends WebAgreementAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the ID is absent, and castView checks
    // the view against the field's declared type.
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose'");
    target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight'");
    target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override
  public void unbind(T target) {
    // Setting each field to null drops the activity's references to its views once unbinding
    // happens.
    target.imageTitleTopReturn = null;
    target.tvClose = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.webView = null;
  }
}
