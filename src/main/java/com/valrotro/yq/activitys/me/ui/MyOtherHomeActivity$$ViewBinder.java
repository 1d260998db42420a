/*
 * Connects MyOtherHomeActivity to its inflated layout. bind looks up each of the activity's
 * seventeen view fields by resource id, casts each view to the field's declared type and assigns
 * it. For six of them it also installs a click listener that forwards to target.onViewClicked.
 * unbind sets the same seventeen fields back to null, so it pairs with one earlier bind on the
 * same target. The views must already exist in source when bind runs, which is why the activity
 * binds only after setContentView.
 */
package com.valrotro.yq.activitys.me.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;

/**
 * The type parameter T lets one binder fill any subclass of MyOtherHomeActivity, because it only
 * touches fields that class declares.
 */
public class MyOtherHomeActivity$$ViewBinder<T extends com.valrotro.yq.activitys.me.ui.MyOtherHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each assignment replaces the previous view only
    // after that view's field and listener are set.
    View view;
    // findRequiredView throws, naming the quoted field, if no view with this id is in source, so a
    // layout missing any of these ids stops binding at that point. castView likewise throws if the
    // view is not of the field's type.
    view = finder.findRequiredView(source, R.id.img_user_header, "field 'imgUserHeader'");
    target.imgUserHeader = finder.castView(view, R.id.img_user_header, "field 'imgUserHeader'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    view = finder.findRequiredView(source, R.id.img_sex, "field 'imgSex'");
    target.imgSex = finder.castView(view, R.id.img_sex, "field 'imgSex'");
    // This description names both the field and the click method, so a failure message for this id
    // shows that both depend on it.
    view = finder.findRequiredView(source, R.id.tv_add_focus, "field 'tvAddFocus' and method 'onViewClicked'");
    target.tvAddFocus = finder.castView(view, R.id.tv_add_focus, "field 'tvAddFocus'");
    // DebouncingOnClickListener filters out further taps that land before the previous click has
    // been handled, which keeps a quick double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_personal_message, "field 'tvPersonalMessage' and method 'onViewClicked'");
    target.tvPersonalMessage = finder.castView(view, R.id.tv_personal_message, "field 'tvPersonalMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click method get only the lookup and the cast.
    view = finder.findRequiredView(source, R.id.list_footmark, "field 'listFootmark'");
    target.listFootmark = finder.castView(view, R.id.list_footmark, "field 'listFootmark'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    target.rotateHeaderListViewFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.list_aihao, "field 'listAihao'");
    target.listAihao = finder.castView(view, R.id.list_aihao, "field 'listAihao'");
    view = finder.findRequiredView(source, R.id.img_is_master, "field 'imgIsMaster'");
    target.imgIsMaster = finder.castView(view, R.id.img_is_master, "field 'imgIsMaster'");
    view = finder.findRequiredView(source, R.id.tv_fans, "field 'tvFans' and method 'onViewClicked'");
    target.tvFans = finder.castView(view, R.id.tv_fans, "field 'tvFans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_fans, "field 'tvNumFans' and method 'onViewClicked'");
    target.tvNumFans = finder.castView(view, R.id.tv_num_fans, "field 'tvNumFans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_focus, "field 'tvNumFocus' and method 'onViewClicked'");
    target.tvNumFocus = finder.castView(view, R.id.tv_num_focus, "field 'tvNumFocus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_sign, "field 'tvUserSign'");
    target.tvUserSign = finder.castView(view, R.id.tv_user_sign, "field 'tvUserSign'");
    view = finder.findRequiredView(source, R.id.list_biaoqian, "field 'listBiaoqian'");
    target.listBiaoqian = finder.castView(view, R.id.list_biaoqian, "field 'listBiaoqian'");
    view = finder.findRequiredView(source, R.id.tv_header_bg, "field 'tvHeaderBg'");
    target.tvHeaderBg = finder.castView(view, R.id.tv_header_bg, "field 'tvHeaderBg'");
  }

  /**
   * Clears every bound field so the activity stops holding its views. After this the fields are
   * null and must not be used until bind runs again.
   */
  @Override
  public void unbind(T target) {
    target.imgUserHeader = null;
    target.tvUserName = null;
    target.imgSex = null;
    target.tvAddFocus = null;
    target.tvPersonalMessage = null;
    target.listFootmark = null;
    target.rotateHeaderListViewFrame = null;
    target.llEmpty = null;
    target.listAihao = null;
    target.imgIsMaster = null;
    target.tvFans = null;
    target.tvNumFans = null;
    target.tvAttention = null;
    target.tvNumFocus = null;
    target.tvUserSign = null;
    target.listBiaoqian = null;
    target.tvHeaderBg = null;
  }
}
