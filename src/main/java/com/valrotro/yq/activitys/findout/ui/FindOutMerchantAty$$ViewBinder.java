/*
 * Connects each annotated view field of FindOutMerchantAty to its widget in the inflated layout
 * and sends clicks back to the activity. bind goes through the ids in turn. It looks each one up
 * in the source, casts it to the field's declared type and stores it on the target. For the nine
 * ids the activity's onClick handles, it also attaches a debouncing listener that forwards the
 * clicked View to that single onClick, which then switches on the id. unbind sets every field back
 * to null. bind must run after the layout is set and before any field is read.
 */
package com.valrotro.yq.activitys.findout.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;

public class FindOutMerchantAty$$ViewBinder<T extends FindOutMerchantAty> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs from ButterKnife.bind(this) in the activity's onCreate. findRequiredView throws when an
   * id is missing, and the quoted description names the field and method in that error, so the
   * layout must contain every id below.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener closure captures target, not view, so
    // reassigning view afterwards does not change where its clicks go.
    View view;
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn' and method 'onClick'");
    // castView checks the found widget against the field's declared type, ImageView here. A layout
    // widget of another type fails during binding rather than at first use.
    target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    // Back arrow: for this id the activity's onClick finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // Every listener passes the clicked view through unchanged, so the shared onClick must
        // tell the sources apart by getId().
        target.onClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onClick'");
    target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight' and method 'onClick'");
    target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    // Top-right share icon: for this id onClick only shows a toast.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_top_right1, "field 'textTitleTopRight1' and method 'onClick'");
    target.textTitleTopRight1 = finder.castView(view, R.id.text_title_top_right1, "field 'textTitleTopRight1'");
    // Second top-right icon: onClick sends a favourite or unfavourite request, depending on the
    // collection flag from the loaded merchant detail.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.rel_title, "field 'relTitle'");
    target.relTitle = finder.castView(view, R.id.rel_title, "field 'relTitle'");
    // The three NoScrollListView fields found here and further down get their adapters in the
    // activity's initView, which runs after this bind.
    view = finder.findRequiredView(source, R.id.lv_mercharnt_dataile, "field 'lvMercharntDataile'");
    target.lvMercharntDataile = finder.castView(view, R.id.lv_mercharnt_dataile, "field 'lvMercharntDataile'");
    view = finder.findRequiredView(source, R.id.img_merchant_pin, "field 'imgMerchantPin'");
    target.imgMerchantPin = finder.castView(view, R.id.img_merchant_pin, "field 'imgMerchantPin'");
    view = finder.findRequiredView(source, R.id.tv_mercharnt_totle, "field 'tvMercharntTotle'");
    target.tvMercharntTotle = finder.castView(view, R.id.tv_mercharnt_totle, "field 'tvMercharntTotle'");
    view = finder.findRequiredView(source, R.id.view_merchant, "field 'viewMerchant'");
    // viewMerchant is declared as a plain View, so the found widget is stored without a cast. The
    // same applies to view and viewLonding below.
    target.viewMerchant = view;
    view = finder.findRequiredView(source, R.id.list_merchant_totle, "field 'listMerchantTotle'");
    target.listMerchantTotle = finder.castView(view, R.id.list_merchant_totle, "field 'listMerchantTotle'");
    view = finder.findRequiredView(source, R.id.rar_item_star, "field 'rarItemStar'");
    target.rarItemStar = finder.castView(view, R.id.rar_item_star, "field 'rarItemStar'");
    view = finder.findRequiredView(source, R.id.tv_mercharnt_grade, "field 'tvMercharntGrade'");
    target.tvMercharntGrade = finder.castView(view, R.id.tv_mercharnt_grade, "field 'tvMercharntGrade'");
    view = finder.findRequiredView(source, R.id.tv_mercharnt_comment, "field 'tvMercharntComment'");
    target.tvMercharntComment = finder.castView(view, R.id.tv_mercharnt_comment, "field 'tvMercharntComment'");
    view = finder.findRequiredView(source, R.id.list_commnet_list, "field 'listCommnetList'");
    target.listCommnetList = finder.castView(view, R.id.list_commnet_list, "field 'listCommnetList'");
    view = finder.findRequiredView(source, R.id.datailed_zan_img, "field 'datailedZanImg'");
    target.datailedZanImg = finder.castView(view, R.id.datailed_zan_img, "field 'datailedZanImg'");
    view = finder.findRequiredView(source, R.id.tv_zan, "field 'tvZan'");
    target.tvZan = finder.castView(view, R.id.tv_zan, "field 'tvZan'");
    view = finder.findRequiredView(source, R.id.datailed_zan, "field 'datailedZan' and method 'onClick'");
    target.datailedZan = finder.castView(view, R.id.datailed_zan, "field 'datailedZan'");
    // Like button: onClick adds or removes a like, depending on the loaded iszan flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mercharnt_title, "field 'tvMercharntTitle'");
    target.tvMercharntTitle = finder.castView(view, R.id.tv_mercharnt_title, "field 'tvMercharntTitle'");
    view = finder.findRequiredView(source, R.id.tv_mercharnt_money, "field 'tvMercharntMoney'");
    target.tvMercharntMoney = finder.castView(view, R.id.tv_mercharnt_money, "field 'tvMercharntMoney'");
    view = finder.findRequiredView(source, R.id.tv_mercharnt_info, "field 'tvMercharntInfo'");
    target.tvMercharntInfo = finder.castView(view, R.id.tv_mercharnt_info, "field 'tvMercharntInfo'");
    view = finder.findRequiredView(source, R.id.tv_camera_num, "field 'tvCameraNum'");
    target.tvCameraNum = finder.castView(view, R.id.tv_camera_num, "field 'tvCameraNum'");
    view = finder.findRequiredView(source, R.id.rel_camera, "field 'relCamera' and method 'onClick'");
    target.relCamera = finder.castView(view, R.id.rel_camera, "field 'relCamera'");
    // Photo strip: onClick opens the image pager when the merchant data has at least one image.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // Address text: onClick opens the map screen with the merchant's coordinates and address.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.img_phone, "field 'imgPhone' and method 'onClick'");
    target.imgPhone = finder.castView(view, R.id.img_phone, "field 'imgPhone'");
    // Phone icon: onClick opens the dialer only when the merchant's phone is non-empty and passes
    // Lutil.isNumber.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.img_address, "field 'imgAddress'");
    target.imgAddress = finder.castView(view, R.id.img_address, "field 'imgAddress'");
    view = finder.findRequiredView(source, R.id.scroll_homes, "field 'scrollHomes'");
    target.scrollHomes = finder.castView(view, R.id.scroll_homes, "field 'scrollHomes'");
    view = finder.findRequiredView(source, R.id.img_merchant, "field 'imgMerchant'");
    target.imgMerchant = finder.castView(view, R.id.img_merchant, "field 'imgMerchant'");
    view = finder.findRequiredView(source, R.id.rel_datailed, "field 'relDatailed'");
    target.relDatailed = finder.castView(view, R.id.rel_datailed, "field 'relDatailed'");
    view = finder.findRequiredView(source, R.id.view, "field 'view'");
    target.view = view;
    view = finder.findRequiredView(source, R.id.tv_mercharnt_go_to, "field 'tvMercharntGoTo' and method 'onClick'");
    target.tvMercharntGoTo = finder.castView(view, R.id.tv_mercharnt_go_to, "field 'tvMercharntGoTo'");
    // Go-to button: onClick opens the payment screen and passes the whole merchant bean along.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0
        );
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hint_content, "field 'tvHintContent'");
    target.tvHintContent = finder.castView(view, R.id.tv_hint_content, "field 'tvHintContent'");
    // viewLonding is the loading cover. The activity shows it in initView and hides it after the
    // first successful detail reply.
    view = finder.findRequiredView(source, R.id.view_londing, "field 'viewLonding'");
    target.viewLonding = view;
    view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
    target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
  }

  /**
   * Clears the same fields in the same order that bind filled them. Any field added to bind needs
   * a matching null assignment here, or the activity keeps a reference to that widget.
   */
  @Override
  public void unbind(T target) {
    target.imageTitleTopReturn = null;
    target.tvClose = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.textTitleTopRight1 = null;
    target.relTitle = null;
    target.lvMercharntDataile = null;
    target.imgMerchantPin = null;
    target.tvMercharntTotle = null;
    target.viewMerchant = null;
    target.listMerchantTotle = null;
    target.rarItemStar = null;
    target.tvMercharntGrade = null;
    target.tvMercharntComment = null;
    target.listCommnetList = null;
    target.datailedZanImg = null;
    target.tvZan = null;
    target.datailedZan = null;
    target.tvMercharntTitle = null;
    target.tvMercharntMoney = null;
    target.tvMercharntInfo = null;
    target.tvCameraNum = null;
    target.relCamera = null;
    target.tvAddress = null;
    target.imgPhone = null;
    target.imgAddress = null;
    target.scrollHomes = null;
    target.imgMerchant = null;
    target.relDatailed = null;
    target.view = null;
    target.tvMercharntGoTo = null;
    target.tvHintContent = null;
    target.viewLonding = null;
    target.tvDistance = null;
  }
}
