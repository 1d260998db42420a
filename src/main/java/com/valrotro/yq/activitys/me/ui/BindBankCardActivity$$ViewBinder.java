/*
 * Binds BindBankCardActivity's title views, its three input fields, the confirm and bank-name
 * views and the checkbox to its fields. The confirm and bank-name views share one handler,
 * onViewClicked, which is passed the clicked view and tells the two apart by id. Both listeners
 * drop rapid repeat clicks, and unbind clears all nine fields.
 */
package com.valrotro.yq.activitys.me.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;

public class BindBankCardActivity$$ViewBinder<T extends BindBankCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight'");
    target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    view = finder.findRequiredView(source, R.id.edt_name, "field 'edtName'");
    target.edtName = finder.castView(view, R.id.edt_name, "field 'edtName'");
    view = finder.findRequiredView(source, R.id.edt_bank_num, "field 'edtBankNum'");
    target.edtBankNum = finder.castView(view, R.id.edt_bank_num, "field 'edtBankNum'");
    view = finder.findRequiredView(source, R.id.edt_person_num, "field 'edtPersonNum'");
    target.edtPersonNum = finder.castView(view, R.id.edt_person_num, "field 'edtPersonNum'");
    // The listener is set on the view just found, before view is reused for the next lookup, so
    // each click reaches the right handler. The clicked view p0 is passed on so that onViewClicked
    // can switch on its id.
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Tapping the bank name goes through the same method, where its id opens the bank picker.
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'tvBankName' and method 'onViewClicked'");
    target.tvBankName = finder.castView(view, R.id.tv_bank_name, "field 'tvBankName'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The checkbox gets no listener; its state is only read when the card is submitted.
    view = finder.findRequiredView(source, R.id.checkbox_is_moren, "field 'checkboxIsMoren'");
    target.checkboxIsMoren = finder.castView(view, R.id.checkbox_is_moren, "field 'checkboxIsMoren'");
  }

  @Override public void unbind(T target) {
    target.imageTitleTopReturn = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.edtName = null;
    target.edtBankNum = null;
    target.edtPersonNum = null;
    target.tvConfirm = null;
    target.tvBankName = null;
    target.checkboxIsMoren = null;
  }
}
