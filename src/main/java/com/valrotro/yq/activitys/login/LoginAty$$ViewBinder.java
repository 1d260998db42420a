/*
 * Connects LoginAty's sixteen view fields to the views in its layout, and sends clicks on six of
 * those views to the activity's single onClick method. bind looks up each id through the Finder,
 * casts the view to the field's declared type and assigns it straight onto the target. unbind
 * clears the same sixteen fields. bind needs the layout to be in place already, because every
 * lookup is a required one, and LoginAty calls setContentView before ButterKnife.bind for that
 * reason.
 */
package com.valrotro.yq.activitys.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.elbedor.ui.view.ZZCountDownButton;

import com.valrotro.yq.R;

/**
 * Generic over T so any LoginAty subtype can be bound with this same code. It writes
 * package-private fields, so those fields must not be made private.
 */
public class LoginAty$$ViewBinder<T extends LoginAty> implements ButterKnife.ViewBinder<T> {
  /**
   * The view local is reused for each lookup in turn. Each description string names the field, and
   * the method where there is one, so a missing or wrongly typed view can be traced to its
   * binding.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn' and method 'onClick'");
    // castView fails if the layout view under this id is not a TextView, even though the field
    // name says image.
    target.imageTitleTopReturn = (TextView) finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    // ButterKnife's debouncing listener ignores further clicks on any bound view until the current
    // one is handled. A quick double tap therefore reaches onClick only once, for example when
    // sending a login request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    target.textTitleTopTitle = (TextView) finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight'");
    target.textTitleTopRight = (TextView) finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_86, "field 'tv86'");
    target.tv86 = (TextView) finder.castView(view, R.id.tv_86, "field 'tv86'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    // The get-code view must be a ZZCountDownButton, because LoginAty calls startCount and
    // setCount on it.
    target.tvGetCode = (ZZCountDownButton) finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (EditText) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.tv_code_hint, "field 'tvCodeHint'");
    target.tvCodeHint = (TextView) finder.castView(view, R.id.tv_code_hint, "field 'tvCodeHint'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode'");
    target.tvCode = (EditText) finder.castView(view, R.id.tv_code, "field 'tvCode'");
    view = finder.findRequiredView(source, R.id.tv_login_hint, "field 'tvLoginHint'");
    target.tvLoginHint = (TextView) finder.castView(view, R.id.tv_login_hint, "field 'tvLoginHint'");
    view = finder.findRequiredView(source, R.id.tv_goto_password, "field 'tvGotoPassword' and method 'onClick'");
    target.tvGotoPassword = (TextView) finder.castView(view, R.id.tv_goto_password, "field 'tvGotoPassword'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button goes to the same onClick, which then picks quick or password login from
    // LoginAty's type.
    view = finder.findRequiredView(source, R.id.bt_sumbilt, "field 'btSumbilt' and method 'onClick'");
    target.btSumbilt = (Button) finder.castView(view, R.id.bt_sumbilt, "field 'btSumbilt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_agreement, "field 'tvAgreement' and method 'onClick'");
    target.tvAgreement = (TextView) finder.castView(view, R.id.tv_agreement, "field 'tvAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_error_code, "field 'tvErrorCode'");
    target.tvErrorCode = (EditText) finder.castView(view, R.id.tv_error_code, "field 'tvErrorCode'");
    // Tapping the picture-code image goes to onClick, which requests a new picture.
    view = finder.findRequiredView(source, R.id.img_verify_code, "field 'imgVerifyCode' and method 'onClick'");
    target.imgVerifyCode = (ImageView) finder.castView(view, R.id.img_verify_code, "field 'imgVerifyCode'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llError has no listener; LoginAty only changes its visibility to show or hide the
    // picture-code row.
    view = finder.findRequiredView(source, R.id.ll_error, "field 'llError'");
    target.llError = (LinearLayout) finder.castView(view, R.id.ll_error, "field 'llError'");
  }

  /**
   * Only the fields are nulled, so the activity stops holding view references. The click listeners
   * set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.imageTitleTopReturn = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.tvTitle = null;
    target.tv86 = null;
    target.tvGetCode = null;
    target.tvPhone = null;
    target.tvCodeHint = null;
    target.tvCode = null;
    target.tvLoginHint = null;
    target.tvGotoPassword = null;
    target.btSumbilt = null;
    target.tvAgreement = null;
    target.tvErrorCode = null;
    target.imgVerifyCode = null;
    target.llError = null;
  }
}
