/*
 * Connects a FindOutFragment to its inflated layout through two calls. bind finds each required
 * view by id in the source, casts it to the type of the target field and stores it. It also hooks
 * the two clickable views to the fragment's onClick. unbind clears those fields again.
 * ButterKnife.bind and ButterKnife.unbind in the fragment drive these calls, so bind has to run
 * before the fragment touches any view, and after unbind every bound field is null.
 */
package com.valrotro.yq.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;
import com.valrotro.yq.view.TabPageIndicator;

public class FindOutFragment$$ViewBinder<T extends FindOutFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // each of these ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.tv_left_top, "field 'tvLeftTop'");
    target.tvLeftTop = finder.castView(view, R.id.tv_left_top, "field 'tvLeftTop'");
    view = finder.findRequiredView(source, R.id.img_home_option, "field 'imgHomeOption'");
    target.imgHomeOption = finder.castView(view, R.id.img_home_option, "field 'imgHomeOption'");
    view = finder.findRequiredView(source, R.id.lin_top_left, "field 'linTopLeft' and method 'onClick'");
    target.linTopLeft = finder.castView(view, R.id.lin_top_left, "field 'linTopLeft'");
    // Clicks pass through a debouncing listener, so a click arriving right after another is
    // dropped before it reaches target.onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_home_message, "field 'imgHomeMessage'");
    target.imgHomeMessage = finder.castView(view, R.id.img_home_message, "field 'imgHomeMessage'");
    view = finder.findRequiredView(source, R.id.img_home_messages, "field 'imgHomeMessages'");
    target.imgHomeMessages = finder.castView(view, R.id.img_home_messages, "field 'imgHomeMessages'");
    view = finder.findRequiredView(source, R.id.img_right_top, "field 'imgRightTop' and method 'onClick'");
    target.imgRightTop = finder.castView(view, R.id.img_right_top, "field 'imgRightTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.edit_query, "field 'editQuery'");
    target.editQuery = finder.castView(view, R.id.edit_query, "field 'editQuery'");
    view = finder.findRequiredView(source, R.id.rel_top, "field 'relTop'");
    target.relTop = finder.castView(view, R.id.rel_top, "field 'relTop'");
    view = finder.findRequiredView(source, R.id.findout_tab, "field 'findoutTab'");
    target.findoutTab = finder.castView(view, R.id.findout_tab, "field 'findoutTab'");
    view = finder.findRequiredView(source, R.id.vp_findout, "field 'vpFindout'");
    target.vpFindout = finder.castView(view, R.id.vp_findout, "field 'vpFindout'");
  }

  /**
   * Only the fields are cleared, and the click listeners set in bind stay on the views. Code that
   * can run after unbind must therefore check the fields for null, as the fragment's broadcast
   * receiver does.
   */
  @Override public void unbind(T target) {
    target.tvLeftTop = null;
    target.imgHomeOption = null;
    target.linTopLeft = null;
    target.imgHomeMessage = null;
    target.imgHomeMessages = null;
    target.imgRightTop = null;
    target.etSearch = null;
    target.editQuery = null;
    target.relTop = null;
    target.findoutTab = null;
    target.vpFindout = null;
  }
}
