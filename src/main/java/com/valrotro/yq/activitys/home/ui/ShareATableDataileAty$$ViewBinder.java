/*
 * Assigns ShareATableDataileAty's twelve view fields from its layout and routes clicks on the back
 * image, the agreement text and the submit button to the activity's onClick. Each lookup is
 * required, so a missing id, or a view of the wrong type, throws with the quoted field name when
 * the activity calls ButterKnife.bind. unbind sets the same twelve fields back to null.
 */
package com.valrotro.yq.activitys.home.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;

public class ShareATableDataileAty$$ViewBinder<T extends ShareATableDataileAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Because this one local is shared, each setOnClickListener acts on the view found just before
    // it; moving a registration would attach it to a different view.
    View view;
    view = finder.findRequiredView(source, R.id.datailed_back, "field 'datailedBack' and method 'onClick'");
    target.datailedBack = finder.castView(view, R.id.datailed_back, "field 'datailedBack'");
    // A second tap on the back image that arrives before the first has been handled is dropped
    // rather than passed to onClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_datailed_time, "field 'tvDatailedTime'");
    target.tvDatailedTime = finder.castView(view, R.id.tv_datailed_time, "field 'tvDatailedTime'");
    view = finder.findRequiredView(source, R.id.tv_datailed_title, "field 'tvDatailedTitle'");
    target.tvDatailedTitle = finder.castView(view, R.id.tv_datailed_title, "field 'tvDatailedTitle'");
    view = finder.findRequiredView(source, R.id.tv_property1, "field 'tvProperty1'");
    target.tvProperty1 = finder.castView(view, R.id.tv_property1, "field 'tvProperty1'");
    view = finder.findRequiredView(source, R.id.tv_property2, "field 'tvProperty2'");
    target.tvProperty2 = finder.castView(view, R.id.tv_property2, "field 'tvProperty2'");
    view = finder.findRequiredView(source, R.id.tv_property3, "field 'tvProperty3'");
    target.tvProperty3 = finder.castView(view, R.id.tv_property3, "field 'tvProperty3'");
    view = finder.findRequiredView(source, R.id.tv_property4, "field 'tvProperty4'");
    target.tvProperty4 = finder.castView(view, R.id.tv_property4, "field 'tvProperty4'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // The recycler is stored bare, without a layout manager or adapter; the activity supplies both
    // after bind returns.
    view = finder.findRequiredView(source, R.id.rec_datailed_user, "field 'recDatailedUser'");
    target.recDatailedUser = finder.castView(view, R.id.rec_datailed_user, "field 'recDatailedUser'");
    view = finder.findRequiredView(source, R.id.img_p_datailed, "field 'imgPDatailed'");
    target.imgPDatailed = finder.castView(view, R.id.img_p_datailed, "field 'imgPDatailed'");
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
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

  /**
   * Only the fields are cleared; the three click listeners stay attached to their views.
   */
  @Override
  public void unbind(T target) {
    target.datailedBack = null;
    target.tvDatailedTime = null;
    target.tvDatailedTitle = null;
    target.tvProperty1 = null;
    target.tvProperty2 = null;
    target.tvProperty3 = null;
    target.tvProperty4 = null;
    target.tvAddress = null;
    target.recDatailedUser = null;
    target.imgPDatailed = null;
    target.tvAgreement = null;
    target.btSumbilt = null;
  }
}
