/*
 * Connects the address screen's header text views, the region text, the detail-address field and
 * the save button to the activity's fields. The region text and the save button also get click
 * listeners that call the activity's single onViewClicked(View). unbind clears the same six fields
 * again.
 */
package com.valrotro.yq.activitys.me.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.elbedor.ui.view.FancyButton;

import com.valrotro.yq.R;

public class AddReciveAddressActivity$$ViewBinder<T extends com.valrotro.yq.activitys.me.ui.AddReciveAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once if the layout lacks this id, and castView checks that the
    // view has the field's type, so layout and field must agree.
    view = (View) finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    target.imageTitleTopReturn = (TextView) finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    view = (View) finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    target.textTitleTopTitle = (TextView) finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    view = (View) finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight'");
    target.textTitleTopRight = (TextView) finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    // The region text and the save button share one handler, which tells them apart by view id.
    view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // DebouncingOnClickListener ignores taps that repeat too quickly, so one press cannot start
    // two pickers or two save requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.edt_detail_address, "field 'edtDetailAddress'");
    target.edtDetailAddress = (EditText) finder.castView(view, R.id.edt_detail_address, "field 'edtDetailAddress'");
    view = (View) finder.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = (FancyButton) finder.castView(view, R.id.tv_save, "field 'tvSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.imageTitleTopReturn = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.tvAddress = null;
    target.edtDetailAddress = null;
    target.tvSave = null;
  }
}
