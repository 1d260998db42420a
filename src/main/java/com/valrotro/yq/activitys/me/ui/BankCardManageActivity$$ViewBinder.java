/*
 * Puts BankCardManageActivity's four views from the layout into its fields, and sends clicks on
 * the title's right-hand view to onViewClicked through a listener that drops rapid repeat clicks.
 * unbind nulls the same four fields, so the views are no longer held after the screen goes away.
 */
package com.valrotro.yq.activitys.me.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.valrotro.yq.R;

public class BankCardManageActivity$$ViewBinder<T extends BankCardManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view with id image_title_top_return lands in the field llAddBankCard. findRequiredView
    // throws if the layout lacks an id, and the quoted text names the field in that error.
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'llAddBankCard'");
    target.llAddBankCard = finder.castView(view, R.id.image_title_top_return, "field 'llAddBankCard'");
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    view = finder.findRequiredView(source, R.id.list_bank_card, "field 'listBankCard'");
    target.listBankCard = finder.castView(view, R.id.list_bank_card, "field 'listBankCard'");
    view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight' and method 'onViewClicked'");
    target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.llAddBankCard = null;
    target.textTitleTopTitle = null;
    target.listBankCard = null;
    target.textTitleTopRight = null;
  }
}
