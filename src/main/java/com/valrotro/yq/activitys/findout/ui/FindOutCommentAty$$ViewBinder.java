/*
 * Connects the comment screen's fields to the views of its inflated layout and ties the submit
 * button to the screen's click handler. bind must run after the layout is set, because each lookup
 * requires its view to exist; unbind clears the same seven fields afterwards.
 */
package com.valrotro.yq.activitys.findout.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.elbedor.ui.view.CircleImageView;

import com.valrotro.yq.R;

public class FindOutCommentAty$$ViewBinder<T extends FindOutCommentAty> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight'");
    target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    // The description names both the field and the handler, so a missing submit button is reported
    // against both in the lookup's failure message.
    view = finder.findRequiredView(source, R.id.bt_sumbilt, "field 'btSumbilt' and method 'onClick'");
    target.btSumbilt = finder.castView(view, R.id.bt_sumbilt, "field 'btSumbilt'");
    // The debouncing listener ignores a tap that follows a handled tap too closely, so a fast
    // double tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.commnet_context, "field 'commnetContext'");
    target.commnetContext = finder.castView(view, R.id.commnet_context, "field 'commnetContext'");
  }

  /**
   * Nulls every bound field so the screen stops referring to views of a layout that is gone; the
   * button's listener stays on the view itself.
   */
  @Override
  public void unbind(T target) {
    target.imageTitleTopReturn = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.userIcon = null;
    target.tvName = null;
    target.btSumbilt = null;
    target.commnetContext = null;
  }
}
