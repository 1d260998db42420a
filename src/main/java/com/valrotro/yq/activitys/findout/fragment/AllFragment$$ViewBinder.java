/*
 * Connects AllFragment's view fields to the views of its inflated layout. bind finds each id in
 * source, casts the view to the field's type and assigns it. unbind sets the same six fields back
 * to null, so the fragment stops holding the views.
 */
package com.valrotro.yq.activitys.findout.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.valrotro.yq.R;

public class AllFragment$$ViewBinder<T extends AllFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every id
    // bound here must exist in the layout.
    view = finder.findRequiredView(source, R.id.lv_findout_all, "field 'lvFindoutAll'");
    target.lvFindoutAll = finder.castView(view, R.id.lv_findout_all, "field 'lvFindoutAll'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.lin_hint_content, "field 'linHintContent'");
    target.linHintContent = finder.castView(view, R.id.lin_hint_content, "field 'linHintContent'");
    view = finder.findRequiredView(source, R.id.bt_sumbilt, "field 'btSumbilt'");
    target.btSumbilt = finder.castView(view, R.id.bt_sumbilt, "field 'btSumbilt'");
    view = finder.findRequiredView(source, R.id.lin_hint_login, "field 'linHintLogin'");
    target.linHintLogin = finder.castView(view, R.id.lin_hint_login, "field 'linHintLogin'");
    view = finder.findRequiredView(source, R.id.londing, "field 'londing'");
    // londing is declared as a plain View, so it is assigned without a cast.
    target.londing = view;
  }

  @Override
  public void unbind(T target) {
    target.lvFindoutAll = null;
    target.tvHint = null;
    target.linHintContent = null;
    target.btSumbilt = null;
    target.linHintLogin = null;
    target.londing = null;
  }
}
