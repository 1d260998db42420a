/*
 * Wires HomeFragment's layout views into its fields, sends their clicks to its one onClick
 * handler, and later clears those fields. bind looks up each id in the source through the finder,
 * casts the view to the field's type and stores it on the target. For nine ids it also installs a
 * DebouncingOnClickListener that forwards to target.onClick. unbind nulls the stored fields, so
 * bind must run against an inflated layout before the fragment reads any view, and unbind belongs
 * after that layout is discarded.
 */
package com.valrotro.yq.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;

/**
 * T is HomeFragment or a subclass, so each assignment writes straight into the package-visible
 * fields declared on that fragment.
 */
public class HomeFragment$$ViewBinder<T extends com.valrotro.yq.fragments.HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the source, so every id listed here must
   * exist in the layout. The string argument only names the field or method in that failure's
   * message.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener must be set on the view just
    // found, before the next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.img_bg, "field 'imgBg'");
    target.imgBg = finder.castView(view, R.id.img_bg, "field 'imgBg'");
    view = finder.findRequiredView(source, R.id.lin_sm, "field 'linSm' and method 'onClick'");
    target.linSm = finder.castView(view, R.id.lin_sm, "field 'linSm'");
    // A DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
    // next main-thread pass, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares target.onClick, which tells them apart by view id; an id
        // added here must also be handled in that switch.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_pz, "field 'linPz' and method 'onClick'");
    target.linPz = finder.castView(view, R.id.lin_pz, "field 'linPz'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_dr, "field 'linDr' and method 'onClick'");
    target.linDr = finder.castView(view, R.id.lin_dr, "field 'linDr'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_home_ban, "field 'linHomeBan'");
    target.linHomeBan = finder.castView(view, R.id.lin_home_ban, "field 'linHomeBan'");
    view = finder.findRequiredView(source, R.id.auto_home_message, "field 'autoHomeMessage'");
    target.autoHomeMessage = finder.castView(view, R.id.auto_home_message, "field 'autoHomeMessage'");
    view = finder.findRequiredView(source, R.id.lin_home2, "field 'linHome2'");
    target.linHome2 = finder.castView(view, R.id.lin_home2, "field 'linHome2'");
    view = finder.findRequiredView(source, R.id.home_banner, "field 'homeBanner'");
    target.homeBanner = finder.castView(view, R.id.home_banner, "field 'homeBanner'");
    view = finder.findRequiredView(source, R.id.lin_home3, "field 'linHome3'");
    target.linHome3 = finder.castView(view, R.id.lin_home3, "field 'linHome3'");
    view = finder.findRequiredView(source, R.id.lin_home4, "field 'linHome4'");
    target.linHome4 = finder.castView(view, R.id.lin_home4, "field 'linHome4'");
    view = finder.findRequiredView(source, R.id.homeListView, "field 'homeListView'");
    target.homeListView = finder.castView(view, R.id.homeListView, "field 'homeListView'");
    view = finder.findRequiredView(source, R.id.scroll_homes, "field 'scrollHomes'");
    target.scrollHomes = finder.castView(view, R.id.scroll_homes, "field 'scrollHomes'");
    view = finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'");
    target.tvCity = finder.castView(view, R.id.tv_city, "field 'tvCity'");
    view = finder.findRequiredView(source, R.id.lin_top_left, "field 'linTopLeft' and method 'onClick'");
    target.linTopLeft = finder.castView(view, R.id.lin_top_left, "field 'linTopLeft'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_home_message, "field 'imgHomeMessage'");
    target.imgHomeMessage = finder.castView(view, R.id.img_home_message, "field 'imgHomeMessage'");
    view = finder.findRequiredView(source, R.id.lin_top_right, "field 'linTopRight' and method 'onClick'");
    target.linTopRight = finder.castView(view, R.id.lin_top_right, "field 'linTopRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewHome is declared as a plain View, so the found view is stored without castView.
    view = finder.findRequiredView(source, R.id.view_home, "field 'viewHome'");
    target.viewHome = view;
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onClick'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rel_search, "field 'relSearch'");
    target.relSearch = finder.castView(view, R.id.rel_search, "field 'relSearch'");
    view = finder.findRequiredView(source, R.id.rel_top, "field 'relTop'");
    target.relTop = finder.castView(view, R.id.rel_top, "field 'relTop'");
    view = finder.findRequiredView(source, R.id.tv_hint_error, "field 'tvHintError' and method 'onClick'");
    target.tvHintError = finder.castView(view, R.id.tv_hint_error, "field 'tvHintError'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_home_option, "field 'imgHomeOption'");
    target.imgHomeOption = finder.castView(view, R.id.img_home_option, "field 'imgHomeOption'");
    view = finder.findRequiredView(source, R.id.img_home_messages, "field 'imgHomeMessages'");
    target.imgHomeMessages = finder.castView(view, R.id.img_home_messages, "field 'imgHomeMessages'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    view = finder.findRequiredView(source, R.id.pager_recycle_view, "field 'pagerRecycleView'");
    target.pagerRecycleView = finder.castView(view, R.id.pager_recycle_view, "field 'pagerRecycleView'");
    view = finder.findRequiredView(source, R.id.tv_hint_content, "field 'tvHintContent'");
    target.tvHintContent = finder.castView(view, R.id.tv_hint_content, "field 'tvHintContent'");
    // viewFen is also a plain View and is stored uncast.
    view = finder.findRequiredView(source, R.id.view_fen, "field 'viewFen'");
    target.viewFen = view;
    view = finder.findRequiredView(source, R.id.recyclerview_class, "field 'recyclerviewClass'");
    target.recyclerviewClass = finder.castView(view, R.id.recyclerview_class, "field 'recyclerviewClass'");
    view = finder.findRequiredView(source, R.id.ll_type, "field 'llType' and method 'onClick'");
    target.llType = finder.castView(view, R.id.ll_type, "field 'llType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field keeps its underscore name tv_hint_down, and the lookup string must match that
    // exact name.
    view = finder.findRequiredView(source, R.id.tv_hint_down, "field 'tv_hint_down'");
    target.tv_hint_down = finder.castView(view, R.id.tv_hint_down, "field 'tv_hint_down'");
    // tv_go_to_all has no field; it is looked up only to attach the click listener, which is why
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_go_to_all, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. The click listeners set in bind are not removed here and stay on
   * the old views.
   */
  @Override
  public void unbind(T target) {
    target.imgBg = null;
    target.linSm = null;
    target.linPz = null;
    target.linDr = null;
    target.linHomeBan = null;
    target.autoHomeMessage = null;
    target.linHome2 = null;
    target.homeBanner = null;
    target.linHome3 = null;
    target.linHome4 = null;
    target.homeListView = null;
    target.scrollHomes = null;
    target.tvCity = null;
    target.linTopLeft = null;
    target.imgHomeMessage = null;
    target.linTopRight = null;
    target.viewHome = null;
    target.etSearch = null;
    target.relSearch = null;
    target.relTop = null;
    target.tvHintError = null;
    target.imgHomeOption = null;
    target.imgHomeMessages = null;
    target.imgSearch = null;
    target.pagerRecycleView = null;
    target.tvHintContent = null;
    target.viewFen = null;
    target.recyclerviewClass = null;
    target.llType = null;
    target.tv_hint_down = null;
  }
}
