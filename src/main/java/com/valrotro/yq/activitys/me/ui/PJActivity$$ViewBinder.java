/*
 * Binds the views of PJActivity's layout to its fields by resource ID and connects two of them to
 * its click handler. bind looks up each required view in source, casts it to the field's type and
 * stores it on target. The share checkbox and the confirm button also get a debouncing listener,
 * which drops rapid repeat clicks and forwards the clicked view to target.onViewClicked. unbind
 * sets every bound field back to null.
 */
package com.valrotro.yq.activitys.me.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;
import com.valrotro.yq.view.RatingBar;

public class PJActivity$$ViewBinder<T extends PJActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks this ID, so every
    // view looked up below must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight'");
    target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    view = finder.findRequiredView(source, R.id.star_pf, "field 'starPf'");
    target.starPf = finder.castView(view, R.id.star_pf, "field 'starPf'");
    // The description names both the field and onViewClicked because this view also gets a
    // listener. The listener is attached to view, which still refers to this same checkbox.
    view = finder.findRequiredView(source, R.id.checkbox_is_share, "field 'checkboxIsShare' and method 'onViewClicked'");
    target.checkboxIsShare = finder.castView(view, R.id.checkbox_is_share, "field 'checkboxIsShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_send_address, "field 'llSendAddress'");
    target.llSendAddress = finder.castView(view, R.id.ll_send_address, "field 'llSendAddress'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The resource ID grid is stored in the field listPic.
    view = finder.findRequiredView(source, R.id.grid, "field 'listPic'");
    target.listPic = finder.castView(view, R.id.grid, "field 'listPic'");
    view = finder.findRequiredView(source, R.id.edt_content, "field 'edtContent'");
    target.edtContent = finder.castView(view, R.id.edt_content, "field 'edtContent'");
  }

  /**
   * Clears the same nine fields that bind set, so the target no longer holds the views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.imageTitleTopReturn = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.starPf = null;
    target.checkboxIsShare = null;
    target.llSendAddress = null;
    target.tvConfirm = null;
    target.listPic = null;
    target.edtContent = null;
  }
}
