/*
 * Connects an UpdatePasswordActivity to its layout. bind looks up nine required views by id in
 * source and casts each into the field of the same name on target. Three of them, the close text,
 * the forgot-password text and the confirm text, get debounced click listeners that all call the
 * single onViewClicked(View) with the clicked view, so the activity tells them apart by id. unbind
 * nulls the same nine fields.
 */
package com.valrotro.yq.activitys.me.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;

public class UpdatePasswordActivity$$ViewBinder<T extends com.valrotro.yq.activitys.me.ui.UpdatePasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
    // The clicked view p0 is passed on because one handler serves all three listeners and switches
    // on its id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight'");
    target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    view = finder.findRequiredView(source, R.id.edit_old_password, "field 'editOldPassword'");
    target.editOldPassword = finder.castView(view, R.id.edit_old_password, "field 'editOldPassword'");
    view = finder.findRequiredView(source, R.id.edit_new_password, "field 'editNewPassword'");
    target.editNewPassword = finder.castView(view, R.id.edit_new_password, "field 'editNewPassword'");
    view = finder.findRequiredView(source, R.id.edit_repeat_password, "field 'editRepeatPassword'");
    target.editRepeatPassword = finder.castView(view, R.id.edit_repeat_password, "field 'editRepeatPassword'");
    view = finder.findRequiredView(source, R.id.tv_forget_password, "field 'tvForgetPassword' and method 'onViewClicked'");
    target.tvForgetPassword = finder.castView(view, R.id.tv_forget_password, "field 'tvForgetPassword'");
    // Same handler as for the close text; the debouncing listener drops rapid repeat clicks before
    // they reach it.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    // The confirm click reaches the same handler, which validates the fields before sending any
    // request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Mirrors bind: every field assigned there is cleared here so no view reference outlives the
   * bound views.
   */
  @Override public void unbind(T target) {
    target.imageTitleTopReturn = null;
    target.tvClose = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.editOldPassword = null;
    target.editNewPassword = null;
    target.editRepeatPassword = null;
    target.tvForgetPassword = null;
    target.tvConfirm = null;
  }
}
