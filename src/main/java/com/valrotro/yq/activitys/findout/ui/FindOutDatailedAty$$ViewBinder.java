/*
 * Connects the detail screen's layout views to the fields of FindOutDatailedAty and sends taps on
 * ten of those views to its single onClick method. bind walks a fixed list of layout ids through
 * the given Finder. Each lookup is required, so a missing id stops binding with an error that
 * names the field, and each view found is cast to the field's declared type. unbind later nulls
 * the same forty-one fields. bind must run after the target's layout exists, because every view is
 * looked up inside source.
 */
package com.valrotro.yq.activitys.findout.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.elbedor.ui.view.CircleImageView;

import com.valrotro.yq.R;
import com.valrotro.yq.view.NoScrollListView;
import com.valrotro.yq.view.ObservableScrollFindoutDatailedView;

/**
 * Typed to FindOutDatailedAty or a subclass so it can write the package-visible view fields
 * directly, which is why those fields must stay non-private.
 */
public class FindOutDatailedAty$$ViewBinder<T extends FindOutDatailedAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Looks up every view inside source in one pass, assigning fields and attaching listeners as it
   * goes.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each step overwrites it with the next view found
    // before casting it and, where needed, attaching a listener.
    View view;
    // The quoted text is used only in the error message when R.id.img_collect is missing from the
    // layout; it does not change which view is found.
    view = finder.findRequiredView(source, R.id.img_collect, "field 'imgCollect'");
    // castView converts the found View to ImageView, the declared type of imgCollect, so a layout
    // view of another type fails here rather than later at use.
    target.imgCollect = finder.castView(view, R.id.img_collect, "field 'imgCollect'");
    view = finder.findRequiredView(source, R.id.tv_collect, "field 'tvCollect'");
    target.tvCollect = finder.castView(view, R.id.tv_collect, "field 'tvCollect'");
    // The description names both the field and onClick because this one view serves both roles;
    // the listener below is attached to this same view.
    view = finder.findRequiredView(source, R.id.lin_collect, "field 'linCollect' and method 'onClick'");
    target.linCollect = finder.castView(view, R.id.lin_collect, "field 'linCollect'");
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // quick double taps are collapsed before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every wired view forwards to the same target.onClick, which tells the views apart by id;
        // the nine other listeners below repeat this shape.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_share, "field 'linShare' and method 'onClick'");
    target.linShare = finder.castView(view, R.id.lin_share, "field 'linShare'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_comment, "field 'linComment' and method 'onClick'");
    target.linComment = finder.castView(view, R.id.lin_comment, "field 'linComment'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for field access only; it gets no listener, so taps on the bottom bar itself are not
    // routed to onClick.
    view = finder.findRequiredView(source, R.id.lin_bottom_findout_dataile, "field 'linBottomFindoutDataile'");
    target.linBottomFindoutDataile = finder.castView(view, R.id.lin_bottom_findout_dataile, "field 'linBottomFindoutDataile'");
    view = finder.findRequiredView(source, R.id.img_datailed, "field 'imgDatailed' and method 'onClick'");
    target.imgDatailed = finder.castView(view, R.id.img_datailed, "field 'imgDatailed'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.datailed_zan_img, "field 'datailedZanImg'");
    target.datailedZanImg = finder.castView(view, R.id.datailed_zan_img, "field 'datailedZanImg'");
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tvZan'");
    target.tvZan = finder.castView(view, R.id.tv_zan, "field 'tvZan'");
    view = finder.findRequiredView(source, R.id.datailed_zan, "field 'datailedZan' and method 'onClick'");
    target.datailedZan = finder.castView(view, R.id.datailed_zan, "field 'datailedZan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.datailed_title, "field 'datailedTitle' and method 'onClick'");
    target.datailedTitle = finder.castView(view, R.id.datailed_title, "field 'datailedTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.datailed_city, "field 'datailedCity'");
    target.datailedCity = finder.castView(view, R.id.datailed_city, "field 'datailedCity'");
    view = finder.findRequiredView(source, R.id.datailed_type, "field 'datailedType'");
    target.datailedType = finder.castView(view, R.id.datailed_type, "field 'datailedType'");
    view = finder.findRequiredView(source, R.id.datailed_money, "field 'datailedMoney'");
    target.datailedMoney = finder.castView(view, R.id.datailed_money, "field 'datailedMoney'");
    view = finder.findRequiredView(source, R.id.datailed_introduction, "field 'datailedIntroduction'");
    target.datailedIntroduction = finder.castView(view, R.id.datailed_introduction, "field 'datailedIntroduction'");
    view = finder.findRequiredView(source, R.id.datailed_content1, "field 'datailedContent1'");
    target.datailedContent1 = finder.castView(view, R.id.datailed_content1, "field 'datailedContent1'");
    // The avatar is clickable as well; onClick uses it to open the author's profile.
    view = finder.findRequiredView(source, R.id.datailed_user_icon, "field 'datailedUserIcon' and method 'onClick'");
    target.datailedUserIcon = finder.castView(view, R.id.datailed_user_icon, "field 'datailedUserIcon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.datailed_user_name, "field 'datailedUserName'");
    target.datailedUserName = finder.castView(view, R.id.datailed_user_name, "field 'datailedUserName'");
    view = finder.findRequiredView(source, R.id.datailed_lable, "field 'datailedLable'");
    target.datailedLable = finder.castView(view, R.id.datailed_lable, "field 'datailedLable'");
    view = finder.findRequiredView(source, R.id.datailed_user_table, "field 'datailedUserTable'");
    target.datailedUserTable = finder.castView(view, R.id.datailed_user_table, "field 'datailedUserTable'");
    view = finder.findRequiredView(source, R.id.datailed_merchants_img, "field 'datailedMerchantsImg'");
    target.datailedMerchantsImg = finder.castView(view, R.id.datailed_merchants_img, "field 'datailedMerchantsImg'");
    view = finder.findRequiredView(source, R.id.datailed_merchants_name, "field 'datailedMerchantsName'");
    target.datailedMerchantsName = finder.castView(view, R.id.datailed_merchants_name, "field 'datailedMerchantsName'");
    view = finder.findRequiredView(source, R.id.datailed_merchants_address, "field 'datailedMerchantsAddress' and method 'onClick'");
    target.datailedMerchantsAddress = finder.castView(view, R.id.datailed_merchants_address, "field 'datailedMerchantsAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The merchant block and the shop title above both reach the same merchant case in onClick.
    view = finder.findRequiredView(source, R.id.rel_merchant, "field 'relMerchant' and method 'onClick'");
    target.relMerchant = finder.castView(view, R.id.rel_merchant, "field 'relMerchant'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.datailed_comment_number, "field 'datailedCommentNumber'");
    target.datailedCommentNumber = finder.castView(view, R.id.datailed_comment_number, "field 'datailedCommentNumber'");
    view = finder.findRequiredView(source, R.id.findout_comment, "field 'findoutComment'");
    target.findoutComment = finder.castView(view, R.id.findout_comment, "field 'findoutComment'");
    // This scroll view is the one initListeners later registers the activity with for the fading
    // title bar.
    view = finder.findRequiredView(source, R.id.datailed_scrollview, "field 'datailedScrollview'");
    target.datailedScrollview = finder.castView(view, R.id.datailed_scrollview, "field 'datailedScrollview'");
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn' and method 'onClick'");
    target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight'");
    target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    view = finder.findRequiredView(source, R.id.rel_top, "field 'relTop'");
    target.relTop = finder.castView(view, R.id.rel_top, "field 'relTop'");
    view = finder.findRequiredView(source, R.id.datailed_name, "field 'datailedName'");
    target.datailedName = finder.castView(view, R.id.datailed_name, "field 'datailedName'");
    view = finder.findRequiredView(source, R.id.datailed_number, "field 'datailedNumber'");
    target.datailedNumber = finder.castView(view, R.id.datailed_number, "field 'datailedNumber'");
    // Layout id and field name differ here: R.id.datailed_number_c fills datailedNumbers, so
    // renaming either side must keep this pairing.
    view = finder.findRequiredView(source, R.id.datailed_number_c, "field 'datailedNumbers'");
    target.datailedNumbers = finder.castView(view, R.id.datailed_number_c, "field 'datailedNumbers'");
    view = finder.findRequiredView(source, R.id.datailed_time, "field 'datailedTime'");
    target.datailedTime = finder.castView(view, R.id.datailed_time, "field 'datailedTime'");
    view = finder.findRequiredView(source, R.id.rel_top_title, "field 'relTopTitle'");
    target.relTopTitle = finder.castView(view, R.id.rel_top_title, "field 'relTopTitle'");
    view = finder.findRequiredView(source, R.id.rel_dataile_title, "field 'relDataileTitle'");
    target.relDataileTitle = finder.castView(view, R.id.rel_dataile_title, "field 'relDataileTitle'");
    // Assigned without castView because the field is declared as plain View; the same holds for
    // viewLonding below.
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.tv_hint_content, "field 'tvHintContent'");
    target.tvHintContent = finder.castView(view, R.id.tv_hint_content, "field 'tvHintContent'");
    view = finder.findRequiredView(source, R.id.view_londing, "field 'viewLonding'");
    target.viewLonding = view;
    view = finder.findRequiredView(source, R.id.datailed_merchants_distance, "field 'datailedMerchantsDistance'");
    target.datailedMerchantsDistance = finder.castView(view, R.id.datailed_merchants_distance, "field 'datailedMerchantsDistance'");
  }

  /**
   * Clears each bound field so the target no longer holds the views; the click listeners attached
   * in bind stay on the views themselves.
   */
  @Override
  public void unbind(T target) {
    // The fields are cleared in the same order bind assigns them; any field added to bind needs
    // its matching null here.
    target.imgCollect = null;
    target.tvCollect = null;
    target.linCollect = null;
    target.linShare = null;
    target.linComment = null;
    target.linBottomFindoutDataile = null;
    target.imgDatailed = null;
    target.datailedZanImg = null;
    target.tvZan = null;
    target.datailedZan = null;
    target.datailedTitle = null;
    target.datailedCity = null;
    target.datailedType = null;
    target.datailedMoney = null;
    target.datailedIntroduction = null;
    target.datailedContent1 = null;
    target.datailedUserIcon = null;
    target.datailedUserName = null;
    target.datailedLable = null;
    target.datailedUserTable = null;
    target.datailedMerchantsImg = null;
    target.datailedMerchantsName = null;
    target.datailedMerchantsAddress = null;
    target.relMerchant = null;
    target.datailedCommentNumber = null;
    target.findoutComment = null;
    target.datailedScrollview = null;
    target.imageTitleTopReturn = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.relTop = null;
    target.datailedName = null;
    target.datailedNumber = null;
    target.datailedNumbers = null;
    target.datailedTime = null;
    target.relTopTitle = null;
    target.relDataileTitle = null;
    target.view = null;
    target.tvHintContent = null;
    target.viewLonding = null;
    target.datailedMerchantsDistance = null;
  }
}
