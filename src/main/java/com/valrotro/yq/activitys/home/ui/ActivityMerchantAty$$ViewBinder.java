/*
 * Binds six views of ActivityMerchantAty for ButterKnife. bind finds each id in source and casts
 * it into the target field of the same name, and unbind sets all six back to null. No click
 * listener is attached, so the return view gets no handler from here. Each findRequiredView fails
 * with the quoted field description when its id is missing, so the layout must contain every id
 * listed.
 */
package com.valrotro.yq.activitys.home.ui;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrotro.yq.R;

public class ActivityMerchantAty$$ViewBinder<T extends ActivityMerchantAty> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight'");
    target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    view = finder.findRequiredView(source, R.id.tv_mercharnt, "field 'tvMercharnt'");
    target.tvMercharnt = finder.castView(view, R.id.tv_mercharnt, "field 'tvMercharnt'");
    view = finder.findRequiredView(source, R.id.lv_mercharnt_dataile, "field 'lvMercharntDataile'");
    target.lvMercharntDataile = finder.castView(view, R.id.lv_mercharnt_dataile, "field 'lvMercharntDataile'");
    view = finder.findRequiredView(source, R.id.rel_title, "field 'relTitle'");
    target.relTitle = finder.castView(view, R.id.rel_title, "field 'relTitle'");
  }

  /**
   * unbind only clears the target's references and does not touch the views themselves, so calling
   * it again has no further effect.
   */
  @Override public void unbind(T target) {
    target.imageTitleTopReturn = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.tvMercharnt = null;
    target.lvMercharntDataile = null;
    target.relTitle = null;
  }
}
