/*
 * Fills IsForgetPayPsdActivity's six view fields from the layout and sends taps on the forget and
 * remember buttons to its onViewClicked(View) method. Each of those two buttons gets a debouncing
 * listener that passes the tapped view, so the activity can branch on its id. unbind sets every
 * bound field back to null.
 */
package com.valrotro.yq.activitys.me.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.valrotro.yq.R;

public class IsForgetPayPsdActivity$$ViewBinder<T extends IsForgetPayPsdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    target.imageTitleTopReturn = finder.castView(view, R.id.image_title_top_return, "field 'imageTitleTopReturn'");
    view = finder.findRequiredView(source, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    target.textTitleTopTitle = finder.castView(view, R.id.text_title_top_title, "field 'textTitleTopTitle'");
    view = finder.findRequiredView(source, R.id.text_title_top_right, "field 'textTitleTopRight'");
    target.textTitleTopRight = finder.castView(view, R.id.text_title_top_right, "field 'textTitleTopRight'");
    // tvPhoneNumber gets no listener; it only shows the prompt text set in initView.
    view = finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    target.tvPhoneNumber = finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    // tvForget is stored and connected to the shared onViewClicked handler.
    view = finder.findRequiredView(source, R.id.tv_forget, "field 'tvForget' and method 'onViewClicked'");
    target.tvForget = finder.castView(view, R.id.tv_forget, "field 'tvForget'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvRemember uses the same handler and is told apart from tvForget by its id.
    view = finder.findRequiredView(source, R.id.tv_remember, "field 'tvRemember' and method 'onViewClicked'");
    target.tvRemember = finder.castView(view, R.id.tv_remember, "field 'tvRemember'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * All six fields set in bind are cleared so the activity keeps no old view references.
   */
  @Override public void unbind(T target) {
    target.imageTitleTopReturn = null;
    target.textTitleTopTitle = null;
    target.textTitleTopRight = null;
    target.tvPhoneNumber = null;
    target.tvForget = null;
    target.tvRemember = null;
  }
}
