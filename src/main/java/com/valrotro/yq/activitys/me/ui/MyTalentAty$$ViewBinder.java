/*
 * Binds each view field of MyTalentAty from its layout and wires up its click handlers, then
 * clears those fields again on unbind. bind looks up each id with findRequiredView, casts it with
 * castView to the field's type and stores it on the target. For four of the ids it also installs a
 * debouncing click listener that forwards to the activity. A single local view variable is reused
 * for every lookup, so each listener is attached right after its own lookup and before the next
 * lookup replaces the reference.
 */
package com.valrotro.yq.activitys.me.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;

/**
 * The type parameter lets this binder fill any MyTalentAty subclass, since it only touches fields
 * and methods declared on MyTalentAty.
 */
public class MyTalentAty$$ViewBinder<T extends com.valrotro.yq.activitys.me.ui.MyTalentAty> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when an id is missing from source, so every
   * id listed here must exist in the inflated layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it always holds the view from the most recent findRequiredView
    // call.
    View view;
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    // The description names both the field and onClick because this one view serves as both, and
    // its listener below is attached before view is reassigned.
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle' and method 'onClick'");
    target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, then hands the view to onClick(View), whose switch decides by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight'");
    target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    view = finder.findRequiredView(source, R.id.my_talent_icon, "field 'myTalentIcon'");
    target.myTalentIcon = finder.castView(view, R.id.my_talent_icon, "field 'myTalentIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_labeling, "field 'tvLabeling'");
    target.tvLabeling = finder.castView(view, R.id.tv_labeling, "field 'tvLabeling'");
    view = finder.findRequiredView(source, R.id.lin_my_talent, "field 'linMyTalent'");
    target.linMyTalent = finder.castView(view, R.id.lin_my_talent, "field 'linMyTalent'");
    view = finder.findRequiredView(source, R.id.tv_money_hint, "field 'tvMoneyHint'");
    target.tvMoneyHint = finder.castView(view, R.id.tv_money_hint, "field 'tvMoneyHint'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.cash_withdrawal, "field 'cashWithdrawal' and method 'onClick'");
    target.cashWithdrawal = finder.castView(view, R.id.cash_withdrawal, "field 'cashWithdrawal'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mission, "field 'tvMission'");
    target.tvMission = finder.castView(view, R.id.tv_mission, "field 'tvMission'");
    view = finder.findRequiredView(source, R.id.img_next, "field 'imgNext'");
    target.imgNext = finder.castView(view, R.id.img_next, "field 'imgNext'");
    view = finder.findRequiredView(source, R.id.rel_mission, "field 'relMission' and method 'onClick'");
    target.relMission = finder.castView(view, R.id.rel_mission, "field 'relMission'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.list_my_talent, "field 'listMyTalent'");
    target.listMyTalent = finder.castView(view, R.id.list_my_talent, "field 'listMyTalent'");
    view = finder.findRequiredView(source, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    target.rotateHeaderListViewFrame = finder.castView(view, R.id.rotate_header_list_view_frame, "field 'rotateHeaderListViewFrame'");
    view = finder.findRequiredView(source, R.id.ll_empty, "field 'llEmpty'");
    target.llEmpty = finder.castView(view, R.id.ll_empty, "field 'llEmpty'");
    view = finder.findRequiredView(source, R.id.tv_fans_num, "field 'tvFansNum'");
    target.tvFansNum = finder.castView(view, R.id.tv_fans_num, "field 'tvFansNum'");
    view = finder.findRequiredView(source, R.id.tv_attention_num, "field 'tvAttentionNum'");
    target.tvAttentionNum = finder.castView(view, R.id.tv_attention_num, "field 'tvAttentionNum'");
    view = finder.findRequiredView(source, R.id.tv_user_info, "field 'tvUserInfo'");
    target.tvUserInfo = finder.castView(view, R.id.tv_user_info, "field 'tvUserInfo'");
    view = finder.findRequiredView(source, R.id.tv_mission_num, "field 'tvMissionNum'");
    target.tvMissionNum = finder.castView(view, R.id.tv_mission_num, "field 'tvMissionNum'");
    view = finder.findRequiredView(source, R.id.img_task, "field 'imgTask'");
    target.imgTask = finder.castView(view, R.id.img_task, "field 'imgTask'");
    view = finder.findRequiredView(source, R.id.all_task, "field 'allTask' and method 'onClick'");
    target.allTask = finder.castView(view, R.id.all_task, "field 'allTask'");
    // Unlike the other three listeners, this one calls the no-argument onClick, so a tap on
    // allTask opens the all-tasks screen instead of going through the id switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  /**
   * Sets each of the 22 fields that bind assigned back to null; the click listeners set in bind
   * stay attached to the views themselves.
   */
  @Override
  public void unbind(T target) {
    target.imageTitleTopReturn = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.myTalentIcon = null;
    target.tvName = null;
    target.tvLabeling = null;
    target.linMyTalent = null;
    target.tvMoneyHint = null;
    target.tvMoney = null;
    target.cashWithdrawal = null;
    target.tvMission = null;
    target.imgNext = null;
    target.relMission = null;
    target.listMyTalent = null;
    target.rotateHeaderListViewFrame = null;
    target.llEmpty = null;
    target.tvFansNum = null;
    target.tvAttentionNum = null;
    target.tvUserInfo = null;
    target.tvMissionNum = null;
    target.imgTask = null;
    target.allTask = null;
  }
}
