/*
 * Wires the views of MeFragment's inflated layout into its fields and click handling, acting as
 * the ButterKnife.ViewBinder for MeFragment. bind looks up each id under the source view, casts it
 * to the field's declared type and stores it on the target. For clickable ids it also installs a
 * debouncing listener that forwards to target.onViewClicked, so every click funnels into one
 * switch on the view id. unbind later sets the stored fields back to null, which MeFragment's
 * image-loading callback checks for, so bind must run before any of those fields are read.
 */
package com.valrotro.yq.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.elbedor.ui.view.CircleImageView;

import com.valrotro.yq.R;

public class MeFragment$$ViewBinder<T extends com.valrotro.yq.fragments.MeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs once per inflated layout; MeFragment reaches it through ButterKnife.bind(this, view) in
   * onCreateView, so source is the root view just inflated. The single local view is reused for
   * each lookup, and the order of lookups does not matter because each step only touches its own
   * id and field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field and method, when the id is absent from the
    // layout, instead of leaving a null field behind; the quoted text is used only in that error
    // message.
    view = finder.findRequiredView(source, R.id.img_user_header, "field 'imgUserHeader' and method 'onViewClicked'");
    // castView converts the found view to the field's declared type (CircleImageView here), so a
    // layout element of the wrong type fails at bind time rather than at first use.
    target.imgUserHeader = finder.castView(view, R.id.img_user_header, "field 'imgUserHeader'");
    // DebouncingOnClickListener ignores clicks that arrive before the previous debounced click has
    // been processed, so a quick double tap does not open the same screen twice. It hands the
    // clicked view to doClick so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views such as the user name get no listener; only ids whose description
    // mentions the method 'onViewClicked' are made clickable.
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    // The fans count is clickable as well as displayed; onViewClicked sends it to the same case as
    // tv_fans.
    view = finder.findRequiredView(source, R.id.tv_num_fans, "field 'tvNumFans' and method 'onViewClicked'");
    target.tvNumFans = finder.castView(view, R.id.tv_num_fans, "field 'tvNumFans'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_focus, "field 'tvNumFocus' and method 'onViewClicked'");
    target.tvNumFocus = finder.castView(view, R.id.tv_num_focus, "field 'tvNumFocus'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_num_score, "field 'tvNumScore'");
    target.tvNumScore = finder.castView(view, R.id.tv_num_score, "field 'tvNumScore'");
    view = finder.findRequiredView(source, R.id.tv_user_sign, "field 'tvUserSign' and method 'onViewClicked'");
    target.tvUserSign = finder.castView(view, R.id.tv_user_sign, "field 'tvUserSign'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onViewClicked'");
    target.tvOrder = finder.castView(view, R.id.tv_order, "field 'tvOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_active, "field 'tvActive' and method 'onViewClicked'");
    target.tvActive = finder.castView(view, R.id.tv_active, "field 'tvActive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_master, "field 'tvMaster' and method 'onViewClicked'");
    target.tvMaster = finder.castView(view, R.id.tv_master, "field 'tvMaster'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_foot_mark, "field 'tvFootMark' and method 'onViewClicked'");
    target.tvFootMark = finder.castView(view, R.id.tv_foot_mark, "field 'tvFootMark'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = finder.castView(view, R.id.tv_collection, "field 'tvCollection'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = finder.castView(view, R.id.tv_more, "field 'tvMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_set, "field 'tvSet' and method 'onViewClicked'");
    target.tvSet = finder.castView(view, R.id.tv_set, "field 'tvSet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Title, sex icon and balance are display-only; their contents are set from the user-detail
    // response in MeFragment.dealUserData.
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    view = finder.findRequiredView(source, R.id.img_sex, "field 'imgSex'");
    target.imgSex = finder.castView(view, R.id.img_sex, "field 'imgSex'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    // The not-logged-in container is clickable as a whole; its case in onViewClicked opens the
    // login screen.
    view = finder.findRequiredView(source, R.id.ll_no_login, "field 'llNoLogin' and method 'onViewClicked'");
    target.llNoLogin = finder.castView(view, R.id.ll_no_login, "field 'llNoLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onViewClicked'");
    target.tvAttention = finder.castView(view, R.id.tv_attention, "field 'tvAttention'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The user-data container and the message badge pieces are display-only; MeFragment toggles
    // their visibility depending on the login state and the unread count.
    view = finder.findRequiredView(source, R.id.ll_user_data, "field 'llUserData'");
    target.llUserData = finder.castView(view, R.id.ll_user_data, "field 'llUserData'");
    view = finder.findRequiredView(source, R.id.img_message, "field 'imgMessage'");
    target.imgMessage = finder.castView(view, R.id.img_message, "field 'imgMessage'");
    view = finder.findRequiredView(source, R.id.tv_number_message, "field 'tvNumberMessage'");
    target.tvNumberMessage = finder.castView(view, R.id.tv_number_message, "field 'tvNumberMessage'");
    view = finder.findRequiredView(source, R.id.ll_msg_num, "field 'llMsgNum'");
    target.llMsgNum = finder.castView(view, R.id.ll_msg_num, "field 'llMsgNum'");
    view = finder.findRequiredView(source, R.id.ll_message, "field 'llMessage' and method 'onViewClicked'");
    target.llMessage = finder.castView(view, R.id.ll_message, "field 'llMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_is_master, "field 'imgIsMaster'");
    target.imgIsMaster = finder.castView(view, R.id.img_is_master, "field 'imgIsMaster'");
    // The hobby list receives its horizontal layout manager in MeFragment.initView and a new
    // adapter on each user-detail response.
    view = finder.findRequiredView(source, R.id.list_aihao, "field 'listAihao'");
    target.listAihao = finder.castView(view, R.id.list_aihao, "field 'listAihao'");
    view = finder.findRequiredView(source, R.id.view_master, "field 'viewMaster'");
    // view_master is stored without castView because the field is declared as a plain View, so any
    // element type in the layout is accepted.
    target.viewMaster = view;
    view = finder.findRequiredView(source, R.id.tv_security, "field 'tvSecurity' and method 'onViewClicked'");
    target.tvSecurity = finder.castView(view, R.id.tv_security, "field 'tvSecurity'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_cash, "field 'llCash' and method 'onViewClicked'");
    target.llCash = finder.castView(view, R.id.ll_cash, "field 'llCash'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_header_bg, "field 'tvHeaderBg'");
    target.tvHeaderBg = finder.castView(view, R.id.tv_header_bg, "field 'tvHeaderBg'");
    view = finder.findRequiredView(source, R.id.ll_ticket, "field 'llTicket' and method 'onViewClicked'");
    target.llTicket = finder.castView(view, R.id.ll_ticket, "field 'llTicket'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_money_package, "field 'tvMoneyPackage' and method 'onViewClicked'");
    target.tvMoneyPackage = finder.castView(view, R.id.tv_money_package, "field 'tvMoneyPackage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_fans is looked up only to attach the listener. It has no field, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.tv_fans, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field assigned in bind so that the fragment no longer refers to views of a
   * destroyed layout; the listeners are not removed and stay on those discarded views. MeFragment
   * calls this through ButterKnife.unbind in onDestroyView, and its Glide callback tests
   * imgUserHeader and tvHeaderBg for null to tell that this has happened.
   */
  @Override public void unbind(T target) {
    target.imgUserHeader = null;
    target.tvUserName = null;
    target.tvNumFans = null;
    target.tvNumFocus = null;
    target.tvNumScore = null;
    target.tvUserSign = null;
    target.tvOrder = null;
    target.tvActive = null;
    target.tvMaster = null;
    target.tvFootMark = null;
    target.tvCollection = null;
    target.tvMore = null;
    target.tvSet = null;
    target.textTitleTopTitle = null;
    target.imgSex = null;
    target.tvMoney = null;
    target.llNoLogin = null;
    target.tvAttention = null;
    target.llUserData = null;
    target.imgMessage = null;
    target.tvNumberMessage = null;
    target.llMsgNum = null;
    target.llMessage = null;
    target.imgIsMaster = null;
    target.listAihao = null;
    target.viewMaster = null;
    target.tvSecurity = null;
    target.llCash = null;
    target.tvHeaderBg = null;
    target.llTicket = null;
    target.tvMoneyPackage = null;
  }
}
