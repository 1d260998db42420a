/*
 * Connects the fields of UCircleSendActivity to the views in its inflated layout and sends two
 * kinds of clicks to its onViewClicked method. bind looks up each required view by id, casts it
 * into the matching field and attaches debouncing click listeners. unbind clears the same seven
 * fields, so it belongs after bind, and the target then holds no views.
 */
package com.valrotro.yq.activitys.ucircle.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;

public class UCircleSendActivity$$ViewBinder<T extends UCircleSendActivity> implements ButterKnife.ViewBinder<T> {
   @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      // findRequiredView throws an exception naming the field when the id is absent from source,
      // so every id used here must exist in the inflated layout.
      view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
      target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
      view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
      target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
      view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight' and method 'onViewClicked'");
      target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
      // The debouncing listener ignores clicks that follow each other too closely, so a quick
      // double tap on the publish text reaches onViewClicked once rather than twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p1) {
          target.onViewClicked(p1);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_send_address, "field 'llSendAddress' and method 'onViewClicked'");
      target.llSendAddress = finder.castView(view, R.id.ll_send_address, "field 'llSendAddress'");
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p1) {
          target.onViewClicked(p1);
        }
      });
      // The grid id fills the field named listPic. The description string passed along only
      // appears in the error message.
      view = finder.findRequiredView(source, R.id.grid, "field 'listPic'");
      target.listPic = finder.castView(view, R.id.grid, "field 'listPic'");
      view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
      target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
      view = finder.findRequiredView(source, R.id.edit_send_u_circle, "field 'editSendUCircle'");
      target.editSendUCircle = finder.castView(view, R.id.edit_send_u_circle, "field 'editSendUCircle'");
   }

   @Override public void unbind(T target) {
      // Each field set by bind is cleared here, so the target keeps no reference to the views
      // after unbinding.
      target.imageTitleTopReturn = null;
      target.textTitleTopTitle = null;
      target.textTitleTopRight = null;
      target.llSendAddress = null;
      target.listPic = null;
      target.tvAddress = null;
      target.editSendUCircle = null;
   }
}
