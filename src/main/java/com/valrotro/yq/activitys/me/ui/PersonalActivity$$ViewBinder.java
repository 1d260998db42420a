/*
 * Connects PersonalActivity's annotated view fields to the inflated layout and sends clicks to its
 * single handler. bind looks up each id through the ButterKnife Finder, which throws an exception
 * carrying the quoted description when a required view is absent. It then casts the view to the
 * field's declared type and stores it on the target. Eleven of the sixteen views also get a
 * DebouncingOnClickListener that calls target.onViewClicked(view), so that one method tells the
 * clicks apart by view id. unbind clears the same sixteen fields and belongs after bind.
 */
package com.valrotro.yq.activitys.me.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.elbedor.ui.view.CircleImageView;

import com.valrotro.yq.R;

/**
 * The type bound T lets this class write the activity's package-private fields directly, which
 * works because both classes share a package.
 */
public class PersonalActivity$$ViewBinder<T extends PersonalActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener must be attached to the view just
    // found, before the next lookup overwrites the variable.
    View view;
    // The description string only feeds the error message; a wrong id or a layout without this
    // view makes bind throw instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    // The lookup description names both the field and the method because this view serves both,
    // while castView gets a text naming the field alone.
    view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight' and method 'onViewClicked'");
    target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    // DebouncingOnClickListener ignores clicks on any bound view until the main thread re-enables
    // it after the current click, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_change_header, "field 'tvChangeHeader' and method 'onViewClicked'");
    target.tvChangeHeader = finder.castView(view, R.id.tv_change_header, "field 'tvChangeHeader'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday' and method 'onViewClicked'");
    target.tvBirthday = finder.castView(view, R.id.tv_birthday, "field 'tvBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onViewClicked'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_home_address, "field 'tvHomeAddress' and method 'onViewClicked'");
    target.tvHomeAddress = finder.castView(view, R.id.tv_home_address, "field 'tvHomeAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_changjudi, "field 'tvChangjudi' and method 'onViewClicked'");
    target.tvChangjudi = finder.castView(view, R.id.tv_changjudi, "field 'tvChangjudi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shouhuodizhi, "field 'tvShouhuodizhi' and method 'onViewClicked'");
    target.tvShouhuodizhi = finder.castView(view, R.id.tv_shouhuodizhi, "field 'tvShouhuodizhi'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_is_master, "field 'tvIsMaster' and method 'onViewClicked'");
    target.tvIsMaster = finder.castView(view, R.id.tv_is_master, "field 'tvIsMaster'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
    target.tvLogout = finder.castView(view, R.id.tv_logout, "field 'tvLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // No listener is set on the header image; changing it goes through tvChangeHeader's click
    // instead.
    view = finder.findRequiredView(source, R.id.img_user_header, "field 'imgUserHeader'");
    target.imgUserHeader = finder.castView(view, R.id.img_user_header, "field 'imgUserHeader'");
    view = finder.findRequiredView(source, R.id.tv_introduction, "field 'tvIntroduction' and method 'onViewClicked'");
    target.tvIntroduction = finder.castView(view, R.id.tv_introduction, "field 'tvIntroduction'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The list itself takes no clicks here; the surrounding llAihao container carries the
    // listener.
    view = finder.findRequiredView(source, R.id.list_aihao, "field 'listAihao'");
    target.listAihao = finder.castView(view, R.id.list_aihao, "field 'listAihao'");
    view = finder.findRequiredView(source, R.id.ll_aihao, "field 'llAihao' and method 'onViewClicked'");
    target.llAihao = finder.castView(view, R.id.ll_aihao, "field 'llAihao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Sets every bound field back to null so the activity no longer holds the views; the listeners
   * attached in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.imageTitleTopReturn = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.tvChangeHeader = null;
    target.tvName = null;
    target.tvBirthday = null;
    target.tvSex = null;
    target.tvHomeAddress = null;
    target.tvChangjudi = null;
    target.tvShouhuodizhi = null;
    target.tvIsMaster = null;
    target.tvLogout = null;
    target.imgUserHeader = null;
    target.tvIntroduction = null;
    target.listAihao = null;
    target.llAihao = null;
  }
}
