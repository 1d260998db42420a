/*
 * Connects the thirteen view fields of the share-table detail screen to their layout views by id
 * and releases them on unbind. bind resolves each id with findRequiredView, which reports a
 * missing view using the quoted field description. castView then turns the view into the field's
 * type: ImageView for the back button and the picture, RecyclerView for the user strip, and
 * TextView for the rest. unbind nulls the same thirteen fields so the activity stops referencing
 * its views.
 */
package com.valrotro.yq.activitys.me.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.valrotro.yq.R;

public class ShareTableDetailActivity$$ViewBinder<T extends ShareTableDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Called through ButterKnife.bind(this) in the activity's onCreate, after setContentView, so
   * every id must exist in that layout.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; only the cast result is kept on the target.
    View view;
    view = finder.findRequiredView(source, R.id.datailed_back, "field 'datailedBack'");
    target.datailedBack = finder.castView(view, R.id.datailed_back, "field 'datailedBack'");
    view = finder.findRequiredView(source, R.id.tv_datailed_time, "field 'tvDatailedTime'");
    target.tvDatailedTime = finder.castView(view, R.id.tv_datailed_time, "field 'tvDatailedTime'");
    view = finder.findRequiredView(source, R.id.tv_datailed_title, "field 'tvDatailedTitle'");
    target.tvDatailedTitle = finder.castView(view, R.id.tv_datailed_title, "field 'tvDatailedTitle'");
    view = finder.findRequiredView(source, R.id.tv_property1, "field 'tvProperty1'");
    target.tvProperty1 = finder.castView(view, R.id.tv_property1, "field 'tvProperty1'");
    view = finder.findRequiredView(source, R.id.tv_property2, "field 'tvProperty2'");
    target.tvProperty2 = finder.castView(view, R.id.tv_property2, "field 'tvProperty2'");
    view = finder.findRequiredView(source, R.id.tv_property3, "field 'tvProperty3'");
    target.tvProperty3 = finder.castView(view, R.id.tv_property3, "field 'tvProperty3'");
    view = finder.findRequiredView(source, R.id.tv_property4, "field 'tvProperty4'");
    target.tvProperty4 = finder.castView(view, R.id.tv_property4, "field 'tvProperty4'");
    view = finder.findRequiredView(source, R.id.tv_property5, "field 'tvProperty5'");
    target.tvProperty5 = finder.castView(view, R.id.tv_property5, "field 'tvProperty5'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // A view of another type under this id would fail at this cast, before the activity sets the
    // layout manager and adapter on it.
    view = finder.findRequiredView(source, R.id.rec_datailed_user, "field 'recDatailedUser'");
    target.recDatailedUser = finder.castView(view, R.id.rec_datailed_user, "field 'recDatailedUser'");
    view = finder.findRequiredView(source, R.id.img_p_datailed, "field 'imgPDatailed'");
    target.imgPDatailed = finder.castView(view, R.id.img_p_datailed, "field 'imgPDatailed'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view = finder.findRequiredView(source, R.id.tv_title_top, "field 'tvTitleTop'");
    target.tvTitleTop = finder.castView(view, R.id.tv_title_top, "field 'tvTitleTop'");
  }

  /**
   * Mirrors bind field for field; a field added there must also be cleared here.
   */
  @Override
  public void unbind(T target) {
    target.datailedBack = null;
    target.tvDatailedTime = null;
    target.tvDatailedTitle = null;
    target.tvProperty1 = null;
    target.tvProperty2 = null;
    target.tvProperty3 = null;
    target.tvProperty4 = null;
    target.tvProperty5 = null;
    target.tvAddress = null;
    target.recDatailedUser = null;
    target.imgPDatailed = null;
    target.tvConfirm = null;
    target.tvTitleTop = null;
  }
}
