/*
 * Connects the share-a-table screen's layout views to AddShareATableAty's fields, and sends clicks
 * on four of them to its onClick: the return icon, the payment choice, the activity time and the
 * submit button. bind looks up each id in the source, casts the view into the matching field and,
 * for those four, installs a listener that passes the clicked view to target.onClick. unbind then
 * sets the same fourteen fields back to null. bind expects every id to be present in the layout
 * already set on the source.
 */
package com.valrotro.yq.activitys.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;

public class AddShareATableAty$$ViewBinder<T extends AddShareATableAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field and
    // method being bound so the error points at it; the same view is reused for the listener right
    // after.
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn' and method 'onClick'");
    target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap reaches onClick once; onClick then tells the four views apart
    // by id.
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
    view = finder.findRequiredView(source, R.id.tv_add_merchart_name, "field 'tvAddMerchartName'");
    target.tvAddMerchartName = finder.castView(view, R.id.tv_add_merchart_name, "field 'tvAddMerchartName'");
    view = finder.findRequiredView(source, R.id.tv_add_merchart_data, "field 'tvAddMerchartData'");
    target.tvAddMerchartData = finder.castView(view, R.id.tv_add_merchart_data, "field 'tvAddMerchartData'");
    view = finder.findRequiredView(source, R.id.et_add_p, "field 'etAddP'");
    target.etAddP = finder.castView(view, R.id.et_add_p, "field 'etAddP'");
    view = finder.findRequiredView(source, R.id.img_next, "field 'imgNext'");
    target.imgNext = finder.castView(view, R.id.img_next, "field 'imgNext'");
    // The field name tvPNumberO differs from the id tv_p_number_of_participants; binding goes by
    // the id, so renaming the field means changing this assignment, the unbind line and the
    // activity's declaration together.
    view = finder.findRequiredView(source, R.id.tv_p_number_of_participants, "field 'tvPNumberO'");
    target.tvPNumberO = finder.castView(view, R.id.tv_p_number_of_participants, "field 'tvPNumberO'");
    view = finder.findRequiredView(source, R.id.img_next1, "field 'imgNext1'");
    target.imgNext1 = finder.castView(view, R.id.img_next1, "field 'imgNext1'");
    view = finder.findRequiredView(source, R.id.tv_p_playment_mothoh, "field 'tvPPlaymentMothoh' and method 'onClick'");
    target.tvPPlaymentMothoh = finder.castView(view, R.id.tv_p_playment_mothoh, "field 'tvPPlaymentMothoh'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_next2, "field 'imgNext2'");
    target.imgNext2 = finder.castView(view, R.id.img_next2, "field 'imgNext2'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement'");
    target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
    view = finder.findRequiredView(source, R.id.tv_activity_time_hint, "field 'tvActivityTimeHint' and method 'onClick'");
    target.tvActivityTimeHint = finder.castView(view, R.id.tv_activity_time_hint, "field 'tvActivityTimeHint'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_sumbilt, "field 'btSumbilt' and method 'onClick'");
    target.btSumbilt = finder.castView(view, R.id.bt_sumbilt, "field 'btSumbilt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners set in bind stay on the views, so a view
    // that is still attached can still call target.onClick.
    target.imageTitleTopReturn = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.tvAddMerchartName = null;
    target.tvAddMerchartData = null;
    target.etAddP = null;
    target.imgNext = null;
    target.tvPNumberO = null;
    target.imgNext1 = null;
    target.tvPPlaymentMothoh = null;
    target.imgNext2 = null;
    target.tvAgreement = null;
    target.tvActivityTimeHint = null;
    target.btSumbilt = null;
  }
}
